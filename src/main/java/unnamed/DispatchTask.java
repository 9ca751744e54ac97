/*
 * Runs many unrelated background jobs through one Runnable. The kind chosen at construction
 * selects a branch in run, and the untyped slots first, second and third carry that branch's
 * inputs, each cast back to the type the branch expects. Callers must pair a kind with objects of
 * matching types or the casts fail with ClassCastException. The default branch creates a kind 16
 * task itself to finish a work runner it launched, and kinds 6 and 16 delegate to private helpers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.window.SurfaceSyncGroup;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.PeerChatActivity;

public final class DispatchTask implements Runnable {
    /**
     * Branch selector for run: 0 through 17 each have their own case, and any other value runs the
     * work-start default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the slots unchecked; nothing tests that they suit the kind until run casts them.
     */
    public DispatchTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes the kind at 3, which schedules an outbound event on the backend named by the route.
     */
    public DispatchTask(BackendScheduler scheduler, BackendRoute route, ErrorReporter errorReporter, OutboundEvent event) {
        this.kind = 3;
        this.first = scheduler;
        this.second = route;
        this.third = event;
    }

    /**
     * Kind 6 creates the emoji config for the loader's context, gives the thread pool to the font
     * metadata loader, and starts a load whose callback holds the same pool. A missing config
     * becomes a RuntimeException. Any throwable from these steps is reported to the callback, and
     * the pool is shut down.
     */
    private final void loadEmojiFont() {
        EmojiFontLoader fontLoader = (EmojiFontLoader) this.first;
        Preconditions2 callback = (Preconditions2) this.second;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
        try {
            EmojiConfig config = EmojiConfigFactory.create(fontLoader.context);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            FontMetadataLoader metadataLoader = (FontMetadataLoader) ((MetadataLoader) config.loader);
            // The executor is assigned under the loader's lock and before load is started.
            synchronized (metadataLoader.lock) {
                metadataLoader.executor = threadPoolExecutor;
            }
            ((MetadataLoader) config.loader).load(new LoadCallback(callback, threadPoolExecutor));
        } catch (Throwable th) {
            callback.onFailure(th);
            threadPoolExecutor.shutdown();
        }
    }

    /**
     * Kind 16 runs as a listener when a launched work future completes. It reads the Boolean
     * result as the reschedule flag, detaches the runner from the scheduler, and tells every
     * execution listener the work id and the flag.
     */
    private final void rescheduleAndNotify() {
        boolean reschedule;
        Scheduler scheduler = (Scheduler) this.first;
        FutureWrapper futureWrapper = (FutureWrapper) this.second;
        WorkRunner runner = (WorkRunner) this.third;
        scheduler.getClass();
        try {
            // An interrupt or a failed execution counts as reschedule = true; a completed result
            // of false means no reschedule.
            Boolean result = (Boolean) futureWrapper.future.get();
            reschedule = result.booleanValue();
        } catch (InterruptedException e) {
            reschedule = true;
        } catch (ExecutionException e2) {
            reschedule = true;
        }
        synchronized (scheduler.lock) {
            WorkId id = MessageFormatter.idOf(runner.workSpec);
            String workSpecId = id.workSpecId;
            // Removes the entry only while it still maps to this runner, so a different runner
            // registered under the same work spec id stays in place.
            if (((WorkRunner) scheduler.getWorker(workSpecId)) == runner) {
                scheduler.removeWorker(workSpecId);
            }
            CoroutineOwner.get().debug(Scheduler.TAG, Scheduler.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
            // Listeners are called in list order while the scheduler lock is held. The size is
            // read once before the loop starts.
            ArrayList listeners = scheduler.listeners;
            int size = listeners.size();
            int index = 0;
            while (index < size) {
                Object listener = listeners.get(index);
                index++;
                ((ExecutionListener) listener).onExecuted(id, reschedule);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 delivers the payload and its info to the handle's receiver, unless the
                // handle has been cancelled by the time this runs.
                DeliveryHandle deliveryHandle = (DeliveryHandle) this.first;
                Object payload = this.second;
                DeliveryInfo deliveryInfo = (DeliveryInfo) this.third;
                if (!deliveryHandle.cancelled) {
                    deliveryHandle.receiver.deliver(payload, deliveryInfo);
                }
                return;
            case 1:
                // Kind 1 flushes and releases the audio track on this thread. The finally block
                // runs whether or not release throws.
                AudioTrack audioTrack = (AudioTrack) this.first;
                Handler handler = (Handler) this.second;
                ReleaseListener releaseListener = (ReleaseListener) this.third;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // Notifies the release listener through the handler only if the handler's
                    // looper thread is still alive; otherwise the notification is skipped.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new DelayedTask(releaseListener, 7));
                    }
                    // Decrements the shared pending-release count under its lock. At zero, it
                    // shuts down the release executor and clears the static reference. Example:
                    // with 2 pending, this release leaves 1 and the executor keeps running; the
                    // next release leaves 0 and shuts it down.
                    synchronized (AudioTrackReleaser.releaseLock) {
                        int remaining = AudioTrackReleaser.pendingReleaseCount - 1;
                        AudioTrackReleaser.pendingReleaseCount = remaining;
                        if (remaining == 0) {
                            ExecutorService executorService = AudioTrackReleaser.releaseExecutor;
                            executorService.getClass();
                            executorService.shutdown();
                            AudioTrackReleaser.releaseExecutor = null;
                        }
                    }
                }
            case 2:
                // Kind 2 queries the work spec ids matching the tag and cancels each one on the
                // work target. The getClass calls fail fast with NullPointerException on a null
                // DAO or tag.
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String tag = (String) this.second;
                WorkTarget workTarget = (WorkTarget) this.third;
                WorkDao workDao = workDatabase.w();
                workDao.getClass();
                tag.getClass();
                for (String workSpecId : (List<String>) FontProviderBase.runQuery(workDao.database, true, false, new DaoQuery(tag, 11))) {
                    WorkCanceller.cancel(workTarget, workSpecId);
                }
                return;
            case 3:
                // Kind 3 looks up the backend registered under the route's name. An unknown name
                // only logs a warning, and the event is dropped.
                String backendName = ((BackendRoute) this.second).backendName;
                OutboundEvent outboundEvent = (OutboundEvent) this.third;
                BackendScheduler backendScheduler = (BackendScheduler) this.first;
                backendScheduler.getClass();
                try {
                    DecoratingBackend backend = (DecoratingBackend) backendScheduler.registry.backendFor(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        BackendScheduler.LOGGER.warning(message);
                        new IllegalArgumentException(message);
                        return;
                    }
                    // The backend decorates the event, and the guard runs the wrapped task with
                    // the scheduler and the route. An exception from lookup or scheduling is
                    // logged with its message and not rethrown.
                    backendScheduler.guard.runGuarded(new MultiTaskWrapper(0, backendScheduler, (BackendRoute) this.second, backend.decorate(outboundEvent)));
                    return;
                } catch (Exception e) {
                    BackendScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
                    return;
                }
            case 4:
                // Kind 4 ends the container's view transition first, then signals the animation
                // completion.
                ContainerTransition transition = (ContainerTransition) this.first;
                View view = (View) this.second;
                AnimationCompletion completion = (AnimationCompletion) this.third;
                transition.container.endViewTransition(view);
                completion.complete();
                return;
            case 5:
                // Kind 5 prefetches a video for the education feed into its cache. With a uri, it
                // builds a caching source from the shared factory and reads the spec for that uri
                // and cache key. A failed read removes the key from both the in-flight and queued
                // sets. After a successful read, or when the uri is null and nothing is read, the
                // key is added to the queued set.
                EducationFeedPrefetcher educationPrefetcher = (EducationFeedPrefetcher) this.first;
                Uri educationUri = (Uri) this.second;
                String educationKey = (String) this.third;
                EducationVideoFeedActivity educationVideoFeedActivity = educationPrefetcher.activity;
                Set educationQueued = educationVideoFeedActivity.queuedCacheKeys;
                try {
                    Context applicationContext = educationVideoFeedActivity.getApplicationContext();
                    DataSource2 educationUpstream = null;
                    if (educationUri != null) {
                        // The cache is initialized before the static factory is read. The upstream
                        // source stays null when the factory has no upstream factory.
                        EducationVideoCache.ensureInitialized(applicationContext);
                        CachedSourceFactory educationFactory = EducationVideoCache.sourceFactory;
                        ApiDescriptor educationUpstreamFactory = (ApiDescriptor) educationFactory.upstreamFactory;
                        if (educationUpstreamFactory != null) {
                            educationUpstream = educationUpstreamFactory.createDataSource();
                        }
                        CachingSource educationSource = educationFactory.createDataSource(educationUpstream, educationFactory.cache);
                        Map educationHeaders = Collections.EMPTY_MAP;
                        // The cache key and empty headers travel with the uri in the spec that the
                        // reader fetches.
                        DataSpec educationSpec = new DataSpec(educationUri, 0L, 1, null, educationHeaders, 0L, 4194304L, educationKey, 0);
                        try {
                            new ChunkedStreamReader(educationSource, educationSpec).fetch();
                        } catch (Exception e) {
                            educationVideoFeedActivity.inFlightCacheKeys.remove(educationKey);
                            educationQueued.remove(educationKey);
                            return;
                        }
                    }
                    educationQueued.add(educationKey);
                    return;
                } catch (Exception e) {
                    // Failures before the read, such as cache setup, clear the key from both sets
                    // just as a failed read does.
                    educationVideoFeedActivity.inFlightCacheKeys.remove(educationKey);
                    educationQueued.remove(educationKey);
                    return;
                }
            case 6:
                loadEmojiFont();
                return;
            case 7:
                // Kind 7 lets the messaging service handle the intent. The task is then completed
                // with a null result in finally, so it completes even when handling throws.
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.first;
                Intent intent = (Intent) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                try {
                    firebaseMessagingService.b(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            case 8:
                // Kind 8 writes a batch of mutations locally and queues them for sending. It
                // requires the coordinator to be listening, collects the mutated keys into a set
                // where duplicates collapse, and runs the local write as one persistence
                // transaction stamped with the current time.
                ConfigBuilder configBuilder = (ConfigBuilder) this.first;
                List mutations = (List) this.second;
                TaskCompletionSource writeCompletion = (TaskCompletionSource) this.third;
                WriteCoordinator coordinator = (WriteCoordinator) configBuilder.coordinator;
                coordinator.assertListening("writeMutations");
                LocalCache localCache = (LocalCache) coordinator.localCache;
                Date date = new Date();
                FirestoreTimestamp firestoreTimestamp = new FirestoreTimestamp(date);
                HashSet keys = new HashSet();
                Iterator it = mutations.iterator();
                while (it.hasNext()) {
                    keys.add(((PendingMutation) it.next()).key);
                }
                WriteResult writeResult = (WriteResult) ((TransactionOwner) localCache.persistence).runTransaction("Locally write mutations", new WriteMutationsTask(localCache, keys, mutations, firestoreTimestamp));
                int batchId = writeResult.batchId;
                // Stores the caller's completion under the new batch id in the current user's
                // callback map, creating that map on first use. This happens before changes are
                // emitted and writes are pumped.
                HashMap userCallbacks = (HashMap) coordinator.userCallbacks;
                Map callbacks = (Map) userCallbacks.get((UserIdentity) coordinator.currentUser);
                if (callbacks == null) {
                    callbacks = new HashMap();
                    userCallbacks.put((UserIdentity) coordinator.currentUser, callbacks);
                }
                callbacks.put(batchId, writeCompletion);
                coordinator.emitChanges(writeResult.changes, null);
                ((RemoteSync) coordinator.remoteSync).pumpWrites();
                return;
            case 9:
                // Kind 9 follows the same prefetch flow as kind 5 for the general feed, using its
                // own cache and its own key sets.
                GeneralFeedPrefetcher generalPrefetcher = (GeneralFeedPrefetcher) this.first;
                Uri generalUri = (Uri) this.second;
                String generalKey = (String) this.third;
                GeneralVideoFeedActivity generalVideoFeedActivity = generalPrefetcher.activity;
                Set generalQueued = generalVideoFeedActivity.inFlightDownloads;
                try {
                    Context generalContext = generalVideoFeedActivity.getApplicationContext();
                    DataSource2 generalUpstream = null;
                    if (generalUri != null) {
                        GeneralVideoCache.ensureInitialized(generalContext);
                        CachedSourceFactory generalFactory = GeneralVideoCache.sourceFactory;
                        ApiDescriptor generalUpstreamFactory = (ApiDescriptor) generalFactory.upstreamFactory;
                        if (generalUpstreamFactory != null) {
                            generalUpstream = generalUpstreamFactory.createDataSource();
                        }
                        CachingSource generalSource = generalFactory.createDataSource(generalUpstream, generalFactory.cache);
                        Map generalHeaders = Collections.EMPTY_MAP;
                        DataSpec generalSpec = new DataSpec(generalUri, 0L, 1, null, generalHeaders, 0L, 4194304L, generalKey, 0);
                        try {
                            new ChunkedStreamReader(generalSource, generalSpec).fetch();
                        } catch (Exception e) {
                            generalVideoFeedActivity.prefetchingKeys.remove(generalKey);
                            generalQueued.remove(generalKey);
                            return;
                        }
                    }
                    generalQueued.add(generalKey);
                    return;
                } catch (Exception e) {
                    generalVideoFeedActivity.prefetchingKeys.remove(generalKey);
                    generalQueued.remove(generalKey);
                    return;
                }
            case 10:
                ValueHolder bitmapHolder = (ValueHolder) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                Format format = (Format) this.third;
                ((BitmapSink) bitmapHolder.value).onBitmap(bitmap, format);
                return;
            case 11:
                // Kind 11 allocates a listen target. It takes the generator's next id and advances
                // the generator by 2, so successive ids keep the same parity: nextId 4 gives this
                // target 4 and leaves 6 for the next one. The record pairs the query with that id
                // and the current sequence number.
                LocalCache targetCache = (LocalCache) this.first;
                TargetAllocation allocation = (TargetAllocation) this.second;
                QueryTarget queryTarget = (QueryTarget) this.third;
                CoroutineOwner idGenerator = (CoroutineOwner) targetCache.targetIdGenerator;
                int targetId = idGenerator.nextId;
                idGenerator.nextId = targetId + 2;
                allocation.targetId = targetId;
                long sequenceNumber = ((TransactionOwner) targetCache.persistence).sequenceTracker().currentSequenceNumber();
                TargetUsage targetUsage = TargetUsage.LISTEN;
                TargetRecord targetRecord = new TargetRecord(queryTarget, targetId, sequenceNumber, targetUsage);
                allocation.targetRecord = targetRecord;
                TargetStore targetStore = (TargetStore) targetCache.targetStore;
                // After the record is added, the store's highest target id and last sequence
                // number only grow, the target count rises by one, and the metadata is saved.
                // Example: highest id 4 and a new id 6 give a highest id of 6.
                targetStore.add(targetRecord);
                int recordTargetId = targetRecord.targetId;
                if (recordTargetId > targetStore.highestTargetId) {
                    targetStore.highestTargetId = recordTargetId;
                }
                long recordSequenceNumber = targetRecord.sequenceNumber;
                if (recordSequenceNumber > targetStore.lastSequenceNumber) {
                    targetStore.lastSequenceNumber = recordSequenceNumber;
                }
                targetStore.targetCount++;
                targetStore.saveMetadata();
                return;
            case 12:
                // Kind 12 refreshes analytics period tracking from the current queue. It stores a
                // copy of the queue; when the queue is not empty, it sets the playing period to
                // the first entry and the reading period to the given state, which must be
                // non-null.
                ListenerHub listenerHub = (ListenerHub) this.first;
                QueueSource queueSource = (QueueSource) this.second;
                ConnectionState connectionState = (ConnectionState) this.third;
                Analytics analytics = (Analytics) listenerHub.analytics;
                HdmiState queue = queueSource.currentQueue();
                PeriodTracker periodTracker = analytics.periodTracker;
                PlayerHandle player = analytics.player;
                player.getClass();
                periodTracker.queue = FrozenList.copyOf(queue);
                if (!queue.isEmpty()) {
                    periodTracker.playingPeriod = (ConnectionState) queue.get(0);
                    connectionState.getClass();
                    periodTracker.readingPeriod = connectionState;
                }
                // The current period is resolved only when none is set yet. The tracker then
                // always gets the player's current timeline.
                if (((ConnectionState) periodTracker.currentPeriod) == null) {
                    periodTracker.currentPeriod = PeriodTracker.resolveCurrentPeriod(player, (FrozenList) periodTracker.queue, (ConnectionState) periodTracker.playingPeriod, (Period) periodTracker.period);
                }
                periodTracker.updateTimeline(((MediaPlayerWrapper) player).currentTimeline());
                return;
            case 13:
                // Kind 13 sends a chat attachment. It builds a session request for the user, fills
                // in the conversation, recipient, file and message fields, and then invokes the
                // remote function with retry. If no request is built, the case ends without
                // sending.
                PeerChatActivity peerChatActivity = (PeerChatActivity) this.first;
                AttachmentPayload attachmentPayload = (AttachmentPayload) this.second;
                String messageText = (String) this.third;
                int defaultMode = PeerChatActivity.DEFAULT_MODE;
                String user = peerChatActivity.getSessionToken();
                String conversationId = peerChatActivity.conversationId;
                List recipients;
                // Recipients are used only when there is no conversation id. A null or empty id
                // sends to the single peer account number; a set id sends an empty recipient
                // array.
                if (TextUtils.isEmpty(conversationId)) {
                    recipients = Collections.singletonList(peerChatActivity.peerAccountNumber);
                } else {
                    recipients = null;
                }
                String fileName = (String) attachmentPayload.fileName;
                String mimeType = (String) attachmentPayload.mimeType;
                String base64Data = (String) attachmentPayload.base64Data;
                ChatDeleteCallback chatDeleteCallback = new ChatDeleteCallback(peerChatActivity, 2);
                JSONObject buildSessionRequest = CloudRequests.buildSessionRequest(user, chatDeleteCallback);
                if (buildSessionRequest != null) {
                    try {
                        String encodedData = "";
                        // Null inputs get defaults: an empty conversation id, the file name
                        // attachment, the generic binary mime type, empty data and an empty
                        // message.
                        if (conversationId == null) {
                            conversationId = "";
                        }
                        buildSessionRequest.put("conversationId", conversationId);
                        JSONArray jSONArray = new JSONArray();
                        if (recipients != null) {
                            for (String recipient : (List<String>) recipients) {
                                // Null and blank recipients are skipped, and the others are sent
                                // trimmed; a padded entry goes out without its spaces, and an
                                // all-space entry is dropped.
                                if (recipient != null && !recipient.trim().isEmpty()) {
                                    jSONArray.put(recipient.trim());
                                }
                            }
                        }
                        buildSessionRequest.put("recipientNumbers", jSONArray);
                        if (fileName == null) {
                            fileName = "attachment";
                        }
                        buildSessionRequest.put("fileName", fileName);
                        if (mimeType == null) {
                            mimeType = "application/octet-stream";
                        }
                        buildSessionRequest.put("mimeType", mimeType);
                        if (base64Data != null) {
                            encodedData = base64Data;
                        }
                        buildSessionRequest.put("base64Data", encodedData);
                        if (messageText == null) {
                            messageText = "";
                        }
                        buildSessionRequest.put("message", messageText);
                    } catch (JSONException e) {
                        // A JSON failure is reported to the callback, and nothing is sent.
                        chatDeleteCallback.onError("Could not prepare attachment.");
                        return;
                    }
                    CloudRequests.invokeFunctionWithRetry("chatSendAttachment", buildSessionRequest, chatDeleteCallback, 15000, 180000);
                    return;
                }
                return;
            case 14:
                // Kind 14 posts a format event for the listener with the source's current format,
                // which must be non-null.
                FormatSource formatSource = (FormatSource) this.first;
                EventQueue eventQueue = (EventQueue) this.second;
                FormatListener formatListener = (FormatListener) this.third;
                Format currentFormat = formatSource.format;
                currentFormat.getClass();
                eventQueue.post(new FormatEvent(formatListener, currentFormat));
                return;
            case 15:
                // Kind 15 acts only when the surface view has a root surface control. It creates a
                // surface sync group, stores it in the holder, and adds the root control,
                // requiring the add to succeed. It then runs the delayed refresh and applies a new
                // transaction to the root. Without a root control it does nothing.
                ValueHolder syncHolder = (ValueHolder) this.first;
                SurfaceView surfaceView = (SurfaceView) this.second;
                DelayedRefresh delayedRefresh = (DelayedRefresh) this.third;
                syncHolder.getClass();
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                if (rootSurfaceControl != null) {
                    SurfaceSyncGroup syncGroup = SyncGroupFactory.create();
                    syncHolder.value = syncGroup;
                    Preconditions2.checkState(syncGroup.add(rootSurfaceControl, new NoOpCallback(2)));
                    delayedRefresh.run();
                    SurfaceTransactions.apply(rootSurfaceControl, TransactionFactory.create());
                    return;
                }
                return;
            case 16:
                rescheduleAndNotify();
                return;
            case 17:
                // Kind 17 fills the playback session's request with the current queue and the two
                // labels. It sets the listener on the request and dispatches the built request
                // with that same listener.
                LoopState loopState = (LoopState) this.first;
                QueueSource sessionQueueSource = (QueueSource) this.second;
                SessionListener sessionListener = (SessionListener) this.third;
                ValueHolder sessionHolder = loopState.holder;
                HdmiState sessionQueue = sessionQueueSource.currentQueue();
                NamePair labels = loopState.labels;
                String firstLabel = (String) labels.first;
                String secondLabel = (String) labels.second;
                PlaybackSession playbackSession = (PlaybackSession) sessionHolder.value;
                SessionRequest sessionRequest = playbackSession.request;
                Preconditions.populate(sessionRequest, sessionQueue, firstLabel, secondLabel);
                ValueHolder sessionDispatcher = playbackSession.dispatcher;
                sessionRequest.listener = sessionListener;
                sessionDispatcher.dispatch(sessionRequest.build(), sessionListener);
                return;
            default:
                // Any other kind starts a work item for the token. It loads the work spec from the
                // database, collecting its tags into the list. A missing spec logs a warning, and
                // the id is finished as unscheduled.
                WorkStartRequest startRequest = (WorkStartRequest) this.first;
                StartToken startToken = (StartToken) this.second;
                NamePair runtimeExtras = (NamePair) this.third;
                Scheduler scheduler = (Scheduler) startRequest.scheduler;
                scheduler.getClass();
                WorkId workId = startToken.id;
                String workSpecKey = workId.workSpecId;
                ArrayList tags = new ArrayList();
                WorkPeriodItem workPeriodItem = (WorkPeriodItem) scheduler.database.n(new TaskCallable(1, scheduler, tags, workSpecKey));
                if (workPeriodItem == null) {
                    CoroutineOwner.get().warning(Scheduler.TAG, "Didn't find WorkSpec for id " + workId);
                    scheduler.finishUnscheduled(workId);
                    return;
                }
                synchronized (scheduler.lock) {
                    boolean alreadyRunning;
                    synchronized (scheduler.lock) {
                        if (scheduler.getWorker(workSpecKey) != null) {
                            alreadyRunning = true;
                        } else {
                            alreadyRunning = false;
                        }
                    }
                    // When a runner already exists for the spec, the token joins that runner's set
                    // only if its generation matches the first stored token's; otherwise the work
                    // is finished unscheduled. A stored spec whose generation differs from the
                    // token's is finished the same way: stored generation 2 with token generation
                    // 1 calls finishUnscheduled.
                    if (alreadyRunning) {
                        Set tokens = (Set) scheduler.workTokens.get(workSpecKey);
                        if (((StartToken) tokens.iterator().next()).id.generation == workId.generation) {
                            tokens.add(startToken);
                            CoroutineOwner.get().debug(Scheduler.TAG, "Work " + workId + " is already enqueued for processing");
                        } else {
                            scheduler.finishUnscheduled(workId);
                        }
                        return;
                    } else if (workPeriodItem.generation != workId.generation) {
                        scheduler.finishUnscheduled(workId);
                        return;
                    } else {
                        // Builds a runner, adding runtime extras only when they are given, and
                        // launches it on its dispatcher combined with a new job. A kind 16 task is
                        // registered on the scheduler's executor to report completion.
                        RunnerBuilder runnerBuilder = new RunnerBuilder(scheduler.context, scheduler.configuration, scheduler.taskExecutor, scheduler, scheduler.database, workPeriodItem, tags);
                        if (runtimeExtras != null) {
                            runnerBuilder.runtimeExtras = runtimeExtras;
                        }
                        WorkRunner workRunner = new WorkRunner(runnerBuilder);
                        WorkDispatcher workDispatcher = (WorkDispatcher) workRunner.executors.dispatcher;
                        JobHandle job = NetworkUtils.newJob();
                        workDispatcher.getClass();
                        FutureWrapper launched = AudioState.launchFuture(new MultiTaskWrapper(2, ContextMath.plus(workDispatcher, job), StartMode.DEFAULT, new RunWorkBlock(workRunner, null, 1)));
                        launched.future.addListener(new DispatchTask(16, scheduler, launched, workRunner), (ExecutorAdapter) scheduler.taskExecutor.executor);
                        // The runner and a token set holding only this token are registered under
                        // the lock, so a later start for the same spec is treated as already
                        // running.
                        scheduler.runningWorkers.put(workSpecKey, workRunner);
                        HashSet tokenSet = new HashSet();
                        tokenSet.add(startToken);
                        scheduler.workTokens.put(workSpecKey, tokenSet);
                    }
                }
                // Logged after the lock is released; the early returns above skip this log.
                CoroutineOwner.get().debug(Scheduler.TAG, Scheduler.class.getSimpleName() + ": processing " + workId);
                return;
        }
    }
}
