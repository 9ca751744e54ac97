/*
 * Runs one deferred lifecycle step chosen by kind: kind 0 records an activity resume, kind 7
 * copies an app instance id to a callback, and any other kind records a pause. The pause path
 * stores a tp9 task in the pause handler's b and posts it through e to run after 2000 ms. The
 * resume path may reset the session timestamps, removes that stored task, writes false to E0, and
 * reports the current times to the activity tracker.
 */
package unnamed;

import android.os.SystemClock;

public final class LifecycleRunnable implements Runnable {
   public final int kind;
   public final long timestamp;
   public final gq9 owner;

   public LifecycleRunnable(gq9 owner, long timestamp, int kind) {
      this.kind = kind;
      this.timestamp = timestamp;
      this.owner = owner;
   }

   public ServiceImpl services;
   public ConnectionRecord connection;
   public AppCallback callback;

   // Kind 7: hands the app instance id, over the opened connection, to the callback.
   public LifecycleRunnable(ServiceImpl services, ConnectionRecord connection, AppCallback callback, int kind) {
      // Chains to the main constructor with no owner and a zero timestamp; the three service
      // fields are set only here.
      this(null, 0L, kind);
      this.services = services;
      this.connection = connection;
      this.callback = callback;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      gq9 owner = this.owner;
      switch(kind) {
      case 7:
         callback.appInstanceId = services.appInstanceId;
         break;
      case 0: {
         // Kind 0: resume.
         ds1 sessionTracker = owner.Y;
         owner.zzg();
         owner.y2();
         b99 service = (b99)owner.b;
         ip8 logger = service.f;
         b99.g(logger);
         il verboseLog = logger.z0;
         long time = this.timestamp;
         verboseLog.f(time, "Activity resumed, time");
         jg6 config = service.d;
         resetSession: {
            // Decides whether sessionTracker is reset. With flag S0 on, it resets only if J2() or
            // owner.f holds; with S0 off, it resets if J2() holds or the stored E0 reads true. A
            // reset sets both a and b to the resume time.
            if(config.F2(null, wf8.S0)) {
               if(config.J2() || owner.f) {
                  ((gq9)sessionTracker.d).zzg();
                  ((wp9)sessionTracker.c).c();
                  sessionTracker.a = time;
                  sessionTracker.b = time;
               }
            } else {
               if(!config.J2()) {
                  cx8 settings = service.e;
                  b99.e(settings);
                  if(!settings.E0.a()) {
                     break resetSession;
                  }
               }
               ((gq9)sessionTracker.d).zzg();
               ((wp9)sessionTracker.c).c();
               sessionTracker.a = time;
               sessionTracker.b = time;
            }
         }

         AdImage2 pauseHandler = owner.Z;
         gq9 handlerOwner = (gq9)pauseHandler.c;
         handlerOwner.zzg();
         tp9 pendingTask = (tp9)pauseHandler.b;
         // Removes the delayed task stored in b by the pause branch, if one is stored.
         if(pendingTask != null) {
            handlerOwner.e.removeCallbacks(pendingTask);
         }

         cx8 store = ((b99)handlerOwner.b).e;
         b99.e(store);
         // Writes false to E0, the value the S0-off reset check reads on a later resume.
         store.E0.b(false);
         handlerOwner.zzg();
         handlerOwner.f = false;
         ol6 activityTracker = owner.X;
         gq9 trackerOwner = (gq9)activityTracker.b;
         trackerOwner.zzg();
         b99 trackerService = (b99)trackerOwner.b;
         if(trackerService.a()) {
            long now = System.currentTimeMillis();
            long elapsed;
            // Elapsed realtime is passed only when flag e1 is on; otherwise 0 is passed.
            if(trackerService.d.F2(null, wf8.e1)) {
               elapsed = SystemClock.elapsedRealtime();
            } else {
               elapsed = 0L;
            }

            activityTracker.e(now, elapsed);
         }
         break;
      }
      // Any kind other than 0 and 7: pause.
      default: {
         owner.zzg();
         owner.y2();
         b99 service = (b99)owner.b;
         ip8 logger = service.f;
         b99.g(logger);
         il verboseLog = logger.z0;
         long time = this.timestamp;
         verboseLog.f(time, "Activity paused, time");
         AdImage2 pauseHandler = owner.Z;
         gq9 handlerOwner = (gq9)pauseHandler.c;
         long now = System.currentTimeMillis();
         // The task captures both the wall-clock time of posting and the event timestamp. It runs
         // 2000 ms later unless a resume removes it first.
         tp9 pauseTask = new tp9(pauseHandler, now, time);
         pauseHandler.b = pauseTask;
         handlerOwner.e.postDelayed(pauseTask, 2000L);
         // When J2() holds, c() is also called on the session tracker's c at pause time.
         if(service.d.J2()) {
            ((wp9)owner.Y.c).c();
         }
      }
      }

   }
}
