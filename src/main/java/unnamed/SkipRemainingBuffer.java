/*
 * Skips the rest of a buffer when the kind is 0 and does nothing for any other kind.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SkipRemainingBuffer extends NamedBufferParser {

    public final int kind;

    public SkipRemainingBuffer(String str, int i2) {
        super(str);
        this.kind = i2;
    }

    private final void discard(ByteBuffer byteBuffer) {
    }

    @Override // unnamed.NamedBufferParser
    public final void skip(ByteBuffer byteBuffer) {
        switch (this.kind) {
            case 0:
                int position = byteBuffer.position();
                ((Buffer) byteBuffer).position(byteBuffer.remaining() + position);
                return;
            default:
                return;
        }
    }
}
