// Stand-in for a piece of Tink.
package unnamed;

public class PrimitiveBinding {
    public Class type;
    public Class type1;
    public PrimitiveBinding(Class type, Class type1) {
        this.type = type;
        this.type1 = type1;
    }
}
