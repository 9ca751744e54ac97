/*
 * Posts work to GeneralVideoUploadActivity's main handler when a value arrives. The constructor
 * overload that was used fixes which task is posted.
 */
package unnamed;

import tellalin.malipo.activities.GeneralVideoUploadActivity;

public final class UploadResultHandler implements ValueReceiver {
    public final int kind;
    public final CallbackEntry owner;
    public UploadResultHandler(CallbackEntry owner, CallbackConfig config) {
        this.kind = 0;
        this.owner = owner;
    }
    public UploadResultHandler(CallbackEntry owner, CallbackConfig config, CallbackToken token) {
        this.kind = 1;
        this.owner = owner;
    }
    @Override public final void invoke(Object value) {
        int i = this.kind;
        CallbackEntry entry = this.owner;
        // The value must be an ActivityRef, and owner's target must be a TaskState with a non-null
        // listener. Otherwise a ClassCastException or NullPointerException is thrown before
        // anything is posted.
        ActivityRef ref = (ActivityRef) value;
        switch (i) {
            case 0:
                ((TaskState) entry.target).listener.getClass();
                GeneralVideoUploadActivity generalVideoUploadActivity = ref.activity;
                generalVideoUploadActivity.mainHandler.post(new ActivityTask(generalVideoUploadActivity, 2));
                break;

            // The three-argument constructor leads here.
            default:
                ((TaskState) entry.target).listener.getClass();
                ref.activity.mainHandler.post(new DelayedRefresh(ref, 8));
                break;
        }
    }
}
