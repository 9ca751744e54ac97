// Stands in for a bundled library's factory object: the protobuf schema source, and in the
// in-app messaging's setup the app holder with its preference writer.
package unnamed;

public final class SchemaFactory {
    public final int kind;
    public Object source;
    public Object appHolder;

    public SchemaFactory(int kind) {
        this.kind = kind;
    }

    public void putBoolean(String key, boolean value) {
    }
}
