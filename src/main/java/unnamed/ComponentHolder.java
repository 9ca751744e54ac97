/*
 * Multipurpose base class whose int type, fixed at construction, decides what the single state
 * field holds: ad-request parameters, a bounded pool deque, an identity set, a
 * listener-to-executor map, a concurrent cache, a lock object, a scratch timeline window, a
 * measurement service, a weak view reference or a Class used to check ASN.1 objects. Most methods
 * cast state, or this, to the one type they need, so they only work on instances built with the
 * matching constructor. Player helpers also require this to be a MediaPlayerWrapper. Many hooks
 * here throw AbstractMethodError or NullPointerException, so a subclass has to override whichever
 * ones its type reaches.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.logging.Level;

public abstract class ComponentHolder implements BundleLifecycle, FetcherFactory, LogBackend, ServiceEnvironment {

    /**
     * Shared by all instances: getMd5Digest fills it lazily and afterwards returns the same digest
     * object to every caller.
     */
    public static MessageDigest md5Digest;
    /**
     * Set by every constructor; it picks which object state holds and, for type 1, switches equals
     * to reference comparison.
     */
    public final int type;
    /**
     * Untyped slot whose real class depends on type; each method casts it on use, so a class
     * mismatch surfaces as a ClassCastException at the first call.
     */
    public Object state;

    /**
     * Chooses the state object from the type code; any code not listed (for example 0, 1 or 2)
     * builds ad-request parameters with a fixed test-device id already added.
     */
    public ComponentHolder(int type) {
        this.type = type;
        switch (type) {
            case 3:
                {
                    char[] chars = ObjectUtil.CHAR_TABLE;
                    // Capacity 20 matches the cap that clearBuffer enforces when keys are returned
                    // to this pool.
                    this.state = new ArrayDeque<>(20);
                    return;
                }
            case 4:
                // Scratch window that the player helpers refill through getWindow instead of
                // allocating one per query.
                this.state = new TimelineWindow();
                return;
            case 5:
                this.state = new LinkedHashMap<>();
                return;
            case 7:
                // Identity-based set, so setInUse counts two equal but distinct objects separately
                // and matches removals by reference.
                this.state = Collections.newSetFromMap(new IdentityHashMap<>());
                return;
            case 9:
                this.state = new ByteArrayOutputStream();
                return;
            case 14:
                // Task that startAsync submits; it is built with this holder and the code 8.
                this.state = new DeferredCallable(this, 8);
                return;
            case 15:
                // Bare lock object; getMd5Digest synchronizes on it.
                this.state = new Object();
                return;
            case 18:
                this.state = new DefaultState();
                return;
            case 20:
                // Backing map for getOrCreate, which relies on putIfAbsent to settle concurrent
                // creations.
                this.state = new ConcurrentHashMap<>();
                return;
            default:
                {
                    AdRequestParams params = new AdRequestParams();
                    this.state = params;
                    ((HashSet) params.testDevices).add("B3EEABB8EE11C2BE770B684D95219ECB");
                    return;
                }
        }
    }

    /**
     * Stores a caller-built state as is, for example the Class that checkInstance tests against,
     * the BundleDelegate for the lifecycle callbacks or the ResourceDecoder used by build.
     */
    public ComponentHolder(Object state, int type) {
        this.type = type;

        this.state = state;
    }

    /**
     * Leaves state null and does not keep the boolean, so only methods that never read state work
     * on such an instance.
     */
    public ComponentHolder(int type, boolean isMutable) {
        this.type = type;
    }

    public ComponentHolder(View view) {
        this.type = 16;
        // Weak reference, so holding this does not keep the view alive; get() can return null once
        // the view is collected.
        this.state = new WeakReference<>(view);
    }

    public ComponentHolder(Set set) {
        this.type = 17;
        // Listener-to-executor map shared with addListener and notifyListeners.
        this.state = new HashMap<>();
        // Takes the same monitor as the synchronized listener methods; if a listener appears in
        // several registrations, the executor of the last one iterated wins.
        synchronized (this) {
            for (ListenerRegistration registration : (Set<ListenerRegistration>) set) {
                addListener(registration.listener, registration.executor);
            }
        }
    }

    public ComponentHolder(MeasurementService service) {
        this.type = 19;
        // A null service is rejected here, so checkOnWorkerThread can read its scheduler without a
        // null check on state.
        Preconditions3.requireNonNull(service);
        this.state = service;
    }

    /**
     * Returns the number of bytes needed to encode the value as a varint.
     */
    public static int intSizeClass(int size) {
        // Worked values: 0 has 32 leading zeros, (352-288)>>>6 = 1; 127 gives (352-225)>>>6 = 1;
        // 128 gives (352-216)>>>6 = 2; any negative int has no leading zeros and gives 352>>>6 =
        // 5.
        return (352 - Integer.numberOfLeadingZeros(size) * 9) >>> 6;
    }

    /**
     * Returns the number of bytes needed to encode the value as a varint.
     */
    public static int longSizeClass(long size) {
        // Same arithmetic over 64 bits: 0 gives (640-576)>>>6 = 1, 1L<<14 has 49 leading zeros and
        // gives (640-441)>>>6 = 3, and any negative long gives 640>>>6 = 10.
        return (640 - Long.numberOfLeadingZeros(size) * 9) >>> 6;
    }

    /**
     * Throwing null raises a NullPointerException, so each of these environment accessors fails
     * unless a subclass overrides it.
     */
    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public WorkerScheduler getScheduler() {
        throw null;
    }

    @Override
    public MeasurementLogger getLogger() {
        throw null;
    }

    @Override
    public MeasurementClock getClock() {
        throw null;
    }

    @Override
    public MeasurementDefaults getDefaults() {
        throw null;
    }

    @Override
    public ResourceFetcher build(AudioRouteHandler mc) {
        // Wraps state, which must be a ResourceDecoder, in a new DecoderFetcher tagged 2; the
        // argument plays no part.
        return new DecoderFetcher((ResourceDecoder) this.state, 2);
    }

    /**
     * These three lifecycle callbacks forward the bundle unchanged to the BundleDelegate kept in
     * state.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        ((BundleDelegate) this.state).onSaveInstanceState(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((BundleDelegate) this.state).onCreate(bundle);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        ((BundleDelegate) this.state).onRestoreInstanceState(bundle);
    }

    public Asn1Primitive decodeEncoding(byte[] der) {
        // Parses the DER bytes, then has checkInstance report the result if it is not of the Class
        // held in state; the parsed object is returned after that check.
        Asn1Primitive primitive = Asn1Primitive.fromByteArray(der);
        checkInstance(primitive);
        return primitive;
    }

    /**
     * In this class both reject methods always throw IllegalStateException, so the implicit
     * explicitness 3 and 4 paths of parseTaggedObject end in that exception unless a subclass
     * overrides them.
     */
    public Asn1Primitive rejectConstructedEncoding(Asn1Sequence s) {
        throw new IllegalStateException("unexpected implicit constructed encoding");
    }

    public Asn1Primitive rejectPrimitiveEncoding(ByteArrayChunk s) {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }

    /**
     * state must hold a Class; an object outside it is reported with its runtime class name
     * through Logger3.error, while matching objects pass silently.
     */
    public void checkInstance(Asn1Primitive object) {
        if (!((Class) this.state).isInstance(object)) {
            Logger3.error("unexpected object: ".concat(object.getClass().getName()));
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Type 1 compares by reference; all other types defer to the inherited equals.
        return switch (this.type) {
            case 1 -> this == obj;
            default -> super.equals(obj);
        };
    }

    public void setMediaItem(MediaEntry mediaItem) {
        // Wraps the single item in a list and replaces the whole playlist with it, passing -1, the
        // -9223372036854775807 sentinel that getContentDuration also returns for an empty
        // timeline, and true to setMediaSourcesInternal.
        HdmiState mediaItems = ListUtil.of(mediaItem);
        MediaPlayerWrapper simpleExoPlayer = (MediaPlayerWrapper) this;
        simpleExoPlayer.verifyApplicationThread();
        ArrayList mediaSources = simpleExoPlayer.createMediaSources(mediaItems);
        // The application-thread check runs again after the sources are built, just before the
        // playlist is swapped.
        simpleExoPlayer.verifyApplicationThread();
        simpleExoPlayer.setMediaSourcesInternal(mediaSources,
                -1,
                -9223372036854775807L,
                true);
    }

    public void setContentUrl(String str) {
        Preconditions3.checkNotNull(str, "Content URL must be non-null.");
        Preconditions3.checkNotEmpty(str, "Content URL must be non-empty.");
        // After the null and empty checks, the length limit is 512 inclusive: a 513-character URL
        // throws IllegalArgumentException reporting 512 and 513.
        int length = str.length();
        Object[] variable = {512, str.length()};
        boolean z = length <= 512;
        if (!z) {
            throw new IllegalArgumentException(String.format("Content URL must not exceed %d in length.  Provided length was %d.",
                    variable));
        }
        ((AdRequestParams) this.state).contentUrl = str;
    }

    public void setNeighboringContentUrls(ArrayList arrayList) {
        // Replaces rather than appends: the stored list is cleared first, then each non-empty
        // entry is copied in order, so ["a", "", "b"] leaves ["a", "b"] and logs one warning.
        ArrayList arrayList2 = (ArrayList) ((AdRequestParams) this.state).neighboringContentUrls;
        arrayList2.clear();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String next = (String) it.next();
            if (TextUtils.isEmpty(next)) {
                Logger5.warn("neighboring content URL should not be null or empty");
            } else {
                arrayList2.add(next);
            }
        }
    }

    // Tracks objects in use; notifies when the first one is added and when the last one is removed.
    public void setInUse(Object object, boolean inUse) {
        Set objects = (Set) this.state;
        // Size is read before the change so transitions can be detected: adding to an empty set
        // fires onActive, and only a removal that actually empties a one-element set fires
        // onInactive; re-adding a present object or removing an absent one fires nothing.
        int size = objects.size();
        if (inUse) {
            objects.add(object);
            if (size == 0) {
                onActive();
                return;
            }
        } else if (objects.remove(object) && size == 1) {
            onInactive();
        }
    }

    public ListenableFuture startAsync() {
        // Each call submits the same DeferredCallable from state to TaskExecutors.DEFAULT again
        // and returns the new future.
        return TaskExecutors.DEFAULT.submit((DeferredCallable) this.state);
    }

    public Object getOrCreate(CacheKey key, EntryList entries) {
        // Fast path: an existing value is returned without calling createValue.
        ConcurrentHashMap cache = (ConcurrentHashMap) this.state;
        Object existing = cache.get(key);
        if (existing != null) {
            return existing;
        }
        Object created = createValue();
        // If two threads race, putIfAbsent keeps the first value: the loser returns the winner's
        // value and drops its own object, and only the winner clears entries equal to
        // SharedValues.SENTINEL.
        Object previous = cache.putIfAbsent(key, created);
        if (previous == null) {
            int count = entries.size();
            for (int i = 0; i < count; i++) {
                if (SharedValues.SENTINEL.equals(entries.get(i))) {
                    entries.clearAt(i);
                }
            }
            return created;
        }
        return previous;
    }

    public MessageDigest getMd5Digest() {
        MessageDigest digest;
        // Locks on state, the type 15 lock object. The static digest is created only while it is
        // still null, by calling MessageDigest.getInstance in two loop passes that swallow
        // NoSuchAlgorithmException, so a failed lookup returns null.
        synchronized (this.state) {
            digest = ComponentHolder.md5Digest;
            if (digest == null) {
                for (int i = 0; i < 2; i++) {
                    try {
                        ComponentHolder.md5Digest = MessageDigest.getInstance("MD5");
                    } catch (NoSuchAlgorithmException e) {
                    }
                }
                return ComponentHolder.md5Digest;
            }
        }
        return digest;
    }

    public void addCustomTargeting(String key, String value) {
        // A comma only triggers a warning and the value is still stored, so "a,b" is sent as
        // given, and per the warning the server reads it as two values.
        if (!TextUtils.isEmpty(value) && value.contains(",")) {
            int length = value.length();
            Logger5.warn(new StringBuilder(length + 108).append("Value ").append(value)
                    .append(" contains invalid character ',' (comma). The server will parse it as a list of comma-separated values.")
                    .toString());
        }
        ((Bundle) ((AdRequestParams) this.state).customTargeting).putString(key, value);
    }

    public void handleError(RuntimeException error, LogEntry data) {
        // Only the error goes to the Android log under the fixed tag; the entry that failed is not
        // logged.
        Log.e("AbstractAndroidBackend", "Internal logging error", error);
    }

    public ComponentHolder addAdMobExtras(Bundle bundle) {
        AdRequestParams hgVar = (AdRequestParams) this.state;
        ((Bundle) hgVar.networkExtras).putBundle(AdMobAdapter.class.getName(), bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((HashSet) hgVar.testDevices).remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        // Returns self(), which throws AbstractMethodError in this class unless a subclass
        // overrides it.
        return self();
    }

    /**
     * Removes every playlist entry and computes masked playback info before the internal player
     * handles the change; nothing happens when the list is already empty.
     */
    public void clearMediaItems() {
        MediaPlayerWrapper player = (MediaPlayerWrapper) this;
        player.verifyApplicationThread();
        ArrayList holders = player.mediaSourceHolders;
        int size = holders.size();
        // toIndex always equals size here, so the range removed is the whole list [0, size).
        int toIndex = Math.min(Integer.MAX_VALUE, size);
        if (size > 0 && toIndex != 0) {
            PlaybackSnapshot oldInfo = player.playbackInfo;
            int currentIndex = player.getCurrentWindowIndexInternal(oldInfo);
            long contentPositionMs = player.getContentPositionInternal(oldInfo);
            MediaTimeline oldTimeline = oldInfo.timeline;
            player.pendingOperationAcks++;
            // Removing from the end keeps the indices of entries not yet removed unchanged.
            for (int i = toIndex - 1; i >= 0; i--) {
                holders.remove(i);
            }
            RandomShuffleOrder oldOrder = player.shuffleOrder;
            int[] shuffled = oldOrder.shuffled;
            // Drops shuffle entries that pointed at removed items and shifts the rest down by
            // toIndex; with toIndex 2, [3, 0, 2, 1] becomes [1, 0], and negative entries are kept
            // as is.
            int[] newShuffled = new int[shuffled.length - toIndex];
            int removedCount = 0;
            for (int i = 0; i < shuffled.length; i++) {
                int index = shuffled[i];
                if (index >= 0 && index < toIndex) {
                    removedCount++;
                } else {
                    int target = i - removedCount;
                    if (index >= 0) {
                        index -= toIndex;
                    }
                    newShuffled[target] = index;
                }
            }
            // The new order seeds its Random from the old order's Random, so the chain of shuffles
            // stays tied to the original seed.
            player.shuffleOrder = new RandomShuffleOrder(newShuffled, new Random(oldOrder.random.nextLong()));
            MediaListTimeline newTimeline = new MediaListTimeline(holders, player.shuffleOrder);
            Pair positionPair;
            // With both timelines non-empty, the old content position is mapped to a period. If
            // that period is gone, resolveSubsequentPeriod picks a following one by repeat and
            // shuffle mode and playback masks to that window's default position, or to index -1
            // with the sentinel if none exists.
            if (!oldTimeline.isEmpty() && !newTimeline.isEmpty()) {
                positionPair = oldTimeline.getPeriodPositionUs((TimelineWindow) player.state, player.period, currentIndex,
                        TimeUtil.msToUs(contentPositionMs));
                Object periodUid = positionPair.first;
                if (newTimeline.getIndexOfPeriod(periodUid) == -1) {
                    TimelineWindow window = (TimelineWindow) player.state;
                    int repeatMode = player.repeatMode;
                    boolean shuffleModeEnabled = player.shuffleModeEnabled;
                    int nextIndex = PlayerInternals.resolveSubsequentPeriod(window, player.period, repeatMode,
                            shuffleModeEnabled, periodUid, oldTimeline, newTimeline);
                    if (nextIndex != -1) {
                        TimelineWindow nextWindow = (TimelineWindow) player.state;
                        newTimeline.getWindow(nextIndex, nextWindow, 0L);
                        positionPair = player.maskWindowPositionMsOrGetPeriodPositionUs(newTimeline, nextIndex,
                                TimeUtil.usToMs(nextWindow.defaultPositionUs));
                    } else {
                        positionPair = player.maskWindowPositionMsOrGetPeriodPositionUs(newTimeline, -1,
                                -9223372036854775807L);
                    }
                }
            } else {
                long unsetTime = -9223372036854775807L;
                // Otherwise, clearing a non-empty playlist masks to index -1 with the sentinel
                // position, while an already empty old timeline keeps the current index and
                // content position.
                boolean isCleared = !oldTimeline.isEmpty() && newTimeline.isEmpty();
                positionPair = player.maskWindowPositionMsOrGetPeriodPositionUs(newTimeline,
                        isCleared ? -1 : currentIndex, !isCleared ? contentPositionMs : unsetTime);
            }
            PlaybackSnapshot newInfo = player.maskTimelineAndPosition(oldInfo, newTimeline, positionPair);
            int playbackState = newInfo.playbackState;
            // If the removed range held the current item, the masked state is neither 1 nor 4, and
            // no following period exists, the masked state is forced to 4.
            if (playbackState != 1 && playbackState != 4 && currentIndex >= 0 && currentIndex < toIndex) {
                Object oldPeriodUid = oldInfo.periodId.periodUid;
                TimelineWindow window = (TimelineWindow) player.state;
                int repeatMode = player.repeatMode;
                boolean shuffleModeEnabled = player.shuffleModeEnabled;
                if (PlayerInternals.resolveSubsequentPeriod(window, player.period, repeatMode, shuffleModeEnabled,
                        oldPeriodUid, oldTimeline, newTimeline) == -1) {
                    newInfo = MediaPlayerWrapper.maskPlaybackState(newInfo, 4);
                }
            }
            RandomShuffleOrder shuffleOrder = player.shuffleOrder;
            // Posts message 20 with the range 0..toIndex and the new shuffle order to the internal
            // player; the local update follows and flags whether the period uid changed.
            player.internalPlayer.handler.obtainMessage(20, 0, toIndex, shuffleOrder).sendToTarget();
            player.updatePlaybackInfo(newInfo, 0, !newInfo.periodId.periodUid.equals(player.playbackInfo.periodId.periodUid),
                    4, player.getCurrentPositionUsInternal(newInfo), -1, false);
        }
    }

    public long getContentDuration() {
        // Uses state as the scratch TimelineWindow; an empty timeline yields the sentinel,
        // otherwise the current window's duration is converted from microseconds to milliseconds.
        MediaPlayerWrapper player = (MediaPlayerWrapper) this;
        MediaTimeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -9223372036854775807L;
        }
        return TimeUtil.usToMs(timeline.getWindow(player.getCurrentMediaItemIndex(), (TimelineWindow) this.state, 0L).durationUs);
    }

    /**
     * When declaredExplicit is set, the tagged object must be explicit. Otherwise explicitness 1
     * is rejected, 3 and 4 go to the reject hooks, and any other value is checked against the
     * Class in state. Mismatches are reported through Logger3.error and yield null.
     */
    public Asn1Primitive parseTaggedObject(TaggedObject taggedObject, boolean declaredExplicit) {
        TagChecks.validate(taggedObject);
        int explicitness = taggedObject.explicitness;
        Asn1Encodable baseObject = taggedObject.object;
        Asn1Primitive primitive;
        String message;
        if (declaredExplicit) {
            if (taggedObject.isExplicit()) {
                primitive = baseObject.toPrimitive();
                checkInstance(primitive);
                checkInstance(primitive);
                return primitive;
            }
            message = "object implicit - explicit expected.";
        } else {
            if (1 != explicitness) {
                primitive = baseObject.toPrimitive();
                if (explicitness != 3) {
                    if (explicitness != 4) {
                        checkInstance(primitive);
                    } else if (primitive instanceof Asn1Sequence) {
                        primitive = rejectConstructedEncoding((Asn1Sequence) primitive);
                    } else {
                        primitive = rejectPrimitiveEncoding((ByteArrayChunk) primitive);
                    }
                } else {
                    // Rebuild the content as a sequence of the tagged object's encoding.
                    Asn1Sequence sequence;
                    TaggedSequence taggedSequence;
                    // Encoding 0 wraps the primitive directly; encoding 1 and any other value
                    // build a TaggedSequence with variant 0 or 1 and reset contentsLength to -1.
                    switch (taggedObject.encoding) {
                        case 0:
                            sequence = new WrappedSequence(primitive);
                            break;
                        case 1:
                            taggedSequence = new TaggedSequence(primitive, 0);
                            sequence = taggedSequence;
                            taggedSequence.contentsLength = -1;
                            break;
                        default:
                            taggedSequence = new TaggedSequence(primitive, 1);
                            sequence = taggedSequence;
                            taggedSequence.contentsLength = -1;
                            break;
                    }
                    primitive = rejectConstructedEncoding(sequence);
                }
                checkInstance(primitive);
                return primitive;
            }
            message = "object explicit - implicit expected.";
        }
        Logger3.error(message);
        return null;
    }

    /**
     * Performs only the application-thread check; the seek helpers call it whenever they find no
     * target, so a seek that does nothing still runs that check.
     */
    public void ignoreSeek() {
        ((MediaPlayerWrapper) this).verifyApplicationThread();
    }

    public boolean isCommandAvailable(int command) {
        MediaPlayerWrapper player = (MediaPlayerWrapper) this;
        player.verifyApplicationThread();
        // Reads the bit for the command code from the available-commands flag set, after the
        // thread check.
        return player.availableCommands.flagSet.flags.get(command);
    }

    /**
     * These three queries share state as the scratch window and return false for an empty timeline
     * before touching it.
     */
    public boolean isCurrentMediaItemDynamic() {
        MediaPlayerWrapper player = (MediaPlayerWrapper) this;
        MediaTimeline timeline = player.getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), (TimelineWindow) this.state, 0L).isDynamic;
    }

    public boolean isCurrentMediaItemLive() {
        MediaPlayerWrapper player = (MediaPlayerWrapper) this;
        MediaTimeline timeline = player.getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), (TimelineWindow) this.state, 0L).isLive();
    }

    public boolean isCurrentMediaItemSeekable() {
        MediaPlayerWrapper player = (MediaPlayerWrapper) this;
        MediaTimeline timeline = player.getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), (TimelineWindow) this.state, 0L).isSeekable;
    }

    public boolean isPlaying() {
        MediaPlayerWrapper player = (MediaPlayerWrapper) this;
        // True only in playback state 3 with play-when-ready on and suppression reason 0; if any
        // one of these fails, the result is false.
        return player.getPlaybackState() == 3 && player.getPlayWhenReady() && player.getPlaybackSuppressionReason() == 0;
    }

    public void clearBuffer(PoolKey key) {
        ArrayDeque arrayDeque = (ArrayDeque) this.state;
        // Caps the pool at 20: a key returned while 20 are already queued is dropped.
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(key);
        }
    }

    /**
     * Synchronized with notifyListeners; adding a listener that is already present replaces its
     * executor.
     */
    public synchronized void addListener(Object obj, Executor executor) {
        ((HashMap) this.state).put(obj, executor);
    }

    public synchronized void notifyListeners(ListenerAction action) {
        // Each listener is wrapped with the action in a ListenerRunnable and handed to its own
        // executor; the loop holds this holder's lock, so an executor that runs tasks inline
        // executes listener code under that lock.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.state).entrySet()) {
            Object listener = entry.getKey();
            ((Executor) entry.getValue()).execute(new ListenerRunnable(23, action, listener));
        }
    }

    /**
     * pause and play both pass 1 to updatePlayWhenReady and differ only in the boolean.
     */
    public void pause() {
        MediaPlayerWrapper player = (MediaPlayerWrapper) this;
        player.verifyApplicationThread();
        player.updatePlayWhenReady(1, false);
    }

    public void play() {
        MediaPlayerWrapper player = (MediaPlayerWrapper) this;
        player.verifyApplicationThread();
        player.updatePlayWhenReady(1, true);
    }

    public void seekToCurrentItem(int seekCommand, long positionMs) {
        // seekCommand is not used; the seek stays on the current item at the given position.
        seekTo(((MediaPlayerWrapper) this).getCurrentMediaItemIndex(), positionMs, false);
    }

    /**
     * During ad playback or with an empty timeline this does nothing but the thread check.
     */
    public void seekToNext() {
        MediaPlayerWrapper player = (MediaPlayerWrapper) this;
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            MediaTimeline timeline = player.getCurrentTimeline();
            int nextIndex;
            if (timeline.isEmpty()) {
                nextIndex = -1;
            } else {
                int currentIndex = player.getCurrentMediaItemIndex();
                player.verifyApplicationThread();
                int repeatMode = player.repeatMode;
                // Repeat mode 1 is replaced by 0 for this lookup; other modes pass through
                // unchanged.
                int mode = repeatMode == 1 ? 0 : repeatMode;
                player.verifyApplicationThread();
                nextIndex = timeline.getNextWindowIndex(currentIndex, mode, player.shuffleModeEnabled);
            }
            if (nextIndex != -1) {
                // The next index is computed again here. If it equals the current index, the seek
                // goes to that item's default position with the repeating flag true; otherwise it
                // is a plain seek to the target.
                MediaTimeline currentTimeline = player.getCurrentTimeline();
                int targetIndex;
                if (currentTimeline.isEmpty()) {
                    targetIndex = -1;
                } else {
                    int currentIndex = player.getCurrentMediaItemIndex();
                    player.verifyApplicationThread();
                    int repeatMode = player.repeatMode;
                    int mode = repeatMode == 1 ? 0 : repeatMode;
                    player.verifyApplicationThread();
                    targetIndex = currentTimeline.getNextWindowIndex(currentIndex, mode, player.shuffleModeEnabled);
                }
                if (targetIndex == -1) {
                    ignoreSeek();
                    return;
                }
                if (targetIndex == player.getCurrentMediaItemIndex()) {
                    seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true);
                    return;
                }
                seekTo(targetIndex, -9223372036854775807L, false);
                return;
            }
            // Without a next item, a live dynamic item is sought back to its own default position;
            // any other case is ignored.
            if (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()) {
                seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, false);
                return;
            }
            ignoreSeek();
            return;
        }
        ignoreSeek();
    }

    public void seekToOffset(int seekCommand, long offsetMs) {
        MediaPlayerWrapper player = (MediaPlayerWrapper) this;
        // Clamps the target into [0, duration]: at 58000 ms with +5000 and a 60000 ms duration the
        // target is 60000; at 3000 ms with -10000 it is 0. The sentinel duration skips the upper
        // bound.
        long positionMs = player.getCurrentPosition() + offsetMs;
        long durationMs = player.getDuration();
        seekToCurrentItem(seekCommand,
                Math.max(durationMs != -9223372036854775807L ? Math.min(positionMs, durationMs) : positionMs, 0L));
    }

    /**
     * During ad playback or with an empty timeline only the thread check runs.
     */
    public void seekToPrevious() {
        MediaPlayerWrapper player = (MediaPlayerWrapper) this;
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            MediaTimeline timeline = player.getCurrentTimeline();
            int previousIndex;
            if (timeline.isEmpty()) {
                previousIndex = -1;
            } else {
                int currentIndex = player.getCurrentMediaItemIndex();
                player.verifyApplicationThread();
                int repeatMode = player.repeatMode;
                int mode = repeatMode == 1 ? 0 : repeatMode;
                player.verifyApplicationThread();
                previousIndex = timeline.getPreviousWindowIndex(currentIndex, mode, player.shuffleModeEnabled);
            }
            boolean hasPrevious = previousIndex != -1;
            // A live item that cannot be sought jumps to the previous item if one exists and
            // otherwise does nothing.
            if (isCurrentMediaItemLive() && !isCurrentMediaItemSeekable()) {
                if (hasPrevious) {
                    MediaTimeline currentTimeline = player.getCurrentTimeline();
                    int targetIndex;
                    if (currentTimeline.isEmpty()) {
                        targetIndex = -1;
                    } else {
                        int currentIndex = player.getCurrentMediaItemIndex();
                        player.verifyApplicationThread();
                        int repeatMode = player.repeatMode;
                        int mode = repeatMode == 1 ? 0 : repeatMode;
                        player.verifyApplicationThread();
                        targetIndex = currentTimeline.getPreviousWindowIndex(currentIndex, mode, player.shuffleModeEnabled);
                    }
                    if (targetIndex == -1) {
                        ignoreSeek();
                        return;
                    }
                    if (targetIndex == player.getCurrentMediaItemIndex()) {
                        seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true);
                        return;
                    }
                    seekTo(targetIndex, -9223372036854775807L, false);
                    return;
                }
                ignoreSeek();
                return;
            }
            if (hasPrevious) {
                long positionMs = player.getCurrentPosition();
                player.verifyApplicationThread();
                // Within maxSeekToPreviousPositionMs of the start it goes to the previous item;
                // later, or with no previous item, it restarts the current one at 0. With a 3000
                // ms limit, 2000 ms goes back and 5000 ms restarts.
                if (positionMs <= player.maxSeekToPreviousPositionMs) {
                    MediaTimeline currentTimeline = player.getCurrentTimeline();
                    int targetIndex;
                    if (currentTimeline.isEmpty()) {
                        targetIndex = -1;
                    } else {
                        int currentIndex = player.getCurrentMediaItemIndex();
                        player.verifyApplicationThread();
                        int repeatMode = player.repeatMode;
                        int mode = repeatMode == 1 ? 0 : repeatMode;
                        player.verifyApplicationThread();
                        targetIndex = currentTimeline.getPreviousWindowIndex(currentIndex, mode, player.shuffleModeEnabled);
                    }
                    if (targetIndex == -1) {
                        ignoreSeek();
                        return;
                    }
                    if (targetIndex == player.getCurrentMediaItemIndex()) {
                        seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true);
                        return;
                    }
                    seekTo(targetIndex, -9223372036854775807L, false);
                    return;
                }
            }
            seekToCurrentItem(7, 0L);
            return;
        }
        ignoreSeek();
    }

    public void checkOnWorkerThread() {
        // state must be the MeasurementService from the type 19 constructor; its scheduler is
        // checked for initialization before the thread check.
        WorkerScheduler scheduler = ((MeasurementService) this.state).scheduler;
        MeasurementService.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
    }

    void checkRemainingBytes() {
        // A positive remaining() means fewer bytes were written than expected, a negative one
        // means more, and zero passes silently; it is queried a second time for the negative test.
        int i = this.remaining();
        if (i > 0) {
            Logger3.error("Did not write as much data as expected.");
        } else {
            if (this.remaining() >= 0) {
                return;
            }

            Logger3.error("Wrote more data than expected.");
        }
    }

    /**
     * Every method from here to the end throws AbstractMethodError in this class, so a subclass
     * has to override each one it reaches; createValue, for example, is called by getOrCreate on
     * every cache miss.
     */
    public Object createValue() { throw new AbstractMethodError(); }

    public void flush() { throw new AbstractMethodError(); }

    public void write(byte[] bytes, int offset, int length) { throw new AbstractMethodError(); }

    public void writeTag(int fieldNumber, int wireType) { throw new AbstractMethodError(); }

    public boolean isLoggable(Level level) { throw new AbstractMethodError(); }

    public void writeInt32(int fieldNumber, int value) { throw new AbstractMethodError(); }

    public void writeUInt64(int fieldNumber, long value) { throw new AbstractMethodError(); }

    public void log(LogEntry data) { throw new AbstractMethodError(); }

    public void writeUInt32(int fieldNumber, int value) { throw new AbstractMethodError(); }

    public void writeFixed32(int fieldNumber, int value) { throw new AbstractMethodError(); }

    public void process(WorkItem item) { throw new AbstractMethodError(); }

    public void writeFixed64(int fieldNumber, long value) { throw new AbstractMethodError(); }

    public void writeInt64(int fieldNumber, long value) { throw new AbstractMethodError(); }

    public int getTotalBytesWritten() { throw new AbstractMethodError(); }

    public void writeBool(int fieldNumber, boolean value) { throw new AbstractMethodError(); }

    public int getPosition() { throw new AbstractMethodError(); }

    public void writeString(int fieldNumber, String value) { throw new AbstractMethodError(); }

    public void writeBytes(int fieldNumber, ByteSequence value) { throw new AbstractMethodError(); }

    public String getLoggerName() { throw new AbstractMethodError(); }

    public void writeBytesNoTag(ByteSequence value) { throw new AbstractMethodError(); }

    public boolean isDeterministic() { throw new AbstractMethodError(); }

    public void writeRawBytes(byte[] bytes, int length) { throw new AbstractMethodError(); }

    /**
     * setInUse calls onActive when the first object arrives and onInactive when the last one
     * leaves.
     */
    public void onActive() { throw new AbstractMethodError(); }

    public void reset() { throw new AbstractMethodError(); }

    public void onInactive() { throw new AbstractMethodError(); }

    public void writeMessageNoTag(SerializableMessage message) { throw new AbstractMethodError(); }

    public void writeByte(byte value) { throw new AbstractMethodError(); }

    public ResultHolder getResult() { throw new AbstractMethodError(); }

    public void writeInt32NoTag(int value) { throw new AbstractMethodError(); }

    public void writeUInt32NoTag(int value) { throw new AbstractMethodError(); }

    public int getLimit() { throw new AbstractMethodError(); }

    public void writeFixed32NoTag(int value) { throw new AbstractMethodError(); }

    /**
     * checkRemainingBytes reads this twice and reports according to its sign.
     */
    public int remaining() { throw new AbstractMethodError(); }

    public void writeUInt64NoTag(long value) { throw new AbstractMethodError(); }

    public void writeFixed64NoTag(long value) { throw new AbstractMethodError(); }

    /**
     * The seek helpers above all end here; the boolean is true only when a next or previous lookup
     * resolved to the current item.
     */
    public void seekTo(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) { throw new AbstractMethodError(); }

    public void writeStringNoTag(String value) { throw new AbstractMethodError(); }

    /**
     * addAdMobExtras returns whatever this yields.
     */
    public ComponentHolder self() { throw new AbstractMethodError(); }

    public void checkOnClientSide() { throw new AbstractMethodError(); }
}
