package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * The storage path of a video could not be turned into a download URL: the screen gets no
 * playable address. Kind 0 is the education feed, 1 the general feed.
 */
public final class FailureListener2 implements OnFailureListener {
    public final int kind;
    public final ActionCallback callback;
    public final String videoId;

    public FailureListener2(ActionCallback callback, String videoId, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.videoId = videoId;
    }

    @Override
    public final void onFailure(Exception exc) {
        if (this.kind == 0) {
            ((EducationVideoFeedActivity) this.callback.target).cacheStream(this.videoId, null, 0L);
        } else {
            ((GeneralVideoFeedActivity) this.callback.target).cacheStreamUri(this.videoId, null, 0L);
        }
    }
}
