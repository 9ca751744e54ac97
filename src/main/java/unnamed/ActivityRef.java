package unnamed;

import tellalin.malipo.activities.GeneralVideoUploadActivity;

/** The upload screen, as the video optimizer's completion events carry it. */
public final class ActivityRef {
    public final GeneralVideoUploadActivity activity;

    public ActivityRef(GeneralVideoUploadActivity activity) {
        this.activity = activity;
    }
}
