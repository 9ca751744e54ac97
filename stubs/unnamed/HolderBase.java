// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class HolderBase {
    public GeneratedMessage b;

    public Object owner;

    public HolderBase(Object owner) {
        this.owner = owner;
    }

    /** Readies the message for a change; the stand-in's messages are edited in place. */
    public void ensureSession() {
    }

}
