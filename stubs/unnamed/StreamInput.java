// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.io.ByteArrayInputStream;

public class StreamInput {
    public ByteArrayInputStream byteArrayInputStream;
    public StreamInput(ByteArrayInputStream byteArrayInputStream) {
        this.byteArrayInputStream = byteArrayInputStream;
    }
}
