// Stand-in for a piece of a bundled library's internals.
package unnamed;

public abstract class MutableListBase extends ProtoListBase implements ResizableList {
    public MutableListBase(boolean mutable) {
        this.mutable = mutable;
    }
    public void ensureMutable() {
        if (!mutable) {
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
