package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import tellalin.malipo.activities.MessagesActivity;

/**
 * {@link View.OnClickListener} for {@link MessagesActivity}.
 * <p>
 * Mode {@code 0} shows the chat options popup menu (handled by
 * {@link ChatMenuItemClickListener}). Any other mode calls
 * {@link MessagesActivity#focusSearchAndShowKeyboard()}.
 */
public final class MessagesClickListener implements View.OnClickListener {
    public final int mode;
    public final MessagesActivity activity;

    public MessagesClickListener(MessagesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The popup is anchored to the clicked view, so it opens beside whichever view
                // carries this listener.
                PopupMenu menu = new PopupMenu(activity, view);
                menu.getMenu().add("Refresh chats");
                // Items are added without ids, so they share the default id and only their titles
                // tell them apart.
                menu.getMenu().add("New conversation");
                menu.getMenu().add("Clear search");
                menu.setOnMenuItemClickListener(new ChatMenuItemClickListener(activity));
                menu.show();
                break;
            }
            // Every mode other than 0 lands here, negative values included.
            default:
                activity.focusSearchAndShowKeyboard();
                break;
        }
    }
}
