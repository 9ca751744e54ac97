// Stand-in for Firebase Storage's upload task (one of its names here).
package unnamed;

import android.net.Uri;

import java.io.InputStream;

public class FileUploadJob extends if5 {
    public FileUploadJob(StorageNode reference, Object metadata, Uri uri) {
        super(reference, metadata, uri);
    }

    public FileUploadJob(StorageNode reference, Object metadata, InputStream stream) {
        super(reference, metadata, stream);
    }
}
