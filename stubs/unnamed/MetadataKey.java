// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class MetadataKey {
    public String string;
    public boolean booleanValue;
    public KeyMarshaller keyMarshaller;
    public MetadataKey(String string, boolean booleanValue, KeyMarshaller keyMarshaller) {
        this.string = string;
        this.booleanValue = booleanValue;
        this.keyMarshaller = keyMarshaller;
    }
}
