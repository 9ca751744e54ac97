// Stand-in for AndroidX AppCompat ActionMenuPresenter.ActionMenuPopupCallback.
package unnamed;

public class ActionMenuPopupCallback extends PopupCallback {
    public final ActionMenuPresenter presenter;

    public ActionMenuPopupCallback(ActionMenuPresenter presenter) {
        this.presenter = presenter;
    }
}
