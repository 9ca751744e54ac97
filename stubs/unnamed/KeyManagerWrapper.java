// Stand-in for a piece of Tink.
package unnamed;

public class KeyManagerWrapper {
    public Class type;
    public KeySerializationFn keySerializationFn;
    public KeyManagerWrapper(Class type, KeySerializationFn keySerializationFn) {
        this.type = type;
        this.keySerializationFn = keySerializationFn;
    }
}
