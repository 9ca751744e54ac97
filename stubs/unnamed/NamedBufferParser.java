// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.nio.ByteBuffer;

public abstract class NamedBufferParser {
    public String string;
    public NamedBufferParser(String string) {
        this.string = string;
    }
    public abstract void skip(ByteBuffer byteBuffer);
}
