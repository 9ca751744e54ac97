package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * Runs after the video feed was filtered: the list moves to the page the screen was opened for
 * (or stays put without one), the centred card plays and its neighbours are prefetched. The
 * focus is used once, and its comments open when they were asked for.
 */
public final class ScrollToItemTask implements Runnable {
    public final GeneralVideoFeedActivity activity;
    public final int position;
    public final ArrayList<JSONObject> items;
    public final int kind;

    public ScrollToItemTask(GeneralVideoFeedActivity activity, int position, ArrayList<JSONObject> items, int kind) {
        this.activity = activity;
        this.position = position;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GeneralVideoFeedActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed() || activity.recyclerView == null) {
            return;
        }
        if (position >= 0 && position < items.size()) {
            activity.recyclerView.scrollToPosition(position);
        }
        activity.updateCenteredVideo();
        GeneralVideoFeedActivity.prefetchAroundCenteredItem(activity);
        if (position >= 0 && position < items.size() && !activity.focusConsumed) {
            activity.focusConsumed = true;
            if (activity.openCommentsOnStart) {
                activity.showCommentsSheet(items.get(position));
            }
        }
    }
}
