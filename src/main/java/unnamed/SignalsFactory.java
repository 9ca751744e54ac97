/*
 * Builds the signals pipeline. A task wrapping the provider is submitted to the executor. Its
 * result passes through SignalStep 1, IndexedTask 16 and then SignalStep 0, which runs on the
 * executor. SignalFailure errors are mapped at the end, and the result is reported under 15202.
 * createRequest is a separate helper that builds a SignalRequest of a given type.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class SignalsFactory implements SignalsClient {
  public final Context context;
  public final LazySupplier signalsProvider;
  public final AppConfig tokenSource;
  public final ComponentProvider reporter;
  public final ExecutorService executor;
  public final CacheFileRecord storage;
  public final SignalConfig config;

  public SignalsFactory(Context context, LazySupplier signalsProvider, AppConfig tokenSource, ComponentProvider reporter, ExecutorService executor, CacheFileRecord storage, SignalConfig config) {
    this.context = context;
    this.signalsProvider = signalsProvider;
    this.tokenSource = tokenSource;
    this.reporter = reporter;
    this.executor = executor;
    this.storage = storage;
    this.config = config;
  }

  @Override
  public final ResultSingle getSignals() {

    LazySupplier provider = signalsProvider;
    Objects.requireNonNull(provider);

    // Submitting to the executor keeps the provider task off the calling thread.
    ExecutorTask sourceTask = new ExecutorTask(provider, 10);
    ExecutorService executor = this.executor;

    ResultSingle sourceSingle =  ResultSingle.fromFuture(ParcelWriter.submit(executor, sourceTask));


    SignalStep dedupStep = new SignalStep(this, 1);
    DirectExecutor caller = DirectExecutor.INSTANCE;
    // Stages on DirectExecutor run on whichever thread finished the stage before them; only
    // SignalStep 0 is moved back onto the executor.
    ListenableFuture dedupeIo = ParcelWriter.transformAsyncOn(sourceSingle, dedupStep, caller);


    IndexedTask prepareSignals = new IndexedTask(this, 16);
    ListenableFuture prepared = ParcelWriter.transformAsync(dedupeIo, prepareSignals, caller);

    SignalStep uploadStep = new SignalStep(this, 0);
    ListenableFuture request = ParcelWriter.transformAsyncOn(prepared, uploadStep, executor);


    ErrorTransform toFailure = ErrorHandlers.toSignalFailure;
    // Only SignalFailure is caught; any other exception reaches the returned future unchanged.
    ResultSingle failureHandled = ParcelWriter.catching(request, SignalFailure.class, toFailure, caller);

    ComponentProvider reporter = this.reporter;
    // The future that is reported is the same one returned, so reporting sees the final,
    // failure-mapped outcome.
    reporter.reportFuture(15202, failureHandled);

    return failureHandled;
  }

  public static SignalRequest createRequest(int signalType) {
    ForwardingParams builder = SignalRequest.newBuilder();
    // The builder is reset before the type is set, so the request carries only the type set below.
    builder.reset();
    ((SignalRequest) builder.message).setType(signalType);
    return (SignalRequest) builder.build();
  }
}
