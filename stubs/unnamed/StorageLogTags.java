// Stand-in for WorkManager's storage-not-low tracker log tag, under a renamed name.
package unnamed;

public class StorageLogTags {
    public static final String TAG = "WM-StorageNotLowTracker";
}
