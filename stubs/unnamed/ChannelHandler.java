// Stands in for a renamed piece shared by bundled libraries: ZXing's binary bitmap, a Firebase task channel, a codec entry.
package unnamed;

public class ChannelHandler implements BinaryImage {
    public final Object[] parts;
    public Object context;
    public Object holder;

    public ChannelHandler(Object... parts) {
        this.parts = parts;
        this.context = parts.length > 0 ? parts[0] : null;
    }

    /** Hands a result to its pending holder. */
    public static void dispatch(Object holder, Object result) {
    }
}
