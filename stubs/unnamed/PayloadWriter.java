// Stands in for the Firebase encoders' DataEncoder, under its renamed name.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface PayloadWriter {
    void writeTo(Object payload, OutputStream out) throws IOException;
}
