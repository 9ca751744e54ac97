// Stand-in for a piece of Tink.
package unnamed;

public class KeySerializerEntry {
    public Class type;
    public KeySerializeAction keySerializeAction;
    public KeySerializerEntry(Class type, KeySerializeAction keySerializeAction) {
        this.type = type;
        this.keySerializeAction = keySerializeAction;
    }
}
