// Stands in for a bundled library's small factory object, under its renamed name.
package unnamed;

public class ObjectPool2 {
    public final int kind;

    public ObjectPool2(int kind) {
        this.kind = kind;
    }
}
