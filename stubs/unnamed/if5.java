// Stand-in for Firebase Storage's upload task: copies a content URI or a stream into the reference's object.
package unnamed;

import android.net.Uri;

import java.io.InputStream;

public class if5 extends eu4 {
    /** The metadata given with the upload; the stand-in keeps no metadata. */
    public final Object metadata;

    public if5(StorageNode reference, Object metadata, Uri uri) {
        super(reference, () -> qp1.d().a.getContentResolver().openInputStream(uri), null, false);
        this.metadata = metadata;
    }

    public if5(StorageNode reference, Object metadata, InputStream stream) {
        super(reference, () -> stream, null, true);
        this.metadata = metadata;
    }
}
