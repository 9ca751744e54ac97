/*
 * Runs one of many parameterless deferred jobs, chosen by taskId, against a single target object
 * that each case casts to the type it needs. The jobs include dispatching lifecycle pause and stop
 * events, starting a looping ticker animation, running a one-time overlay-rebuild migration over
 * SQL tables, advancing a looping frame sequence, writing a queue of strings to SharedPreferences,
 * tearing down a video surface, and closing a tunneled socket session. Most other cases call one
 * method on the target. Each branch returns when its work is done; the connection-pool case is the
 * only one that loops before returning.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.internal.Util;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;

import tellalin.malipo.TellaLinApplication;
import tellalin.malipo.activities.PublicPlatformActivity;
import tellalin.malipo.activities.RadioDiscoveryActivity;
import tellalin.malipo.activities.RadioMicBroadcastActivity;
import tellalin.malipo.activities.RadioPlayerActivity;
import tellalin.malipo.activities.SecureEducationAudioPlayerActivity;
import tellalin.malipo.activities.SecureWalletTransferActivity;
import tellalin.malipo.activities.SmartAssistantActivity;

public final class TaskDispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); ids 0 through 28 have their own cases and any other value goes
     * to the default branch.
     */
    public final int taskId;
    public final Object target;


    /**
     * The constructor takes target before taskId.
     */
    public TaskDispatchRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                LifecycleTracker fullscreenController = (LifecycleTracker) this.target;
                androidx.lifecycle.a lifecycleRegistry = fullscreenController.registry;
                // With no resumed clients left, the paused flag is set and ON_PAUSE is dispatched.
                // This has to happen first because the stop check below needs paused to be true.
                if (fullscreenController.resumeCount == 0) {
                    fullscreenController.paused = true;
                    lifecycleRegistry.d(LifecycleEvent.ON_PAUSE);
                }
                // ON_STOP is dispatched only when no started clients remain and the tracker is
                // paused, either just now or on an earlier run.
                if (fullscreenController.startCount == 0 && fullscreenController.paused) {
                    lifecycleRegistry.d(LifecycleEvent.ON_STOP);
                    fullscreenController.stopped = true;
                    return;
                }
                return;
            }
            case 1: {
                PublicPlatformActivity publicPlatformActivity = (PublicPlatformActivity) this.target;
                int mode = PublicPlatformActivity.DEFAULT_MODE;
                publicPlatformActivity.loadReusableLinks();
                return;
            }
            case 2:
                ((RefreshableView) this.target).refresh();
                return;
            case 3: {
                RadioDiscoveryActivity radioDiscoveryActivity = (RadioDiscoveryActivity) this.target;
                EditText editText = radioDiscoveryActivity.searchInput;
                // A missing search field loads stations with an empty query.
                radioDiscoveryActivity.loadStations(editText == null ? "" : CommonUtils.textOf(editText));
                return;
            }
            case 4: {
                MicBroadcastCallback micBroadcastCallback = (MicBroadcastCallback) this.target;
                RadioMicBroadcastActivity radioMicBroadcastActivity = micBroadcastCallback.activity;
                // Does nothing unless the activity is still streaming and is neither finishing nor
                // destroyed, so a late callback cannot stop a stream on a dead screen.
                if (!radioMicBroadcastActivity.streaming || radioMicBroadcastActivity.isFinishing() || radioMicBroadcastActivity.isDestroyed()) {
                    return;
                }
                ApiClient.stopRadioMicStream(radioMicBroadcastActivity.getSessionToken(), radioMicBroadcastActivity.pageId, radioMicBroadcastActivity.slot, new ResponseHandler2(micBroadcastCallback, 28));
                return;
            }
            case 5: {
                RadioPlayerActivity radioPlayerActivity = ((PulseHolder) this.target).activity;
                int mode = RadioPlayerActivity.DEFAULT_MODE;
                // Any running animator is cancelled first so that only one ticker animation runs
                // at a time.
                radioPlayerActivity.cancelPulse();
                // The travel distance is the larger of the screen width and the text width plus 60
                // dp. For example, with a 1080 px screen, 1200 px of text and 180 px for 60 dp,
                // the distance is 1380, so a left-to-right layout animates from -1380 to 1380.
                float noticeMove = Math.max((float) radioPlayerActivity.getResources().getDisplayMetrics().widthPixels, radioPlayerActivity.noticeView.getPaint().measureText(radioPlayerActivity.noticeView.getText().toString()) + ((float) radioPlayerActivity.dpToPx(60)));
                boolean rtl = "RTL".equals(radioPlayerActivity.layoutDirection);
                float from = rtl ? noticeMove : -noticeMove;
                float to = rtl ? -noticeMove : noticeMove;
                radioPlayerActivity.pulseAnimator = ObjectAnimator.ofFloat(radioPlayerActivity.noticeView, "translationX", new float[]{from, to});
                // One pass lasts pulseSeconds seconds. A repeat count of -1 repeats the pass
                // indefinitely with linear timing.
                radioPlayerActivity.pulseAnimator.setDuration(radioPlayerActivity.pulseSeconds * 1000L);
                radioPlayerActivity.pulseAnimator.setInterpolator(new LinearInterpolator());
                radioPlayerActivity.pulseAnimator.setRepeatCount(-1);
                radioPlayerActivity.pulseAnimator.start();
                return;
            }
            case 6: {
                RealConnectionPool connectionPool = (RealConnectionPool) this.target;
                ThreadPoolExecutor threadPoolExecutor = RealConnectionPool.e;
                while (true) {
                    System.nanoTime();
                    long cleanup;
                    scan:
                    {
                        synchronized (connectionPool) {
                            Iterator iterator = connectionPool.c.iterator();
                            if (iterator.hasNext()) {
                                ((RealConnection) iterator.next()).getClass();
                                throw null;
                            }
                            if (Long.MIN_VALUE < connectionPool.b && connectionPool.a >= 0) {
                                cleanup = -1L;
                                break scan;
                            }
                            connectionPool.c.remove(null);
                        }
                        ((Object) null).getClass();
                        Util.b(null);
                        cleanup = 0L;
                    }
                    // -1 ends the loop and the job.
                    if (cleanup == -1) {
                        return;
                    }
                    if (cleanup > 0) {
                        // A positive delay in nanoseconds is split for Object.wait. For example,
                        // 2,500,000 ns becomes 2 ms plus 500,000 ns.
                        long waitMillis = cleanup / 1000000;
                        long waitNanos = cleanup - (1000000 * waitMillis);
                        synchronized (connectionPool) {
                            try {
                                connectionPool.wait(waitMillis, (int) waitNanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            }
            case 7: {
                ChatScheduler chatScheduler = ((ChatHost) this.target).host;
                // Posts a search task with tag 12 to the chat dispatcher.
                chatScheduler.dispatcher.post(new MessageSearchTask(chatScheduler, 12));
                return;
            }
            case 8: {
                ValueDecoder valueDecoder = (ValueDecoder) this.target;
                // A one-element array lets the consumer callback set the flag that says the
                // migration is pending.
                Boolean[] boolArr = {Boolean.FALSE};
                TransactionOwner transactionOwner = (TransactionOwner) valueDecoder.store;
                transactionOwner.query("SELECT migration_name FROM data_migrations").consume(new MigrationCheck(boolArr, 1));
                if (boolArr[0].booleanValue()) {
                    HashSet hashSet = new HashSet();
                    // Collects every distinct uid that has mutation queue rows; the set removes
                    // duplicates.
                    Cursor cursor = transactionOwner.query("SELECT DISTINCT uid FROM mutation_queues").openCursor();
                    try {
                        while (cursor.moveToNext()) {
                            hashSet.add(cursor.getString(0));
                        }
                    } catch (Throwable error) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                    cursor.close();
                    ActionCallbackAdapter callbackAdapter = transactionOwner.callbackAdapter;
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        ResourceKey resourceKey = new ResourceKey((String) it.next());
                        // For each uid, the keys of all its mutation batches are gathered and
                        // overlays are rebuilt for those documents with an adapter built for that
                        // uid's queue and overlay cache.
                        CallbackState mutationQueue = transactionOwner.queueFor(resourceKey, transactionOwner.keyFor(resourceKey));
                        HashSet documentKeys = new HashSet();
                        ArrayList batches = (ArrayList) mutationQueue.allBatches();
                        int size = batches.size();
                        int index = 0;
                        while (index < size) {
                            Object batch = batches.get(index);
                            index++;
                            documentKeys.addAll(((MutationBatch) batch).getKeys());
                        }
                        OverlayCache overlayCache = transactionOwner.overlayCacheFor(resourceKey);
                        new ActionCallbackAdapter(callbackAdapter, mutationQueue, overlayCache, transactionOwner.keyFor(resourceKey)).rebuildOverlays(callbackAdapter.keysFor(documentKeys));
                    }
                    // Deleting the BUILD_OVERLAYS row means later runs find no pending migration
                    // and skip the rebuild.
                    transactionOwner.executeUpdate("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                    return;
                }
                return;
            }
            case 9: {
                SecureEducationAudioPlayerActivity audioPlayerActivity = (SecureEducationAudioPlayerActivity) this.target;
                int flags = SecureEducationAudioPlayerActivity.DEFAULT_FLAGS;
                audioPlayerActivity.updateControls();
                return;
            }
            case 10: {
                SecureWalletTransferActivity walletTransferActivity = (SecureWalletTransferActivity) this.target;
                int value = SecureWalletTransferActivity.DEFAULT_INT;
                walletTransferActivity.lookupRecipient(true);
                return;
            }
            case 11:
                ((SequenceListener) this.target).onFrame(Bitmap.createBitmap(new int[]{-16777216}, 1, 1, Bitmap.Config.ARGB_8888));
                return;
            case 12:
                ((FrameSource) this.target).start();
                return;
            case 13: {
                FrameLoopTask frameReadyCallback = (FrameLoopTask) this.target;
                try {
                    // A released sequence is left alone. Otherwise the current renderer is
                    // released before a new one is created for the next item.
                    if (!frameReadyCallback.sequence.released) {
                        frameReadyCallback.sequence.advance();
                        // elapsed grows by one frame duration for each advance.
                        frameReadyCallback.elapsed += frameReadyCallback.sequence.frameDuration;
                        frameReadyCallback.sequence.renderer.release();
                        SequenceListener sequenceListener = frameReadyCallback.sequence;
                        sequenceListener.frameReady = false;
                        int nextIndex = ++sequenceListener.index;
                        SequenceList items = sequenceListener.items;
                        // The index wraps at the end of the list and counts one completed loop.
                        // For example, with 3 items, index 2 becomes 3, equals the size, resets to
                        // 0, and loopCount goes up by 1.
                        if (nextIndex == items.size) {
                            sequenceListener.index = 0;
                            sequenceListener.loopCount++;
                        }
                        Buffer3 item = (Buffer3) items.get(sequenceListener.index);
                        // The new player is created on the calling thread's looper, with the
                        // sequence as its listener.
                        frameReadyCallback.sequence.renderer = frameReadyCallback.sequence.factory.createPlayer(item, Looper.myLooper(), frameReadyCallback.sequence, frameReadyCallback.sequence.options);
                        frameReadyCallback.sequence.renderer.start();
                    }
                    return;
                } catch (RuntimeException e) {
                    // Any runtime failure during the advance is reported to the sequence as a
                    // playback error with code 1000 instead of being thrown.
                    frameReadyCallback.sequence.onError(PlaybackError.create(1000, e));
                    return;
                }
            }
            case 14: {
                PrefsWriter prefsWriter = (PrefsWriter) this.target;
                // The entries deque is locked while the string is built, so it is not changed by
                // other code that locks on it during the write.
                synchronized ((ArrayDeque) prefsWriter.entries) {
                    SharedPreferences.Editor editor = ((SharedPreferences) prefsWriter.prefs).edit();
                    String key = (String) prefsWriter.key;
                    StringBuilder sb = new StringBuilder();
                    // A separator follows every entry, including the last one. For example,
                    // entries a and b with separator "," give "a,b,". An empty deque writes "".
                    for (String entry : (ArrayDeque<String>) prefsWriter.entries) {
                        sb.append(entry);
                        sb.append((String) prefsWriter.separator);
                    }
                    editor.putString(key, sb.toString()).apply();
                }
                return;
            }
            case 15: {
                SideSheetHelper sideSheetHelper = (SideSheetHelper) this.target;
                // The scheduled flag is cleared first so a new hide can be scheduled.
                sideSheetHelper.hideScheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetHelper.behavior;
                DragState viewDragHelper = sideSheetBehavior.i;
                // While a drag is in progress the hide is rescheduled instead of applied.
                // Otherwise w is called with the target state only when h equals 2.
                if (viewDragHelper == null || !viewDragHelper.isDragging()) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.w(sideSheetHelper.targetState);
                        return;
                    }
                    return;
                }
                sideSheetHelper.scheduleHide(sideSheetHelper.targetState);
                return;
            }
            case 16: {
                DepositTask walletBridge = (DepositTask) this.target;
                ((DepositHost) walletBridge.host).listener.onResult(walletBridge.payload);
                return;
            }
            case 17: {
                SmartAssistantActivity smartAssistantActivity = (SmartAssistantActivity) this.target;
                int mode = SmartAssistantActivity.DEFAULT_MODE;
                Toast.makeText(smartAssistantActivity, "Test reward received • AdMob rewarded flow is working", 1).show();
                return;
            }
            case 18: {
                SurfaceOwner surfaceHolderCallback = (SurfaceOwner) this.target;
                Surface surface = surfaceHolderCallback.surface;
                // Renderers are detached from the surface before it and its texture are released,
                // so no renderer draws into a freed surface.
                if (surface != null) {
                    for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) surfaceHolderCallback.listeners) {
                        listener.renderer.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHolderCallback.texture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // The fields are cleared so a later surface swap does not release these objects a
                // second time.
                surfaceHolderCallback.texture = null;
                surfaceHolderCallback.surface = null;
                return;
            }
            case 19: {
                DownloadTask downloadTask = (DownloadTask) this.target;
                try {
                    // finish() runs even when execute() throws.
                    downloadTask.execute();
                    return;
                } finally {
                    downloadTask.finish();
                }
            }
            case 20:
                ((AlertDialog2) this.target).getButton(-1).setEnabled(true);
                return;
            case 21: {
                TunnelSocket tcpTunneledSocket = (TunnelSocket) this.target;
                AtomicLong openedAt = tcpTunneledSocket.openedAt;
                try {
                    // Keeps the IOException handler reachable for the compiler.
                    if (false) {
                        throw (IOException) null;
                    }
                    // Sends a close request with a one-byte body to the session's endpoint. A
                    // failure is only logged.
                    tcpTunneledSocket.sendRequest("close/" + tcpTunneledSocket.sessionId, tcpTunneledSocket.endpoint, new byte[]{0});
                    Log.i("TcpTunneledSocket", "Close success");
                } catch (IOException e) {
                    Log.e("TcpTunneledSocket", "Close request failed: " + e.getMessage());
                } finally {
                    // The open timestamp and session id are reset whether or not the close request
                    // succeeded.
                    openedAt.set(0);
                    tcpTunneledSocket.sessionId = "";
                }
                return;
            }
            case 22:
                ((TextInputLayout) this.target).d.requestLayout();
                return;
            case 23:
                TellaLinApplication.filterActivityText((TellaLinApplication) this.target);
                return;
            case 24:
                ((HandlerThread) this.target).quitSafely();
                return;
            case 25: {
                VsyncCallback choreographerFrameCallback = (VsyncCallback) this.target;
                // Registers the callback with its choreographer again for the next vsync.
                choreographerFrameCallback.choreographer.postVsyncCallback(choreographerFrameCallback);
                return;
            }
            case 26:
                ((InputMethodManager) ServiceLocator.get(((View) this.target).getContext(), InputMethodManager.class)).showSoftInput((View) this.target, 1);
                return;
            case 27: {
                ExportSession session = (ExportSession) ((ActionDispatcher) this.target).target;
                long timeoutMs = session.timeoutMs;
                LinkedHashMap linkedHashMap = Tracing.registry;
                synchronized (Tracing.class) {
                }
                Locale locale = Locale.US;
                // Builds a muxer failure with code 7002; its message comes from the session's
                // timeout in milliseconds.
                PlaybackError error = new PlaybackError("Muxer error", new IllegalStateException(StringFormatter.format(timeoutMs, "Abort: no output sample written in the last ", " milliseconds. DebugTrace: \"Tracing disabled\"")), 7002, 0);
                ExportPipeline pipeline = session.pipeline;
                // The error goes to the pipeline listener when a pipeline exists; otherwise it is
                // reported with a new muxer event.
                if (pipeline != null) {
                    pipeline.listener.fail(error);
                    return;
                } else {
                    session.reporter.report(new MuxerEvent().build(), error);
                    return;
                }
            }
            case 28: {
                TaskSource taskSource = (TaskSource) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + taskSource.intent.getAction() + " finishing.");
                // Completes the pending task with null. trySetResult leaves a source that is
                // already complete unchanged instead of throwing.
                taskSource.completionSource.trySetResult(null);
                return;
            }
            default: {
                ActionCallbackAdapter callbackAdapter = (ActionCallbackAdapter) this.target;
                ((Dispatcher) callbackAdapter.dispatcher).post(new PostTask(callbackAdapter, 3));
                return;
            }
        }
    }

}
