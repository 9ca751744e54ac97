/*
 * Singleton Executor that posts each command to a Handler bound to the main looper, so commands
 * run later on the main thread in the order they were posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
   INSTANCE;

   public static final Handler mainHandler = new Handler(Looper.getMainLooper());

   MainThreadExecutor(){
   }

   @Override
   public final void execute(Runnable command) {
      mainHandler.post(command);
   }
}
