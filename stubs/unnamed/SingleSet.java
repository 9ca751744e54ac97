// Stand-in for Guava's single-element immutable set, under a renamed name.
package unnamed;

public class SingleSet extends nr8 {
    public Object object;
    public SingleSet(Object object) {
        this.object = object;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public boolean contains(Object o) {
        return object.equals(o);
    }

    @Override
    public java.util.Iterator iterator() {
        return java.util.Collections.singleton(object).iterator();
    }
}
