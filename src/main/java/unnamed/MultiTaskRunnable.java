/*
 * Runs one of many small deferred jobs, chosen by taskId, on whatever thread executes it, using
 * target as the receiver and argument as the payload. Each case casts both objects to the types it
 * expects, so a caller must pair an id with matching objects or the cast throws
 * ClassCastException. Most cases forward the payload to a listener, reporter or activity. A few
 * hold their own logic: classifying the active network, swapping a video surface, showing a
 * rendered PDF page, and releasing a semaphore permit or a Releasable after running a wrapped
 * Runnable. The three final fields are set once in the constructor, so one instance always repeats
 * the same job.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

import tellalin.malipo.TellaLinApplication;
import tellalin.malipo.activities.PeerChatActivity;
import tellalin.malipo.activities.RadioComingSoonActivity;
import tellalin.malipo.activities.RadioDiscoveryActivity;
import tellalin.malipo.activities.RadioMicBroadcastActivity;
import tellalin.malipo.activities.RadioStudioActivity;
import tellalin.malipo.activities.SecureEducationPdfReaderActivity;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Selects the switch branch in run(); ids 0 through 28 have their own cases and any other
     * value falls to the default branch.
     */
    public final int taskId;
    /**
     * Receiver of the job; its expected type depends entirely on taskId.
     */
    public final Object target;
    /**
     * Payload of the job; it may be null only where the chosen case never dereferences it.
     */
    public final Object argument;


    public MultiTaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Each case returns as soon as its work is done, so no case falls through into the next.
     */
    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                StateHolder stateHolder = (StateHolder) this.target;
                ByteString3 byteString = (ByteString3) this.argument;
                CallbackState callbackState = (CallbackState) stateHolder.state;
                // Calling getClass() throws NullPointerException when the state is null, before
                // pending is written.
                callbackState.getClass();
                // pending must be assigned before flush() so that the flush picks up this byte
                // string.
                callbackState.pending = byteString;
                callbackState.flush();
                return;
            }
            case 1: {
                ResponseCallback callback = (ResponseCallback) this.target;
                JSONObject jSONObject = (JSONObject) this.argument;
                // Any exception from initialization or scheduling is swallowed so that the
                // callback below still receives the JSON.
                try {
                    FirebaseAppHolder appHolder = FirebaseAppHolder.getInstance();
                    appHolder.ensureInitialized();
                    Context context = appHolder.context;
                    if (context instanceof TellaLinApplication) {
                        ((TellaLinApplication) context).scheduleDelayedCheck();
                    }
                } catch (Exception ignored) {
                }
                // Runs whether or not the try block succeeded.
                callback.onSuccess(jSONObject);
                return;
            }
            case 2: {
                ResultHolder resultHolder = (ResultHolder) this.target;
                ActivityLauncher launcher = (ActivityLauncher) this.argument;
                // Builds the result from the launcher and the holder's base value, passing 0 as
                // the third argument, and publishes it through pending.
                resultHolder.pending.set(resultHolder.buildResult(launcher, resultHolder.baseValue, 0));
                return;
            }
            case 3: {
                // Cases 3 to 7 each hand one typed media-metrics object straight to the reporter
                // and do nothing else.
                MetricsReporter metricsReporter = (MetricsReporter) this.target;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.argument;
                metricsReporter.reporter.reportTrackChangeEvent(trackChangeEvent);
                return;
            }
            case 4: {
                MetricsReporter metricsReporter = (MetricsReporter) this.target;
                NetworkEvent networkEvent = (NetworkEvent) this.argument;
                metricsReporter.reporter.reportNetworkEvent(networkEvent);
                return;
            }
            case 5: {
                MetricsReporter metricsReporter = (MetricsReporter) this.target;
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.argument;
                metricsReporter.reporter.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            }
            case 6: {
                MetricsReporter metricsReporter = (MetricsReporter) this.target;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.argument;
                metricsReporter.reporter.reportPlaybackMetrics(playbackMetrics);
                return;
            }
            case 7: {
                MetricsReporter metricsReporter = (MetricsReporter) this.target;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.argument;
                metricsReporter.reporter.reportPlaybackStateEvent(playbackStateEvent);
                return;
            }
            case 8: {
                EventConsumer eventConsumer = (EventConsumer) this.target;
                PlaybackEvent playbackEvent = (PlaybackEvent) this.argument;
                // Hands the playback event to the consumer without changing it.
                eventConsumer.accept(playbackEvent);
                return;
            }
            case 9: {
                TrackBuffer trackBuffer = (TrackBuffer) this.target;
                ErrorResults errorResults = (ErrorResults) this.argument;
                // Hands the error results to the buffer's listener on this thread.
                trackBuffer.listener.onError(errorResults);
                return;
            }
            case 10: {
                NetworkMonitor networkMonitor = (NetworkMonitor) this.target;
                Context context = (Context) this.argument;
                // Registers a receiver for connectivity-change broadcasts; the receiver wraps the
                // monitor with tag 4. Every run registers another receiver.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new BroadcastDispatcher(networkMonitor, 4), intentFilter);
                return;
            }
            case 11: {
                BroadcastDispatcher broadcastReceiver = (BroadcastDispatcher) this.target;
                Context context = (Context) this.argument;
                NetworkMonitor networkMonitor = (NetworkMonitor) broadcastReceiver.target;
                // Without a ConnectivityManager, or if the lookup throws SecurityException, i
                // keeps the value it already had, which is 0 when nothing was assigned.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Maps the active network to a connection type code; 0 when it cannot be determined.
                int i = 0;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            i = 1;
                        } else {
                            // Types other than 0, 4 and 5 are settled here: 1 gives 2, 6 gives 5,
                            // 9 gives 7, and any other type gives 8. For example, type 9 fails the
                            // checks against 0, 1, 4, 5 and 6 and ends at i = 7.
                            int type = activeNetworkInfo.getType();
                            if (type != 0) {
                                if (type == 1) {
                                    i = 2;
                                } else if (type != 4) {
                                    if (type != 5) {
                                        if (type != 6) {
                                            if (type != 9) {
                                                i = 8;
                                            } else {
                                                i = 7;
                                            }
                                        } else {
                                            i = 5;
                                        }
                                    }
                                }
                            }
                            // Mobile networks are refined by their subtype.
                            if (type == 0 || type == 4 || type == 5) {
                                // Subtypes 1 and 2 give 3, 13 gives 5, 18 gives 2, and the listed
                                // subtypes from 3 to 17 give 4. An unlisted subtype gives 6.
                                // Subtype 20 gives 9 only on SDK 29 and later and leaves i at 0
                                // below that.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        i = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        i = 4;
                                        break;
                                    case 13:
                                        i = 5;
                                        break;
                                    case 18:
                                        i = 2;
                                        break;
                                    case 20:
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            i = 9;
                                        }
                                        break;
                                    default:
                                        i = 6;
                                        break;
                                }
                            }
                        }
                    } catch (SecurityException ignored) {
                    }
                }
                // On SDK 31 and later a result of 5 is not reported here. The code registers a
                // TelephonyStateCallback on the monitor's executor and unregisters it right away,
                // and it reports 5 directly only if either call throws.
                if (Build.VERSION.SDK_INT >= 31 && i == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        telephonyManager.getClass();
                        TelephonyStateCallback telephonyCallback = new TelephonyStateCallback(networkMonitor, 0);
                        telephonyManager.registerTelephonyCallback(networkMonitor.executor, telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                    } catch (RuntimeException e) {
                        networkMonitor.report(5);
                    }
                } else {
                    // Every other result, including 0 and the SDK-below-31 case of 5, is reported
                    // straight away.
                    networkMonitor.report(i);
                }
                return;
            }
            case 12: {
                PeerChatActivity peerChatActivity = (PeerChatActivity) this.target;
                Exception exception = (Exception) this.argument;
                // Hides the progress bar (View.GONE) and enables the inputs again so the user can
                // retry after the failure.
                peerChatActivity.progressBar.setVisibility(8);
                peerChatActivity.setInputsEnabled(true);
                String trim = PeerChatActivity.trimOrEmpty(exception.getMessage());
                // A message that trims to empty is replaced with a fixed fallback text. Otherwise
                // the original, untrimmed message is shown in a long toast.
                Toast.makeText(peerChatActivity, trim.isEmpty() ? "Unable to prepare the selected file." : exception.getMessage(), 1).show();
                return;
            }
            case 13: {
                ClockListener clockListener = (ClockListener) this.target;
                Clock clock = (Clock) this.argument;
                // Forwards the clock to the listener unchanged.
                clockListener.onClockEvent(clock);
                return;
            }
            case 14:
                // The view and the bitmap are passed to a static helper instead of an instance
                // method.
                LivePlayerView.applyBitmap((LivePlayerView) this.target, (Bitmap) this.argument);
                return;
            case 15: {
                Scheduler scheduler = (Scheduler) this.target;
                LogEvent logEvent = (LogEvent) this.argument;
                // Listeners are dispatched while the scheduler lock is held, with false as the
                // second argument. The list size is read once, so the loop stops at the count seen
                // when it started.
                synchronized (scheduler.lock) {
                    ArrayList listeners = scheduler.listeners;
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((Listener) listener).dispatch(logEvent, false);
                    }
                }
                return;
            }
            case 16: {
                StateConsumer stateConsumer = (StateConsumer) this.target;
                StateSnapshot stateSnapshot = (StateSnapshot) this.argument;
                // Forwards the snapshot to the consumer unchanged.
                stateConsumer.onStateChanged(stateSnapshot);
                return;
            }
            case 17: {
                RadioDiscoveryActivity radioDiscoveryActivity = (RadioDiscoveryActivity) this.target;
                String pageId = (String) this.argument;
                int mode = RadioDiscoveryActivity.defaultMode;
                // Opens the coming-soon screen and passes the page id as the "pageId" extra.
                radioDiscoveryActivity.startActivity(new Intent(radioDiscoveryActivity, RadioComingSoonActivity.class).putExtra("pageId", pageId));
                return;
            }
            case 18: {
                RadioMicBroadcastActivity radioMicBroadcastActivity = (RadioMicBroadcastActivity) this.target;
                String message = (String) this.argument;
                // Shows the failure reason and then stops the microphone, so the status text holds
                // the error after the stop.
                radioMicBroadcastActivity.statusText.setText("Microphone connection failed: " + message);
                radioMicBroadcastActivity.stopMic();
                return;
            }
            case 19: {
                RadioStudioActivity radioStudioActivity = (RadioStudioActivity) this.target;
                LinearLayout linearLayout = (LinearLayout) this.argument;
                // Scrolls so that the row sits 10 dp below the top edge, clamped at 0. For
                // example, a row top of 40 plus a list top of 100 minus dp(10) = 30 scrolls to
                // 110, while 0 + 20 - 30 = -10 scrolls to 0.
                radioStudioActivity.scrollView.smoothScrollTo(0, Math.max(0, linearLayout.getTop() + radioStudioActivity.stationListLayout.getTop() - radioStudioActivity.dp(10)));
                return;
            }
            case 20: {
                ConnectivityHandler serialExecutorTask = (ConnectivityHandler) this.target;
                ConnectivityState connectivityState = (ConnectivityState) this.argument;
                StreamState streamState = (StreamState) serialExecutorTask.state;
                // Streams restart only when the handler is enabled and the change is not a
                // REACHABLE event with flag 2 set or an UNREACHABLE event with flag 3 set. Every
                // other combination returns without doing anything.
                if (!(connectivityState.equals(ConnectivityState.REACHABLE) && CommonUtils.hasFlag(streamState.flags, 2)) && !(connectivityState.equals(ConnectivityState.UNREACHABLE) && CommonUtils.hasFlag(streamState.flags, 3)) && serialExecutorTask.enabled) {
                    Logger2.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                    serialExecutorTask.restartStreams();
                    return;
                }
                return;
            }
            case 21:
                ((IntentHandler) this.target).applyTypeface((Typeface) this.argument);
                return;
            case 22: {
                SecureEducationPdfReaderActivity pdfReaderActivity = (SecureEducationPdfReaderActivity) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                // The progress bar is hidden even when rendering failed. A null bitmap leaves the
                // previous page and the controls as they were.
                pdfReaderActivity.progressBar.setVisibility(8);
                if (bitmap == null) {
                    Toast.makeText(pdfReaderActivity, "Could not render this page.", 1).show();
                    return;
                }
                Bitmap previousBitmap = pdfReaderActivity.pageBitmap;
                // The old page bitmap is recycled only when it exists and is not already recycled,
                // which frees its pixels before the reference is replaced.
                if (!(previousBitmap == null || previousBitmap.isRecycled())) {
                    pdfReaderActivity.pageBitmap.recycle();
                }
                pdfReaderActivity.pageBitmap = bitmap;
                pdfReaderActivity.pageImage.setImageBitmap(pdfReaderActivity.pageBitmap);
                // pageIndex is zero-based and the label is one-based. For example, index 0 of a
                // 3-page document shows "Page 1 of 3", disables the previous button and enables
                // admin. Index 2 disables admin.
                int pageNumber = pdfReaderActivity.pageIndex + 1;
                pdfReaderActivity.pageLabel.setText("Page " + pageNumber + " of " + pdfReaderActivity.renderer.getPageCount());
                pdfReaderActivity.prevButton.setEnabled(pdfReaderActivity.pageIndex > 0);
                boolean hasNext = true;
                if (pdfReaderActivity.pageIndex >= pdfReaderActivity.renderer.getPageCount() - 1) {
                    hasNext = false;
                }
                pdfReaderActivity.admin.setEnabled(hasNext);
                return;
            }
            case 23: {
                SequenceListener sequenceListener = (SequenceListener) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                // Forwards the frame bitmap to the sequence listener.
                sequenceListener.onFrame(bitmap);
                return;
            }
            case 24: {
                DepositTask walletBridge = (DepositTask) this.target;
                ErrorResults errorResults = (ErrorResults) this.argument;
                ((DepositHost) walletBridge.host).listener.onError(errorResults);
                return;
            }
            case 25: {
                SurfaceOwner surfaceHolderCallback = (SurfaceOwner) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // The previous texture and surface are kept so they can be released after the
                // listeners have moved to the new surface.
                SurfaceTexture previousTexture = surfaceHolderCallback.texture;
                Surface previousSurface = surfaceHolderCallback.surface;
                Surface surface = new Surface(surfaceTexture);
                // The fields are updated before the listeners are notified, so any listener that
                // reads the owner sees the new surface.
                surfaceHolderCallback.texture = surfaceTexture;
                surfaceHolderCallback.surface = surface;
                for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) surfaceHolderCallback.listeners) {
                    listener.renderer.setVideoSurface(surface);
                }
                // Releasing happens last, so no renderer is still pointed at a released surface
                // when it is freed.
                if (previousTexture != null) {
                    previousTexture.release();
                }
                if (previousSurface != null) {
                    previousSurface.release();
                    return;
                }
                return;
            }
            case 26: {
                DownloadCache downloadCache = (DownloadCache) this.target;
                Object value = this.argument;
                // A null key fails here, before the lock is taken.
                Checks.checkNotNull(value);
                // The cache map and the queue are both updated while the download task's lock is
                // held, so neither is changed without the other under that lock. Telemetry is
                // notified inside the same lock.
                synchronized (((DownloadTask) downloadCache.downloadTask).lock) {
                    ((HashMap) downloadCache.cache).remove(value);
                    ((ConcurrentLinkedQueue) downloadCache.queue).remove(value);
                    Telemetry.sink.onRemoved(value);
                }
                return;
            }
            case 27: {
                ThrottledExecutor throttledExecutor = (ThrottledExecutor) this.target;
                Runnable throttledRunnable = (Runnable) this.argument;
                try {
                    // The finally block releases the permit even when the runnable throws, so a
                    // failing task does not use up a permit for good.
                    throttledRunnable.run();
                } finally {
                    ((Semaphore) throttledExecutor.resource).release();
                }
                return;
            }
            case 28: {
                ActionCallbackAdapter callbackAdapter = (ActionCallbackAdapter) this.target;
                TaskBase task = (TaskBase) this.argument;
                ((ActionHandler) callbackAdapter.handler).dispatchAction(task, 3);
                return;
            }
            default: {
                Runnable runnable = (Runnable) this.target;
                Releasable releasable = (Releasable) this.argument;
                try {
                    // The releasable is released whether or not the runnable throws; the exception
                    // still propagates afterward.
                    runnable.run();
                } finally {
                    releasable.release();
                }
                return;
            }
        }
    }

}
