// Stand-in for a piece of protobuf's runtime: the exception of a failed parse.
package unnamed;

import java.io.IOException;

public class ParseFailure extends IOException {
    public boolean thrownFromInputStream;

    public ParseFailure(String message, IOException cause) {
        super(message, cause);
    }
}
