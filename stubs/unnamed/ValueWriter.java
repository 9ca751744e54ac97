// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    void write(Object value, Object sink) throws IOException;
}
