// Stand-in for a piece of Guava.
package unnamed;

public abstract class ResultBase {
    public abstract Object getSource();
    public abstract Integer getIndex();
    public abstract Object getTarget();
}
