package unnamed;

import tellalin.malipo.activities.EducationVideoFeedActivity;

/** UI step of the education feed: 3 the unread badge changed. */
public final class ActivityUiTask implements Runnable {
    public final EducationVideoFeedActivity activity;
    public final int kind;

    public ActivityUiTask(EducationVideoFeedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.activity.updateBadge();
    }
}
