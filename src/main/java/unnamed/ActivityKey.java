/*
 * Parcelable key for an activity made of an int, a class name and an intent. equals compares all
 * three, while hashCode uses only the int; this stays consistent because equal keys share that
 * int. writeToParcel frames the three values as numbered fields inside one object header.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Identifies an activity by its hash code, canonical class name and intent.
 */
public final class ActivityKey extends AbstractSafeParcelable {

  /**
   * Android rebuilds parcelled instances through this public static CREATOR field.
   */
  public static final Parcelable.Creator<ActivityKey> CREATOR = new ParcelCreator2(11);

  public final int taskId;
  public final String className;
  public final Intent intent;

  public ActivityKey(int taskId, String className, Intent intent) {
    this.taskId = taskId;
    this.className = className;
    this.intent = intent;
  }

  public static ActivityKey fromActivity(Activity activity) {
    // The taskId field receives the activity object's hashCode. getCanonicalName can return null,
    // which equals tolerates through Objects.equals.
    return new ActivityKey(
        activity.hashCode(), activity.getClass().getCanonicalName(), activity.getIntent());
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ActivityKey)) {
      return false;
    }
    ActivityKey r = (ActivityKey) o;
    return taskId == r.taskId
        && Objects.equals(className, r.className)
        && Objects.equals(intent, r.intent);
  }

  @Override
  public final int hashCode() {
    return taskId;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int childPos = ParcelWriter.beginObjectHeader(dest, 20293);
    ParcelWriter.writeHeader(dest, 1, 4);
    dest.writeInt(taskId);
    ParcelWriter.writeString(dest, 2, className);
    ParcelWriter.writeParcelable(dest, 3, intent, flags);
    // Must run last, with the position returned by beginObjectHeader, so the header encloses all
    // three fields.
    ParcelWriter.finishObjectHeader(dest, childPos);
  }
}
