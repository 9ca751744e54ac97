/*
 * Static helper that turns identity sharing on or off on the given ActivityOptions.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {
   public static void setShareIdentity(ActivityOptions activityOptions, boolean value) {
      activityOptions.setShareIdentityEnabled(value);
   }
}
