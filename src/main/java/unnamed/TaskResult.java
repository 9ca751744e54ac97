/*
 * Holds a source, context, target and index, all set once in the constructor. The overrides return
 * the source, index and target, while the context is reachable only through its public field.
 */
package unnamed;

public final class TaskResult extends ResultBase
{
    public final SourceImpl source;
    public final ExecutionContext context;
    public final Target target;
    public final Integer index;
    
    public TaskResult(final SourceImpl source, final ExecutionContext context, final Target target, final Integer index) {
        this.source = source;
        this.context = context;
        this.target = target;
        this.index = index;
    }
    
    @Override
    public final Source getSource() {
        return this.source;
    }
    
    @Override
    public final Integer getIndex() {
        return this.index;
    }
    
    @Override
    public final Target getTarget() {
        return this.target;
    }
}
