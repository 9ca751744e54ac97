/*
 * Callback that passes a non-null error's message to UserManager.handle, together with the stored
 * context and two true flags. A null error does nothing.
 */
package unnamed;

import android.content.Context;

public final class UserSyncCallback extends UserCallback {
    public final Context context;
    public final UserManager manager;

    public UserSyncCallback(UserManager userManager, Context context) {
        this.context = context;
        this.manager = userManager;
    }

    @Override // unnamed.UserCallback
    public final void onUserLoaded(AdError error) {
        if (error == null) {
            return;
        }
        this.manager.handle(this.context, error.message, true, true);
    }
}
