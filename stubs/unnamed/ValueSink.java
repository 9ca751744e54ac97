// Stand-in for the Firebase encoders' value encoder context, under its renamed name: the value encoders write through it.
package unnamed;

public interface ValueSink {
    default ValueSink writeString(String value) {
        return this;
    }

    default ValueSink writeBoolean(boolean value) {
        return this;
    }
}
