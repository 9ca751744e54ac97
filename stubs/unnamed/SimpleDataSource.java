// Stand-in for ExoPlayer's local file data source, under its renamed name.
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class SimpleDataSource implements MediaDataSource2 {
    public final boolean isNetwork;
    public final List<TransferObserver> listeners = new ArrayList<>();
    public RandomAccessFile file;
    public Uri uri;
    public long bytesRemaining;

    public SimpleDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    @Override
    public long open(SourceSpec spec) throws ReadException {
        uri = spec.uri;
        try {
            file = new RandomAccessFile(uri.getPath(), "r");
            file.seek(spec.position);
            bytesRemaining = spec.length == -1 ? file.length() - spec.position : spec.length;
        } catch (IOException e) {
            ReadException error = new ReadException();
            error.initCause(e);
            throw error;
        }
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buf, int off, int len) {
        if (len == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return -1;
        }
        try {
            int read = file.read(buf, off, (int) Math.min(bytesRemaining, len));
            if (read > 0) {
                bytesRemaining -= read;
            }
            return read;
        } catch (IOException e) {
            // Read failures surface unchecked here, whereas ExoPlayer's FileDataSource throws a
            // checked IOException.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            file = null;
        }
    }

    @Override
    public void addTransferListener(TransferObserver listener) {
        // Listeners are only stored here and never notified, unlike ExoPlayer's FileDataSource,
        // which reports each open, read and close.
        listeners.add(listener);
    }
}
