/*
 * Activity lifecycle listener whose mode picks one of two behaviours for the two untyped slots. In
 * mode 0, the first created, started or resumed activity triggers L on the first object once: the
 * AtomicBoolean in second is switched from true to false atomically, so later or concurrent events
 * skip the call. Any other mode watches one activity held in second and calls c on the first
 * object when that same activity is resumed or destroyed. Paused, stopped and save-state callbacks
 * do nothing in any mode.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LifecycleHooks implements Application.ActivityLifecycleCallbacks {
   public final int mode;
   public final Object first;
   public final Object second;

   /**
    * Callers must pass objects matching the mode: an or7 and an AtomicBoolean for 0, a gm6 and an
    * Activity otherwise.
    */
   public LifecycleHooks(int mode, Object first, Object second) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   private final void notifyCreated(Activity activity, Bundle bundle) {
   }

   private final void notifyDestroyed(Activity activity) {
   }

   private final void notifyStarted(Activity activity) {
   }

   private final void notifyResumed(Activity activity) {
   }

   private final void notifySaveState(Activity activity, Bundle bundle) {
   }

   private final void notifyPaused(Activity activity, Bundle bundle) {
   }

   private final void notifyStopped(Activity activity) {
   }

   private final void notifyCreatedOnce(Activity activity) {
   }

   private final void notifyWillDestroy(Activity activity) {
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      switch(this.mode) {
         case 0:
            // compareAndSet succeeds for exactly one caller; if the flag starts false, L is never
            // called.
            if (((AtomicBoolean)this.second).compareAndSet(true, false)) {
               ((or7)this.first).L();
               return;
            }

            return;
         default:
      }
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      switch(this.mode) {
         case 0:
            break;
         default:
            // Identity comparison: only the exact activity instance stored in second counts, not
            // another instance of the same class.
            if (activity == (Activity)this.second) {
               ((gm6)this.first).c();
            }
            break;
      }

   }

   @Override
   public final void onActivityPaused(Activity activity) {
      switch(this.mode) {
         default:
      }
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      switch(this.mode) {
         case 0:
            if (((AtomicBoolean)this.second).compareAndSet(true, false)) {
               ((or7)this.first).L();
            }

            return;
         default:
            if (activity == (Activity)this.second) {
               ((gm6)this.first).c();
               return;
            }
      }
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      switch(this.mode) {
         default:
      }
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      switch(this.mode) {
         case 0:
            if (((AtomicBoolean)this.second).compareAndSet(true, false)) {
               ((or7)this.first).L();
               return;
            }

            return;
         default:
      }
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      switch(this.mode) {
         default:
      }
   }
}
