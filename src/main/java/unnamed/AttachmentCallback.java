/*
 * Receives a picked media Uri with its source, and dismiss requests.
 */
package unnamed;

import android.net.Uri;

public interface AttachmentCallback {
    boolean onMediaPicked(Uri uri, AttachmentSource source, boolean playingback);
    void dismiss(); 
};
