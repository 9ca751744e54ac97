// Stand-in for a piece of Bouncy Castle.
package unnamed;

import java.io.InputStream;

public class BitString {
    public InputStream getStream() {
        return null;
    }

    public int getPadding() {
        return 0;
    }
}
