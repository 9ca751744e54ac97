/*
 * Contract for a byte source that is opened with a SourceSpec, reports the URI it reads, notifies
 * transfer observers and can be closed.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface MediaDataSource2 extends ByteSource {
    Uri getUri();

    void addTransferListener(TransferObserver listener);

    void close();

    long open(SourceSpec spec) throws UnsupportedEncodingException, FormatException2, SourceException, ReadException;

    /**
     * Implementations without headers inherit an empty, shared map.
     */
    default Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }
}
