/*
 * Tracks a frame position in PCM data and moves a ByteBuffer forward to match it.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SeekableChunkReader
{
    public final SeekSource source;
    public final PcmFormat format;
    public long position;
    public final ChunkCache cache;
    
    public SeekableChunkReader(final SeekSource source, final PcmFormat format, final ChunkCache cache, final long position) {
        this.source = source;
        this.format = format;
        this.position = position;
        this.cache = cache;
    }
    
    public final void seekTo(final long newPosition, final ByteBuffer byteBuffer) {
        // Only forward moves are allowed. Example: from frame 100 to 160 at 4 bytes per frame, the
        // buffer position grows by 240; a target past the buffer's limit throws
        // IllegalArgumentException.
        Preconditions2.checkArgument(newPosition >= this.position);
        final int frames = (int)(newPosition - this.position);
        final int position = byteBuffer.position();
        final int bytesPerFrame = this.format.bytesPerFrame;
        final int target = frames * bytesPerFrame + position;
        ((Buffer) byteBuffer).position(target);
        this.position = newPosition;
    }
}
