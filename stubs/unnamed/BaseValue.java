// Stand-in for a piece of Play services.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class BaseValue {
    public ValueType getType() {
        return null;
    }

    public int getSize() {
        return 0;
    }

    public void readFrom(InputStream is) {
    }

    public void writeTo(ByteArrayOutputStream os) {
    }

    public int size() {
        return 0;
    }
}
