// Stand-in for ExoPlayer's media item, under its renamed name.
package unnamed;

import android.net.Uri;

public final class v33 {
    public final Uri uri;

    public v33(Uri uri) {
        this.uri = uri;
    }

    // From a URI.
    public static v33 a(Uri uri) {
        return new v33(uri);
    }
}
