/*
 * Declares document storage operations keyed by URI: existence checks, metadata lookup, opening
 * for writing, mapping to a File, deletion and moving, plus a provider identifier. Several of them
 * throw checked exceptions that callers must handle.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public interface DocumentStorage {
    String getProviderId();

    boolean exists(Uri arg1) throws StorageException, UriResolutionException;

    UriMetadata getMetadata(Uri arg1);

    OutputStream openOutputStream(Uri arg1) throws IOException;

    File toFile(Uri arg1) throws StorageException, UriResolutionException;

    void delete(Uri arg1) throws IOException;

    void move(Uri arg1, Uri arg2) throws IOException;
}
