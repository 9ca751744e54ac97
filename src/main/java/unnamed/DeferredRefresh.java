package unnamed;

import tellalin.malipo.activities.EducationVideoFeedActivity;

public final class DeferredRefresh implements Runnable {
    public final int kind;
    public final EducationVideoFeedActivity activity;

    public DeferredRefresh(EducationVideoFeedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Kind 2: the saved copies are listed offline; the centred one is played.
        this.activity.ensureCurrentPlayer();
    }
}
