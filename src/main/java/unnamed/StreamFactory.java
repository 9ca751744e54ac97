/*
 * Scheme-keyed factory that opens input and output streams, either of which may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamFactory {
	String getScheme();

	InputStream openInput(v14 source) throws IOException;

	OutputStream openOutput(i73 target) throws IOException;
}
