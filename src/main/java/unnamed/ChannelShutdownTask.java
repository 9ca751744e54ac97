/*
 * Runs one deferred action on a holder, chosen by kind: 0 and 1 call update with true or false,
 * and any other kind force-terminates the holder's owner channel. That channel must already be
 * shut down; the task marks it shutdownNow, releases it, shuts down its subchannels and then tries
 * to terminate it.
 */
package unnamed;

public final class ChannelShutdownTask implements Runnable {

   public final int kind;
   public final BarcodeHolder target;


   public ChannelShutdownTask(BarcodeHolder holder, int kind) {
      this.kind = kind;
      this.target = holder;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      BarcodeHolder holder = this.target;
      switch(kind) {
      case 0:
         holder.update(true);
         return;
      case 1:
         holder.update(false);
         return;
      default:
         // forced shutdown of a channel that was already shut down
         ChannelImpl channel = (ChannelImpl)holder.owner;
         // Throws if the shutdown flag is unset, so a forced termination only follows an ordinary
         // shutdown.
         Preconditions2.checkState("Channel must have been shut down", channel.shutdown.get());
         channel.shutdownNow = true;
         channel.release(false);
         ChannelImpl.shutdownSubchannels(channel);
         ChannelImpl.maybeTerminate(channel);
         return;
      }
   }
}
