// Stand-in for AndroidX WorkManager RescheduleReceiver.
package androidx.work.impl.background.systemalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Enabled while work waits; here work runs at once, so a boot or time change has nothing to reschedule. */
public class RescheduleReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
