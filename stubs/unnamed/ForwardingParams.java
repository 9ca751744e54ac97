// Stand-in for protobuf-lite's GeneratedMessageLite.Builder, under its renamed name: it edits one message instance.
package unnamed;

public class ForwardingParams extends MessageBuilder {
    public final Object defaultInstance;
    /** The message being built, under the name some callers read. */
    public Object message;

    public ForwardingParams(Object defaultInstance) {
        super(null);
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
        this.message = defaultInstance;
    }

    /** Starts again from the default message. */
    public void reset() {
        this.instance = defaultInstance;
        this.message = defaultInstance;
    }

    @Override
    public Object build() {
        return instance;
    }
}
