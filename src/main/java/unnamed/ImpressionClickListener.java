/*
 * On success, turns the string result into an analytics event through the manager. Mode 0 tags the
 * event as an impression and any other mode tags it as a click. The built message is then
 * serialized and passed to the manager's dispatcher.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ImpressionClickListener implements OnSuccessListener {
   public final int mode;
   public final EntitlementManager manager;
   public final ContextRef context;

   public ImpressionClickListener(EntitlementManager manager, ContextRef context, int mode) {
      this.mode = mode;
      this.manager = manager;
      this.context = context;
   }

   @Override
   public void onSuccess(Object result) {
      int mode = this.mode;
      ContextRef context = this.context;
      EntitlementManager manager = this.manager;
      // The result must be a String; any other type fails here with a ClassCastException.
      String value = (String)result;
      switch (mode) {
         case 0:
            ActionDispatcher impressionDispatcher = manager.dispatcher;
            BaseSession impression = manager.createEvent(context, value);
            // prepare runs before the event type is set on the builder's instance, in both
            // branches.
            impression.prepare();
            ProtoBuilder.setEventType((ProtoBuilder)impression.instance, EventType.IMPRESSION_EVENT_TYPE);
            impressionDispatcher.c(((ProtoBuilder)impression.build()).serialize());
            break;
         default:
            ActionDispatcher clickDispatcher = manager.dispatcher;
            BaseSession click = manager.createEvent(context, value);
            click.prepare();
            ProtoBuilder.setEventType((ProtoBuilder)click.instance, EventType.CLICK_EVENT_TYPE);
            clickDispatcher.c(((ProtoBuilder)click.build()).serialize());
      }
   }
}
