// Stand-in for a piece of Guava.
package unnamed;

public class PrimitiveKey {
    public Object object0;
    public Object object1;
    public PrimitiveKey(Object object0, Object object1) {
        this.object0 = object0;
        this.object1 = object1;
    }
}
