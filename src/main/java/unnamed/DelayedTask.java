package unnamed;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.EducationalCenterActivity;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 7:
                // The audio track is released: its listener is told on the player's thread.
                ((ReleaseListener) this.target).onReleased();
                return;
            case 8:
                // One focus pass ended: the camera focuses again.
                ((AutoFocusListener) this.target).owner.focus();
                return;
            case 23: {
                // The dropdown's open state follows its popup once focus has settled.
                ExposedDropdownDelegate delegate = (ExposedDropdownDelegate) this.target;
                delegate.setPopupOpen(delegate.autoCompleteTextView.isPopupShowing());
                return;
            }
            case 24:
                // A creator was unfollowed in the FOLLOWING view: the view drops its posts.
                ((EducationVideoFeedActivity) ((FollowToggleCallback) this.target).host).applyFilter();
                return;
            case 26: {
                // The category or access mode changed: one full filter pass replaces the loader.
                EducationalCenterActivity activity = (EducationalCenterActivity) this.target;
                activity.filterPreparing = false;
                activity.hideLoader();
                activity.applyFilters();
                return;
            }
            default:
                return;
        }
    }
}
