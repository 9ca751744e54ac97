// Stand-in for a piece of Guava.
package unnamed;

public abstract class SetBuilderBase extends SetBuilder {
    public Object[] elements;
    public int size;
    /** Set once a build has shared the array, so the next add copies it first. */
    public boolean built;

    public SetBuilderBase(int intValue) {
        super(intValue);
        this.elements = new Object[intValue];
    }
    public abstract SetBuilder add(Object o);
    public SetBuilderBase addElement(Object o) {
        if (o == null) {
            throw new NullPointerException("element is null");
        }
        if (built || size == elements.length) {
            elements = java.util.Arrays.copyOf(elements, Math.max(elements.length * 2, size + 1));
            built = false;
        }
        elements[size++] = o;
        return this;
    }
    public abstract SetBuilderBase addAllFromIterable(Iterable iterable);
    public abstract Object asSortedView();
}
