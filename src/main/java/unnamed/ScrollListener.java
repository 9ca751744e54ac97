/*
 * Each instance serves one screen chosen by kind, and target must be that screen's object; a
 * mismatched pair fails on the cast. Feed kinds act in onScrollStateChanged once the list settles,
 * kind 5 acts when the user starts dragging, and kind 1 acts only in onScrolled. Kind 1 and any
 * unlisted kind do nothing on a state change.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.PeerChatActivity;

/**
 * Scroll listeners of the lists. When a feed comes to rest on a card (kind 0 education, 2
 * general, 3 LIVE), that card plays and its neighbours are prefetched. Kind 1 shows the fast
 * scrollbar while the list moves. Kind 5 hides the keyboard when the chat is dragged.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Its type depends on kind: the feed activities for 0, 2 and 3, PeerChatActivity for 5, and
     * ScrollbarDecoration for 1.
     */
    public final Object target;
    public final int kind;

    public ScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        switch (kind) {
            case 0:
                // State 0 is RecyclerView's idle state, so playback is chosen once per fling or
                // drag rather than on every scrolled pixel.
                if (state == 0) {
                    EducationVideoFeedActivity activity = (EducationVideoFeedActivity) target;
                    activity.ensureCurrentPlayer();
                    // The player is picked before prefetching, so the prefetch works around the
                    // item that has just become current.
                    EducationVideoFeedActivity.prefetchAroundCenter(activity);
                }
                return;
            case 2:
                if (state == 0) {
                    GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) target;
                    activity.updateCenteredVideo();
                    GeneralVideoFeedActivity.prefetchAroundCenteredItem(activity);
                }
                return;
            case 3:
                if (state == 0) {
                    LiveVideosActivity activity = (LiveVideosActivity) target;
                    // The adapter can still be null before the list is loaded, and then there is
                    // nothing to play.
                    if (activity.adapter != null) activity.adapter.playVisibleVideo();
                }
                return;
            case 5:
                // 1 is dragging.
                if (state == 1) {
                    PeerChatActivity activity = (PeerChatActivity) target;
                    InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (keyboard != null) keyboard.hideSoftInputFromWindow(activity.messageInput.getWindowToken(), 0);
                }
                return;
            default:
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A call with no movement (dx and dy both 0), such as one after a layout pass, does not
        // reveal the scrollbar.
        if (kind == 1 && (dx != 0 || dy != 0)) {
            ((ScrollbarDecoration) target).setState(1);
        }
    }
}
