package unnamed;

import android.net.Uri;

/** Waits for a video's signed stream address: onReady with it, or onUnavailable when none came. */
public interface StreamCallback {
    void onReady(Uri uri);

    void onUnavailable();
}
