package tellalin.malipo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.work.WorkManager;

import tellalin.malipo.utilities.ChatSyncWorker;

import unnamed.BalancePrivacy;
import unnamed.TaskDispatchRunnable;

/**
 * Keeps the screen in front and, once its texts have settled, has the balance amounts on it masked
 * while the user keeps balances hidden.
 */
public class TellaLinApplication extends Application implements Application.ActivityLifecycleCallbacks {
    // How long a screen's texts get to settle after a server answer before they are checked.
    public static final long CHECK_DELAY_MILLIS = 500L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Activity resumedActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // Prefetches the signed-in user's recent conversations in the background.
        WorkManager.getInstance(this).enqueue(ChatSyncWorker.class);
    }

    // Finds the balance texts of the screen in front and masks or shows them as the user chose.
    public static void filterActivityText(TellaLinApplication application) {
        Activity activity = application.resumedActivity;
        if (activity == null || activity.isFinishing()) return;
        BalancePrivacy.attachToViews(activity, activity.getWindow().getDecorView());
        BalancePrivacy.refreshAll(activity);
    }

    public final void scheduleDelayedCheck() {
        handler.postDelayed(new TaskDispatchRunnable(this, 23), CHECK_DELAY_MILLIS);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
        scheduleDelayedCheck();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedActivity == activity) resumedActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
