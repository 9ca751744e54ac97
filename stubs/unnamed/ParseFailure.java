// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.io.IOException;

public class ParseFailure {
    public boolean thrownFromInputStream;
    public Object getMessage() {
        return null;
    }
    public String string;
    public IOException iOException;
    public ParseFailure(String string, IOException iOException) {
        this.string = string;
        this.iOException = iOException;
    }
    public BuilderException builderException;
    public ParseFailure(String string, BuilderException builderException) {
        this.string = string;
        this.builderException = builderException;
    }
}
