// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class KeyedCodec extends CipherHelper {
    public Object object0;
    public Object object1;
    public KeyedCodec(Object object0, Object object1) {
        this.object0 = object0;
        this.object1 = object1;
    }
}
