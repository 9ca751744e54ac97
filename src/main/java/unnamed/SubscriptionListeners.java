/*
 * Listener group built from a set. It turns each payload or update into an action object and hands
 * that action to dispatch.
 */
package unnamed;

import java.util.Set;

public final class SubscriptionListeners extends ListenerGroup implements SubscriptionSet {
   @Override
   public final void onPayload(ListenerPayload payload) {
      dispatch(new PayloadAction(payload, 9));
   }

   @Override
   public final void onUpdate(ListenerUpdate update) {
      dispatch(new UpdateAction(update, 6));
   }

   public SubscriptionListeners(Set set) {
      super(set);
   }
}
