// Stand-in for a piece of Guava.
package unnamed;

public class IndexedHashMap {
    public Object modCount;
    public Object isEmpty() {
        return null;
    }
    public Object end;
    public void keys() {
    }
    public void elements() {
    }
}
