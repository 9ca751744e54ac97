/*
 * Routes popup menu choices on the messages screen by comparing each item's title with fixed
 * strings: refresh the chats, start a new conversation, or clear the search text.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import tellalin.malipo.activities.MessagesActivity;

public final class ChatMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MessagesActivity activity;

    public ChatMenuItemClickListener(MessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        final String s = String.valueOf(menuItem.getTitle());
        // Titles must match exactly; any other title does nothing.
        if ("Refresh chats".equals(s)) {
            this.activity.refreshConversations();
        }
        else if ("New conversation".equals(s)) {
            this.activity.focusSearchAndShowKeyboard();
        }
        else if ("Clear search".equals(s) && this.activity.searchField != null) {
            this.activity.searchField.setText("");
        }
        // Returns true for every item, which marks the click as handled even when no title
        // matched.
        return true;
    }
}
