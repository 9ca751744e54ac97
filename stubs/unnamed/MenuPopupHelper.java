// Stand-in for AndroidX AppCompat MenuPopupHelper.
package unnamed;

public class MenuPopupHelper {
    public MenuPopup popup;

    public MenuPopup getPopup() {
        return popup;
    }
}
