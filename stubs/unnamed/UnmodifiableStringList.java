// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UnmodifiableStringList implements ItemList {
    public LazyStringArrayList lazyStringArrayList;
    public UnmodifiableStringList(LazyStringArrayList lazyStringArrayList) {
        this.lazyStringArrayList = lazyStringArrayList;
    }
}
