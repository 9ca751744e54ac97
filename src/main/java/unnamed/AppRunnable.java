/*
 * Runnable whose mode chooses the work: mode 1 makes sure the shared app holder is active and, if
 * the holder's context is the application class, schedules that application's delayed check; every
 * other mode returns without doing anything.
 */
package unnamed;

import android.content.Context;

import tellalin.malipo.TellaLinApplication;

public final class AppRunnable implements Runnable {
   public final int mode;

   public AppRunnable(int mode) {
      this.mode = mode;
   }

   private final void doNothing() {
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            // Mode 0 has no work to do.
            return;
         case 1:
            // Any exception from the holder or the scheduling call is swallowed, so a failure here
            // never reaches the thread running this task.
            try {
               FirebaseAppHolder holder = FirebaseAppHolder.getInstance();
               holder.ensureActive();
               Context context = holder.context;
               if (context instanceof TellaLinApplication) {
                  ((TellaLinApplication)context).scheduleDelayedCheck();
               }
            } catch (Exception ignored) {
            }
            break;
         default:
      }
   }
}
