// Stand-in for renamed bundled pieces sharing one name: gRPC's ASCII header marshaller, Glide's request pool and default connectivity monitor, the DNS backoff clock factory and ZXing's QR writer (handing on to ZXing's core).
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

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

    /** Hands on to ZXing's own writer (format by its name, e.g. QR_CODE); callers drop the code when encoding fails. */
    public ModuleMatrix encode(String contents, Object format, int width, int height) throws WriterException {
        BitMatrix code = new MultiFormatWriter().encode(contents, BarcodeFormat.valueOf(String.valueOf(format)), width, height);
        ModuleMatrix matrix = new ModuleMatrix(code.getWidth(), code.getHeight());
        for (int y = 0; y < matrix.height; y++) {
            for (int x = 0; x < matrix.width; x++) matrix.bits[y * matrix.width + x] = code.get(x, y);
        }
        return matrix;
    }
}
