package unnamed;

import tellalin.malipo.activities.EducationVideoFeedActivity;

/** Carries the education feed to the background step that fills its cache with a video's start. */
public final class EducationFeedPrefetcher {
    public final EducationVideoFeedActivity activity;

    public EducationFeedPrefetcher(EducationVideoFeedActivity activity) {
        this.activity = activity;
    }
}
