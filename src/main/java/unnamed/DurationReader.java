/*
 * Keeps one long value, lastTickMs, that serves as a clock reading, an event payload and a cached
 * MP4 duration. onEvent posts it to a playback renderer's dispatcher. tick refreshes it from the
 * elapsed-realtime clock at most once per second. readDurationMs returns it whenever it is
 * positive and otherwise parses it from the movie header of an MP4 file held in a buffer.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class DurationReader implements ValueListener {
    public long lastTickMs;

    public DurationReader() {
        lastTickMs = SystemClock.elapsedRealtime();
    }

    @Override
    public void onEvent(Object obj) {
        ResponsePair pair = (ResponsePair) obj;
        long j = this.lastTickMs;
        PlaybackSink sink = pair.request;
        // Only the response pair that the sink currently holds is acted on; any other pair is
        // ignored.
        if (pair == sink.current) {
            ListenerHolder holder = sink.listener;
            if (holder != null) {
                PlaybackRenderer renderer = (PlaybackRenderer) holder.target;
                renderer.positionAdvancing = true;
                ContextHolder2 dispatcher = renderer.eventDispatcher;
                Handler handler = (Handler) dispatcher.handler;
                if (handler != null) {
                    handler.post(new AdvanceNotifier(dispatcher, j));
                }
            }
        }
    }

    public void tick() {
        if (SystemClock.elapsedRealtime() - this.lastTickMs >= 1000L) {
            this.lastTickMs = SystemClock.elapsedRealtime();
        }
    }

    public long readDurationMs(ByteBuffer byteBuffer) {
        long j = this.lastTickMs;
        if (j > 0L) {
            return j;
        }
        try {
            // Duplicating before the flip leaves the caller's position and limit unchanged while
            // exposing the written bytes from index 0.
            ByteBuffer source = byteBuffer.duplicate();
            source.flip();
            ByteBufferSource bufferSource = new ByteBufferSource(source);
            BoxContainer file = new Mp4File(bufferSource, BoxParsers.DEFAULT);
            ArrayList fileBoxes = file.boxes;
            BoxContainer movie = null;
            for (Object box : file.dataSource != null && file.lookahead != BoxContainer.END
                    ? new LazyBoxList(fileBoxes, file) : fileBoxes) {
                if (box instanceof MovieContainer) {
                    movie = (MovieContainer) box;
                    break;
                }
            }
            ArrayList movieBoxes = movie.boxes;
            MovieHeader header = null;
            for (Object box : movie.dataSource != null && movie.lookahead != BoxContainer.END
                    ? new LazyBoxList(movieBoxes, movie) : movieBoxes) {
                if (box instanceof MovieHeader) {
                    header = (MovieHeader) box;
                    break;
                }
            }
            // duration is stored in timescale units; convert to milliseconds and cache it
            return this.lastTickMs = header.duration * 1000L / header.timescale;
        } catch (IOException | RuntimeException unused) {
            // Parse errors, a missing movie box or header, and a zero timescale all end here with
            // 0 and leave the cached value unchanged.
            return 0L;
        }
    }

    /**
     * Starts the value at 0, so the first readDurationMs call parses the buffer.
     */
    public DurationReader(int i) {}
}
