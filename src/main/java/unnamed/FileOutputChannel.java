/*
 * Exposes a FileOutputStream as a WritableByteChannel. Writes, position changes and the open check
 * go to the stream's FileChannel. close closes the stream, which also closes that channel, so
 * isOpen turns false afterwards.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

public final class FileOutputChannel implements WritableByteChannel {
    public final FileOutputStream stream;
    public final FileChannel channel;

    public FileOutputChannel(FileOutputStream fileOutputStream) {
        this.stream = fileOutputStream;
        this.channel = fileOutputStream.getChannel();
    }

    @Override
    public final void close() {
        try {
            stream.close();
        } catch (Throwable th) {
            // close declares no IOException, so any failure from the stream is rethrown unchanged
            // through sneakyThrow. The throw keyword only satisfies the compiler, since
            // sneakyThrow never returns.
            throw sneakyThrow(th);
        }
    }

    /**
     * Sets where the next write lands in the file.
     */
    public final void setPosition(long position) throws IOException {
        channel.position(position);
    }

    @Override
    public final boolean isOpen() {
        return channel.isOpen();
    }

    @Override
    public final int write(ByteBuffer buffer) throws IOException {
        return channel.write(buffer);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
