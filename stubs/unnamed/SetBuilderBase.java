// Stand-in for a piece of Guava.
package unnamed;

public abstract class SetBuilderBase {
    public int intValue;
    public SetBuilderBase(int intValue) {
        this.intValue = intValue;
    }
    public abstract SetBuilder add(Object o);
    public abstract SetBuilderBase addElement(Object o);
    public abstract SetBuilderBase addAllFromIterable(Iterable iterable);
    public abstract Object asSortedView();
}
