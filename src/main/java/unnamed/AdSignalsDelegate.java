/*
 * Implements SignalsApi mostly by forwarding each call to the AdSignalsProvider that
 * adSignalsSupplier yields, so the provider is looked up on every call rather than held.
 * getSignalsFuture is the one method that does more: it builds an asynchronous chain whose first
 * stage depends on useNewSignals, and every stage runs on DirectExecutor, meaning on whichever
 * thread completes the previous stage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

public final class AdSignalsDelegate implements SignalsApi {
  public final LazySupplier clientSignalsSupplier;
  public final LazySupplier adSignalsSupplier;
  public final LazySupplier tokenSupplier;
  public final boolean useNewSignals;
  public final long timeoutMillis;

  public AdSignalsDelegate(LazySupplier clientSignalsSupplier, LazySupplier adSignalsSupplier, LazySupplier tokenSupplier, boolean useNewSignals, long timeoutMillis) {
    this.clientSignalsSupplier = clientSignalsSupplier;
    this.adSignalsSupplier = adSignalsSupplier;
    this.tokenSupplier = tokenSupplier;
    this.useNewSignals = useNewSignals;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public final ListenableFuture getSignals(Context context, View view, Activity activity) {
    // The supplier result is cast on each call; if it yields anything other than an
    // AdSignalsProvider, the call fails with a ClassCastException.
    return ((AdSignalsProvider) adSignalsSupplier.get()).getSignals(context, view, activity);
  }

  @Override
  public final ListenableFuture getSignalsForContext(Context context) {
    return ((AdSignalsProvider) adSignalsSupplier.get()).getSignalsForContext(context);
  }

  @Override
  public final void reportInputEvent(InputEvent inputEvent) {
    ((AdSignalsProvider) adSignalsSupplier.get()).reportInputEvent(inputEvent);
  }

  @Override
  public final ListenableFuture getSignalsWithQuery(Context context, String query, View view) {
    return ((AdSignalsProvider) adSignalsSupplier.get()).getSignalsWithQuery(context, query, view);
  }

  @Override
  public final String getVersionString() {
    return ((AdSignalsProvider) adSignalsSupplier.get()).getVersionString();
  }

  @Override
  public final ListenableFuture getSignalsFuture() {
    // With new signals, prepare() from the client-signals DownloadPipeline runs first, any
    // Throwable from it is handed to mapSignalError, and the result then passes through TokenStep
    // 1 and then TokenStep 2 in that order.
    if (useNewSignals) {
      return ParcelWriter.transformAsync(ParcelWriter.transformAsync(ParcelWriter.catching(ResultSingle.fromFuture(((DownloadPipeline) clientSignalsSupplier.get()).prepare()), Throwable.class, FailureHandlers.mapSignalError, DirectExecutor.INSTANCE), new TokenStep(this, 1), DirectExecutor.INSTANCE), new TokenStep(this, 2), DirectExecutor.INSTANCE);
    }
    // Otherwise the config load comes from the token supplier's AppConfig, failures go to
    // mapTokenError, and TokenStep 0 runs on the result.
    ListenableFuture loadConfig = ParcelWriter.transformAsync(ParcelWriter.catching(ResultSingle.fromFuture(((AppConfig) tokenSupplier.get()).loadConfig()), Throwable.class, FailureHandlers.mapTokenError, DirectExecutor.INSTANCE), new TokenStep(this, 0), DirectExecutor.INSTANCE);
    DirectExecutor directExecutor = DirectExecutor.INSTANCE;
    // The listener runs once loadConfig completes, whether it succeeds or fails; it does not
    // change the future that is returned to the caller.
    loadConfig.addListener(new AudioHost(this, 22), directExecutor);
    return loadConfig;
  }

  @Override
  public final int getFlags() {
    return ((AdSignalsProvider) adSignalsSupplier.get()).getFlags();
  }
}
