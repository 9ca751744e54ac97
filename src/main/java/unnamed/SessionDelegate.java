/*
 * Adapts a MaskingSource built around the given source to SourceInfoHolder. The token it reports
 * is a lock object private to this instance, and the timeline is read live from the wrapped
 * source.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionDelegate implements SourceInfoHolder {

    public final MaskingSource delegate;

    public int count;

    public boolean flag;

    public final ArrayList listeners;

    public final Object lock;

    public SessionDelegate(PlayableSource source, boolean z) {
        this.delegate = new MaskingSource(source, z);
        this.listeners = new ArrayList();
        this.lock = new Object();
    }

    @Override // unnamed.SourceInfoHolder
    public final Object getToken() {
        // Each instance creates its own lock object, so tokens from two delegates never compare
        // equal.
        return lock;
    }

    @Override // unnamed.SourceInfoHolder
    public final SourceTimeline getTimeline() {
        // Returns whatever timeline the masking source holds at the moment of the call, not a
        // snapshot.
        return delegate.timeline;
    }
}
