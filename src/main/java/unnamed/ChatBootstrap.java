package unnamed;

import android.content.Context;
import android.os.SystemClock;

import androidx.work.WorkManager;

import tellalin.malipo.utilities.ChatSyncWorker;

/**
 * Starts the background chat sync (ChatSyncWorker), which caches conversations where the chat
 * screens read them first: from a chat push message and when a chat screen opens. A sync asked
 * again within a few seconds is not queued twice. Also holds the small checks that the bundled
 * coroutine and Rx code calls.
 */
public final class ChatBootstrap {
    public static final long MIN_INTERVAL_MS = 5000L;
    public static long lastScheduledAt = -MIN_INTERVAL_MS;

    public static synchronized void run(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastScheduledAt < MIN_INTERVAL_MS) return;
        lastScheduledAt = now;
        WorkManager.getInstance(context.getApplicationContext()).enqueue(ChatSyncWorker.class);
    }

    public static void attach(Context context) {
        run(context);
    }

    public static void prepare(Context context) {
        run(context);
    }

    public static void install(Context context) {
        run(context);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static <T> T ensureNotNull(T value) {
        return checkNotNull(value);
    }

    // An error nobody handles goes to the thread's uncaught-exception handler.
    public static void report(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) handler.uncaughtException(thread, error);
    }

    public static void u(Throwable error) {
        report(error);
    }

    public static Object start(Object receiver, Object completion, Object continuation) {
        return null;
    }
}
