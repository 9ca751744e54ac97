/*
 * Scheduler whose instances each own a single-thread scheduled executor built from a shared thread
 * factory; a separate, already shut down executor is kept in c. a() wraps the current executor in
 * an no4. c(Runnable) submits an af4 task directly and returns uf1.INSTANCE if the executor
 * refuses it.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends ff4 {
   public static final ScheduledExecutorService c;
   public static final kb4 b;
   public final AtomicReference a;

   static {
      ScheduledExecutorService shutdownExecutor = Executors.newScheduledThreadPool(0);
      c = shutdownExecutor;
      // Shut down immediately, so c accepts no tasks.
      shutdownExecutor.shutdown();
      // The rx2.single-priority system property is clamped to 1..10 and defaults to 5: 15 becomes
      // 10, and 0 becomes 1.
      int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5)));
      b = new kb4(priority, "RxSingleScheduler", true);
   }

   public SingleScheduler() {
      this.a = new AtomicReference();
      AtomicReference executor = this.a;
      kb4 threadFactory = b;
      // When if4.a is set, the new executor is also recorded in if4.d if it is a
      // ScheduledThreadPoolExecutor.
      if(if4.a) {
         ScheduledExecutorService service = Executors.newScheduledThreadPool(1, threadFactory);
         if(if4.a && service instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor poolExecutor = (ScheduledThreadPoolExecutor)service;
            if4.d.put(poolExecutor, service);
         }

         executor.lazySet(service);
      } else {
         executor.lazySet(Executors.newScheduledThreadPool(1, threadFactory));
      }

   }

   @Override
   public final df4 a() {
      return new no4((ScheduledExecutorService)this.a.get());
   }

   @Override
   public final Cancelable2 c(Runnable runnable) {
      af4 task = new af4(runnable);

      try {
         task.a(((ScheduledExecutorService)this.a.get()).submit(task));
         return task;
      } catch (RejectedExecutionException e) {
         ChatBootstrap.u(e);
         return uf1.INSTANCE;
      }
   }
}
