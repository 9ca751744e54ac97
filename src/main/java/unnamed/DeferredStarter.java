/*
 * On subscription, wraps the downstream observer in an ActionObserver of kind 1 and subscribes it
 * to the upstream source.
 */
package unnamed;

public final class DeferredStarter extends UpstreamOperator
{
   @Override
   public final void subscribeActual(ResultObserver observer) {
      ActionObserver wrapped = new ActionObserver(observer, 1);
      source.subscribe(wrapped);
   }

   protected DeferredStarter() {
      super(null);
   }
}
