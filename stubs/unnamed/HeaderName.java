// Stand-in for renamed bundled pieces sharing one name: gRPC's ASCII header marshaller, Glide's request pool and default connectivity monitor, the DNS backoff clock factory and ZXing's QR writer.
package unnamed;

public final class HeaderName implements HeaderMarshaller, ActivityMonitor {
    public final int kind;

    public HeaderName(int kind) {
        this.kind = kind;
    }

    /** Header values pass as they are. */
    @Override
    public String toAsciiString(Object value) {
        return String.valueOf(value);
    }

    @Override
    public Object parseAsciiString(String serialized) {
        return serialized;
    }

    /** Glide's default monitor watches no connectivity. */
    @Override
    public void register(android.app.Activity activity) {
    }

    /** The stand-in has no network backoff; the in-memory Firestore never dials a server. */
    public static Clock newClock() {
        throw new UnsupportedOperationException("No network backoff in this stand-in");
    }

    /** The stand-in bundles no QR encoder; callers drop the code when encoding fails. */
    public ModuleMatrix encode(String contents, Object format, int width, int height) {
        throw new UnsupportedOperationException("No QR encoder in this stand-in");
    }
}
