// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class EntryMessage {
    public static EntryMessage getDefaultInstance() {
        return null;
    }
}
