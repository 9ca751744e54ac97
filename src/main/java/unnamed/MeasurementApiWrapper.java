/*
 * Adapts the callback-based Android MeasurementManager to suspend-style calls. Each call takes a
 * ContinuationCallback and returns either a result or the COROUTINE_SUSPENDED marker. Each
 * instance method delegates to a static Impl that receives the wrapper, so the manager field is
 * the only state they share. getMeasurementApiStatusImpl, registerSourceImpl and
 * registerTriggerImpl wrap the intercepted continuation in a CancellableCall and prepare it for
 * cancellation. They then start the manager request with an OutcomeReceiver that resumes that
 * call, and finally ask the call for its result.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

public abstract class MeasurementApiWrapper {
  public final MeasurementManager manager;

  public MeasurementApiWrapper(final MeasurementManager manager2) {
    super();
    this.manager = manager2;
  }

  public Object deleteRegistrations(
      final DeletionParams request,
      final ContinuationCallback continuationCallback) {
    return deleteRegistrationsImpl(this, request, continuationCallback);
  }

  public Object getMeasurementApiStatus(
      final ContinuationCallback continuationCallback) {
    return getMeasurementApiStatusImpl(this, continuationCallback);
  }

  public Object registerWebSources(
      final WebSourcesRequest request,
      final ContinuationCallback continuationCallback) {
    return registerWebSourcesImpl(this, request, continuationCallback);
  }

  public Object registerSource(
      final Uri uri,
      final InputEvent inputEvent,
      final ContinuationCallback continuationCallback) {
    return registerSourceImpl(this, uri, inputEvent, continuationCallback);
  }

  public Object registerTrigger(
      final Uri uri,
      final ContinuationCallback continuationCallback) {
    return registerTriggerImpl(this, uri, continuationCallback);
  }

  public Object registerWebTriggers(
      final WebTriggerRequest request,
      final ContinuationCallback continuationCallback) {
    return registerWebTriggersImpl(this, request, continuationCallback);
  }

  public Object registerWebSourceRequest(
      final WebSourceRequest request,
      final ContinuationCallback continuationCallback) {
    return registerWebSourceRequestImpl(this, request, continuationCallback);
  }

  public static Object deleteRegistrationsImpl(
      final MeasurementApiWrapper wrapper,
      final DeletionParams request,
      final ContinuationCallback continuationCallback) {
    new CancellableCall(1, ByteArrayCodec.intercepted(continuationCallback)).initCancellation();
    final MeasurementManager manager = wrapper.manager;
    // Always fails with a NullPointerException.
    throw null;
  }

  public static Object getMeasurementApiStatusImpl(
      final MeasurementApiWrapper wrapper,
      final ContinuationCallback continuationCallback) {
    // The call is built and prepared for cancellation before the request starts, because the
    // receiver handed to the manager resumes it and may do so as soon as the request completes.
    final CancellableCall continuation =
        new CancellableCall(1, ByteArrayCodec.intercepted(continuationCallback));
    continuation.initCancellation();
    // The ResultCheck fills the manager's executor argument, so the outcome is delivered through
    // it. The ContinuationOutcomeReceiver turns success or error into resuming the call.
    wrapper.manager.getMeasurementApiStatus(
        new ResultCheck(2),
        new ContinuationOutcomeReceiver(continuation));
    // Returns the status value if the receiver already resumed the call, otherwise the suspension
    // marker, so the caller suspends until the receiver fires.
    return continuation.getResult();
  }

  public static Object registerWebSourcesImpl(
      final MeasurementApiWrapper wrapper,
      final WebSourcesRequest request,
      final ContinuationCallback continuationCallback) {
    // Runs a SuspendBlock built from the wrapper inside a coroutine scope. The scope's own result
    // is dropped and replaced by the unit value unless the scope suspended.
    final Object object =
        ScopeRunner.coroutineScope(new SuspendBlock(wrapper, null, 2), continuationCallback);
    return object == SuspendMarker.COROUTINE_SUSPENDED
        ? object
        : UnitValue.INSTANCE;
  }

  public static Object registerSourceImpl(
      final MeasurementApiWrapper wrapper,
      final Uri uri,
      final InputEvent inputEvent,
      final ContinuationCallback continuationCallback) {
    final CancellableCall continuation =
        new CancellableCall(1, ByteArrayCodec.intercepted(continuationCallback));
    continuation.initCancellation();
    wrapper.manager.registerSource(
        uri,
        inputEvent,
        new ResultCheck(2),
        new ContinuationOutcomeReceiver(continuation));
    // Registration yields no value the caller needs, so any completed result collapses to the unit
    // value; only the suspension marker is passed through.
    final Object object = continuation.getResult();
    return object == SuspendMarker.COROUTINE_SUSPENDED
        ? object
        : UnitValue.INSTANCE;
  }

  public static Object registerTriggerImpl(
      final MeasurementApiWrapper wrapper,
      final Uri uri,
      final ContinuationCallback continuationCallback) {
    final CancellableCall continuation =
        new CancellableCall(1, ByteArrayCodec.intercepted(continuationCallback));
    continuation.initCancellation();
    // Same pattern as registerSource, without an input event.
    wrapper.manager.registerTrigger(
        uri,
        new ResultCheck(2),
        new ContinuationOutcomeReceiver(continuation));
    final Object object = continuation.getResult();
    return object == SuspendMarker.COROUTINE_SUSPENDED
        ? object
        : UnitValue.INSTANCE;
  }

  public static Object registerWebTriggersImpl(
      final MeasurementApiWrapper wrapper,
      final WebTriggerRequest request,
      final ContinuationCallback continuationCallback) {
    new CancellableCall(1, ByteArrayCodec.intercepted(continuationCallback)).initCancellation();
    final MeasurementManager manager = wrapper.manager;
    // Always fails with a NullPointerException.
    throw null;
  }

  public static Object registerWebSourceRequestImpl(
      final MeasurementApiWrapper wrapper,
      final WebSourceRequest request,
      final ContinuationCallback continuationCallback) {
    new CancellableCall(1, ByteArrayCodec.intercepted(continuationCallback)).initCancellation();
    final MeasurementManager manager = wrapper.manager;
    // Always fails with a NullPointerException.
    throw null;
  }
}
