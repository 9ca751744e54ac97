/*
 * Tracks the callers that prepared one media source and manages the source's lifecycle around
 * them. prepare records a caller. On the first caller it binds the calling thread's looper and
 * runs prepareSourceInternal; later callers are enabled and handed the cached timeline at once if
 * one exists. refreshSourceInfo stores a new timeline and pushes it to every recorded caller.
 * enable and disable fire onEnabled and onDisabled only when the enabled set changes between empty
 * and non-empty, and releaseSource resets all shared state when the last caller leaves.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaSourceBase {
    /**
     * Every caller that has prepared and not yet released. Being a list, a caller passed twice is
     * kept twice, and each release removes one occurrence.
     */
    public final ArrayList sourceCallers;
    /**
     * Callers currently enabled. Changes of this set between empty and non-empty drive onEnabled
     * and onDisabled.
     */
    public final HashSet enabledCallers;
    public final ListenerRegistry mediaEventListeners;
    public final ListenerRegistry drmEventListeners;
    /**
     * Null until the first prepare, and reset to null when the last caller releases.
     */
    public Looper looper;
    public ScreenState timeline;
    public EventDispatcher playerId;

    public MediaSourceBase() {
        this.sourceCallers = new ArrayList(1);
        this.enabledCallers = new HashSet(1);
        // Both registries are built over a CopyOnWriteArrayList with an initial int of 0 and a
        // null third argument.
        this.mediaEventListeners = new ListenerRegistry(new CopyOnWriteArrayList(), 0, null);
        this.drmEventListeners = new ListenerRegistry(new CopyOnWriteArrayList(), 0, null);
    }

    public boolean isSingleWindow() {
        return true;
    }

    public ScreenState getInitialTimeline() {
        return null;
    }

    public abstract Period createPeriod(ConnectionState connectionState, BufferAllocator allocator, long j);

    public abstract MediaInfo getMediaItem();

    public abstract void maybeThrowSourceInfoRefreshError();

    public abstract void prepareSourceInternal(PrepareContext prepareContext);

    public abstract void releasePeriod(Period period);

    public abstract void releaseSourceInternal();

    public abstract void setMediaItem(MediaInfo mediaInfo);

    public final void prepare(NavigationCallback navigationCallback, PrepareContext prepareContext, EventDispatcher eventDispatcher) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        // Rejects a prepare from a looper other than the one the source was first prepared on; a
        // null looper means nothing is prepared yet.
        Preconditions2.check(looper == null || looper == myLooper);
        this.playerId = eventDispatcher;
        // Timeline snapshot taken before the caller is added, so a later caller can be given it
        // immediately instead of waiting for the next refresh.
        ScreenState screenState = this.timeline;
        ArrayList arrayList = this.sourceCallers;
        arrayList.add(navigationCallback);
        // First caller: binds the looper and adds the caller to the enabled set directly,
        // bypassing enable so onEnabled is not fired, then starts internal preparation.
        if (this.looper == null) {
            this.looper = myLooper;
            this.enabledCallers.add(navigationCallback);
            prepareSourceInternal(prepareContext);
        } else if (screenState != null) {
            enable(navigationCallback);
            navigationCallback.onSourceUpdated(this, screenState);
        }
    }

    public final void refreshSourceInfo(ScreenState timeline) {
        this.timeline = timeline;
        ArrayList arrayList = this.sourceCallers;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((NavigationCallback) arrayList.get(i)).onSourceUpdated(this, timeline);
        }
    }

    public final void enable(NavigationCallback navigationCallback) {
        // Throws NullPointerException if the source was never prepared, since looper is only set
        // in prepare.
        this.looper.getClass();
        HashSet hashSet = this.enabledCallers;
        // Emptiness is read before adding, so onEnabled fires only on the empty-to-non-empty
        // change; re-enabling a caller or enabling a second one does not fire it.
        boolean isEmpty = hashSet.isEmpty();
        hashSet.add(navigationCallback);
        if (isEmpty) {
            onEnabled();
        }
    }

    public void onEnabled() {
    }

    public final void disable(NavigationCallback navigationCallback) {
        HashSet hashSet = this.enabledCallers;
        // onDisabled fires only when this removal empties a set that had entries; removing an
        // absent caller from an already empty set does nothing.
        boolean isEmpty = hashSet.isEmpty();
        hashSet.remove(navigationCallback);
        if (!isEmpty && hashSet.isEmpty()) {
            onDisabled();
        }
    }

    public void onDisabled() {
    }

    public final void releaseSource(NavigationCallback navigationCallback) {
        ArrayList arrayList = this.sourceCallers;
        arrayList.remove(navigationCallback);
        // Last caller gone: looper, timeline, player and the enabled set are cleared so the source
        // can later be prepared again from any looper, then the subclass releases its resources.
        if (arrayList.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledCallers.clear();
            releaseSourceInternal();
            return;
        }
        // Other callers remain, so this caller is only disabled, which fires onDisabled if it was
        // the last enabled one.
        disable(navigationCallback);
    }

    public final void removeEventListener(MediaEventListener listener) {
        // Every entry whose listener is the same object is removed, not only the first match.
        Iterator it = this.mediaEventListeners.entries.iterator();
        while (it.hasNext()) {
            MediaListenerEntry entry = (MediaListenerEntry) it.next();
            if (entry.listener == listener) {
                this.mediaEventListeners.entries.remove(entry);
            }
        }
    }

    public final void removeDrmEventListener(DrmEventListener listener) {
        // Same identity match as removeEventListener, applied to the DRM listener entries.
        Iterator it = this.drmEventListeners.entries.iterator();
        while (it.hasNext()) {
            DrmListenerEntry entry = (DrmListenerEntry) it.next();
            if (entry.listener == listener) {
                this.drmEventListeners.entries.remove(entry);
            }
        }
    }
}
