// Stand-in for a piece of a bundled library's internals.
package unnamed;

public abstract class MutableListBase extends java.util.AbstractList implements ResizableList {
    public boolean booleanValue;
    public MutableListBase(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }
    // booleanValue says whether the list may change.
    public void ensureMutable() {
        if (!booleanValue) {
            throw new UnsupportedOperationException();
        }
    }
    public abstract void add(int index, Object element);
    public abstract Object get(int index);
    public abstract Object remove(int index);
    public abstract Object set(int index, Object element);
    public abstract int size();
    public abstract ResizableList mutableCopyWithCapacity(int capacity);
    public abstract boolean add(Object element);
}
