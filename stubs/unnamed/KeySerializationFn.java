// Stand-in for a piece of Tink.
package unnamed;

public class KeySerializationFn {
    public int intValue;
    public byte byteValue;
    public KeySerializationFn(int intValue, byte byteValue) {
        this.intValue = intValue;
        this.byteValue = byteValue;
    }
}
