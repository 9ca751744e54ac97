// Stand-in for protobuf-lite's GeneratedMessageLite.Builder, under its renamed name: it edits one message instance.
package unnamed;

public class ForwardingParams {
    public final Object defaultInstance;
    public Object message;

    public ForwardingParams(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = defaultInstance;
    }

    /** Starts again from the default message. */
    public void reset() {
        this.message = defaultInstance;
    }

    public Object build() {
        return message;
    }
}
