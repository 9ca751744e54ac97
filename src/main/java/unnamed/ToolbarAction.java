/*
 * A Runnable that acts on a Toolbar. Mode 0 collapses the action view of the item the toolbar's
 * presenter currently holds, if there is one; any other mode calls the toolbar's n method.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable {
    public final int mode;
    public final Toolbar toolbar;

    public ToolbarAction(Toolbar toolbar, int i) {
        this.mode = i;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ExpandedItemPresenter presenter = this.toolbar.Y0;
                // If the presenter is missing or has no current item, mode 0 does nothing.
                ActionMenuItem item = presenter == null ? null : presenter.currentItem;
                if (item != null) {
                    item.collapseActionView();
                }
                break;
            default:
                this.toolbar.n();
                break;
        }
    }
}
