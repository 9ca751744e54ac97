// Stand-in for AndroidX AppCompat ActionMenuPresenter.
package unnamed;

public class ActionMenuPresenter {
    public MenuPopupHelper actionButtonPopup;
    public MenuPopupHelper overflowPopup;
    public Runnable postedOpenRunnable;

    /** Shows the overflow menu; this stand-in has no overflow items, so nothing opens. */
    public boolean showOverflowMenu() {
        return false;
    }

    /** Hides the overflow menu; true when one was shown. */
    public boolean hideOverflowMenu() {
        MenuPopupHelper shown = overflowPopup;
        overflowPopup = null;
        return shown != null;
    }
}
