// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ValuePair {
    public Object first;
    public Object second;
    public Object state;
    public ExecutionContext context;
    public ValuePair(ExecutionContext context, Object state) {
        this.context = context;
        this.state = state;
    }
}
