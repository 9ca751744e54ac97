package unnamed;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

/** Carries the general feed to the background step that fills its cache with a video's start. */
public final class GeneralFeedPrefetcher {
    public final GeneralVideoFeedActivity activity;

    public GeneralFeedPrefetcher(GeneralVideoFeedActivity activity) {
        this.activity = activity;
    }
}
