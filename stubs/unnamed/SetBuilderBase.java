// Stand-in for a piece of Guava.
package unnamed;

public abstract class SetBuilderBase extends SetBuilder {
    public SetBuilderBase(int intValue) {
        super(intValue);
    }
    public abstract SetBuilder add(Object o);
    public SetBuilderBase addElement(Object o) {
        return this;
    }
    public abstract SetBuilderBase addAllFromIterable(Iterable iterable);
    public abstract Object asSortedView();
}
