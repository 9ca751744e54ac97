// Stand-in for AndroidX WorkManager RescheduleReceiver.
package androidx.work.impl.background.systemalarm;

public class RescheduleReceiver extends android.content.BroadcastReceiver {
}
