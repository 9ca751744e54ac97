/*
 * Runs one of several small jobs chosen by action, with first and second cast to the types that
 * job needs. Passing the wrong objects for an action throws ClassCastException when the job runs.
 * The jobs release a wake lock, hand results, stream details and analytics to a player service,
 * run a job with error reporting, or finish an editing metrics session. Action 5 chains to the
 * default job by starting a thread with action 6.
 */
package unnamed;

import android.media.metrics.EditingEndedEvent;
import android.media.metrics.EditingSession;
import android.media.metrics.MediaItemInfo;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the job in run; any value outside 0 to 5 takes the default wake-lock release.
     */
    public final int action;
    public final Object first;
    public final Object second;

    public TaskRunnable(final int action, final Object first, final Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        final int action = this.action;
    switch(action){
default: {
        final ServiceBinding serviceBinding = (ServiceBinding)this.first;
        final AtomicBoolean atomicBoolean = (AtomicBoolean)this.second;
        // Holding the binding's monitor while checking the flag keeps the release from
        // interleaving with other code synchronized on the same binding. The lock is released only
        // while the flag is still true.
        synchronized (serviceBinding) {
            if (atomicBoolean.get()) {
                final PowerManager.WakeLock wakeLock = (PowerManager.WakeLock)serviceBinding.value;
                if (wakeLock != null) {
                    wakeLock.release();
                }
            }
            return;
        }
}
case 5: {
        final WakeLockRequest wakeLockRequest = (WakeLockRequest)this.first;
        final AtomicBoolean active = (AtomicBoolean)this.second;
        final ServiceBinding binding = (ServiceBinding)wakeLockRequest.holder;
        // A missing holder throws NullPointerException here, before any thread starts.
        binding.getClass();
        // If the flag is set, a new thread runs this class with action 6. That action reaches the
        // default branch, which checks the flag again on its own thread and does the release.
        if (active.get()) {
            // Releases the wake lock off the calling thread.
            new Thread(new TaskRunnable(6, binding, active), "ExoPlayer:WakeLockManager").start();
        }
        break;
}
case 4: {
        final ServiceBinding binding = (ServiceBinding)this.first;
        final LockSource lockSource = (LockSource)this.second;
        synchronized (lockSource) {}
        final ServiceHolder holder = (ServiceHolder)binding.value;
        final String tag = PlayerTags.TAG;
        final Analytics analytics = holder.service.analytics;
        final AnalyticsEvent event = analytics.createEvent((ConnectionState)analytics.queue.current);
        analytics.sendEvent(event, 1020, new EventInvoker(event, lockSource, 12));
        break;
}
case 3: {
        final ServiceBinding binding = (ServiceBinding)this.first;
        final StreamInfo streamInfo = (StreamInfo)this.second;
        final ServiceHolder holder = (ServiceHolder)binding.value;
        final String tag = PlayerTags.TAG;
        final MediaPlayerWrapper service = holder.service;
        service.streamInfo = streamInfo;
        // The new stream info is stored on the service before listeners get event 25, so listeners
        // that read the service see the new value.
        service.listeners.sendEvent(25, new StreamListener(streamInfo));
        break;
}
case 2: {
        final ServiceBinding binding = (ServiceBinding)this.first;
        final ResultEnvelope resultEnvelope = (ResultEnvelope)this.second;
        final ServiceHolder holder = (ServiceHolder)binding.value;
        final String tag = PlayerTags.TAG;
        ChannelHandler.dispatch(holder.service.resultState, resultEnvelope);
        break;
}
case 1: {
        final Dispatcher dispatcher = (Dispatcher)this.first;
        final Job job = (Job)this.second;
        dispatcher.getClass();
        try {
            // An exception from the job goes to the dispatcher's onError instead of propagating
            // out of run. Errors that are not Exceptions still propagate.
            job.run();
        }
        catch (final Exception error) {
            dispatcher.onError(error);
        }
        break;
}
case 0: {
        final LoopState loopState = (LoopState)this.first;
        final SessionSnapshot snapshot = (SessionSnapshot)this.second;
        final SessionRef sessionRef = loopState.sessionRef;
        final HdmiState hdmiState = snapshot.getState();
        final TrackInfo trackInfo = loopState.trackInfo;
        final String primary = (String)trackInfo.primary;
        final String secondary = (String)trackInfo.secondary;
        final EditingController editingController = (EditingController)sessionRef.value;
        final MetricsSession metricsSession = editingController.metricsSession;
        // Updates the metrics session with the current state and the two track strings, then
        // builds the request and sends it to listeners before any ended event is reported.
        Preconditions.update(metricsSession, hdmiState, primary, secondary);
        final SessionRef stateRef = editingController.stateRef;
        final EditingRequest request = metricsSession.build();
        final EditingState editingState = (EditingState)stateRef.value;
        editingState.prepare();
        editingState.listeners.sendEvent(-1, new UploadResultHandler(stateRef, request));
        if (editingState.isActive()) {
            final MetricsCollector collector = editingState.metricsCollector;
            collector.getClass();
            final EditingSessionHolder sessionHolder = collector.sessionHolder;
            final EditingEndedEvent.Builder builder = MediaEventBuilders.createEditingEndedEventBuilder(collector.finalState(1));
            collector.populate(builder, request);
            final ArrayList infos = MetricsCollector.mediaItemInfos(request.items);
            for (int i = 0; i < infos.size(); ++i) {
                MediaEventBuilders.addInputMediaItemInfo(builder, (MediaItemInfo)infos.get(i));
            }
            MediaEventBuilders.setOutputMediaItemInfo(builder, MetricsCollector.outputInfo(request));
            final EditingEndedEvent event = builder.build();
            // sessionHolder.active guards the report, so an ended event is sent at most once and
            // only when a session exists.
            if (!sessionHolder.active) {
                final EditingSession session = sessionHolder.session;
                if (session != null) {
                    session.reportEditingEndedEvent(event);
                    sessionHolder.active = true;
                }
            }
            // A failure while closing is logged rather than thrown, so current is still cleared
            // below.
            try {
                LabelFormatter.close(sessionHolder);
            }
            catch (final Exception ex) {
                MetricsLog.warn("EditingMetricsCollector", "error while closing the metrics reporter", ex);
            }
        }
        // Cleared whether or not the state was active.
        editingState.current = null;
        break;
}
    }
    }
}
