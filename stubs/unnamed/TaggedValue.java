// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TaggedValue {
    public byte[] bytes;
    public Object value;
    public TaggedValue(byte[] bytes, int value) {
        this.bytes = bytes;
        this.value = value;
    }
}
