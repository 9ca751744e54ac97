/*
 * Touch-forwarding listener for two kinds of menu view, chosen by the constructor used: mode 0 for
 * an action menu item view and mode 1 for the overflow button. Each callback casts the stored view
 * back to its kind and works through that view's presenter, so getPopup, onForwardingStarted and
 * onForwardingStopped agree on which popup they show, find and hide.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuItemForwardingListener extends ForwardingListener {
    public final int mode;

    public final View view;

    /**
     * The listener attaches to source through the superclass, while button is the view whose
     * presenter the callbacks use.
     */
    public MenuItemForwardingListener(OverflowMenuButton button, OverflowMenuButton source) {
        super(source);
        this.mode = 1;
        this.view = button;
    }

    @Override // unnamed.ForwardingListener
    public final ShowableListMenu getPopup() {
        int i = this.mode;
        MenuPopup popup = null;
        View target = this.view;
        switch (i) {
            case 0:
                // Each link, the item's popup callback and the presenter's action-button popup
                // helper, may be null, and any null gives a null popup.
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) target;
                PopupCallback popupCallback = actionMenuItemView.z0;
                if (popupCallback != null) {
                    MenuPopupHelper popupHelper = ((ActionMenuPopupCallback) popupCallback).presenter.actionButtonPopup;
                    if (popupHelper != null) {
                        popup = popupHelper.getPopup();
                    }
                }
                return popup;
            default:
                MenuPopupHelper overflowPopup = ((OverflowMenuButton) target).presenter.overflowPopup;
                if (overflowPopup != null) {
                    return overflowPopup.getPopup();
                }
                return null;
        }
    }

    @Override // unnamed.ForwardingListener
    public boolean onForwardingStopped() {
        switch (this.mode) {
            case 1:
                ActionMenuPresenter presenter = ((OverflowMenuButton) this.view).presenter;
                // Opening is still pending, so forwarding must go on
                if (presenter.postedOpenRunnable != null) {
                    return false;
                }
                presenter.hideOverflowMenu();
                return true;
            default:
                return super.onForwardingStopped();
        }
    }

    public MenuItemForwardingListener(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.mode = 0;
        this.view = actionMenuItemView;
    }

    @Override // unnamed.ForwardingListener
    public final boolean onForwardingStarted() {
        int i = this.mode;
        View target = this.view;
        switch (i) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) target;
                ItemInvoker itemInvoker = actionMenuItemView.x0;
                // Forwarding starts only if an invoker exists, it accepts the item, and the popup
                // is then showing; otherwise false is returned.
                if (itemInvoker != null && itemInvoker.invokeItem(actionMenuItemView.u0)) {
                    ShowableListMenu popup = getPopup();
                    if (popup != null && popup.isShowing()) {
                        return true;
                    }
                }
                return false;
            default:
                ((OverflowMenuButton) target).presenter.showOverflowMenu();
                return true;
        }
    }
}
