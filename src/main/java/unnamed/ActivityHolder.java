/*
 * Wraps an Activity and rejects null at construction, so the public field is never null afterward.
 */
package unnamed;

import android.app.Activity;

/** Holds a non-null {@link Activity}. */
public final class ActivityHolder {
  public final Activity activity;

  public ActivityHolder(Activity activity) {
    Preconditions.checkNotNull(activity, "Activity must not be null");
    this.activity = activity;
  }

}
