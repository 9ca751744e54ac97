/*
 * Wraps another media source and republishes its timeline clipped to startUs and endUs, both
 * measured from window 0's default position. The absolute bounds live in windowStartUs and
 * windowEndUs and are copied into each ClippingMediaPeriod that createPeriod hands out; while any
 * period is live, refreshes keep those bounds. A clipping failure is stored in sourceError, pushed
 * to each period and rethrown by maybeThrowSourceInfoRefreshError, and releasing the last period
 * rebuilds the timeline from the wrapped one.
 */
package unnamed;

import java.util.ArrayList;

public final class ClippingMediaSource extends BaseMediaSource {
    public ClippingTimeline clippingTimeline;
    public IllegalClippingException sourceError;
    /**
     * Absolute bounds are the default position plus startUs and plus endUs; Long.MIN_VALUE in
     * endUs means no end and is carried through unchanged.
     */
    public long windowStartUs;
    public long windowEndUs;
    public final long startUs;
    public final long endUs;
    public final boolean enableInitialDiscontinuity;
    /**
     * Periods created and not yet released; releasePeriod requires the period to be in this list.
     */
    public final ArrayList mediaPeriods;
    public final Window2 window;

    public ClippingMediaSource(ClippingConfig clippingConfig) {
        super(clippingConfig.mediaSource);
        this.startUs = clippingConfig.startUs;
        this.endUs = clippingConfig.endUs;
        this.enableInitialDiscontinuity = clippingConfig.enableInitialDiscontinuity;
        this.mediaPeriods = new ArrayList<>();
        this.window = new Window2();
    }

    public final void refreshClippedTimeline(ScreenState screenState) {
        Window2 window2 = this.window;
        screenState.getWindow(0, window2);
        long defaultPositionUs = window2.defaultPositionUs;
        ClippingTimeline clippingTimeline = this.clippingTimeline;
        long j3 = this.endUs;
        long j2;
        // Example: a stored windowStartUs of 5,000,000 and a new default position of 2,000,000
        // give a start offset of 3,000,000, so the absolute start held by live periods stays
        // 5,000,000.
        if (clippingTimeline != null && !this.mediaPeriods.isEmpty()) {
            // keep the clipping bounds already handed out to live periods
            j2 = this.windowStartUs - defaultPositionUs;
            if (j3 != Long.MIN_VALUE) {
                j3 = this.windowEndUs - defaultPositionUs;
            }
        } else {
            // Example: default position 1,000,000 and startUs 500,000 give windowStartUs
            // 1,500,000.
            j2 = this.startUs;
            this.windowStartUs = defaultPositionUs + j2;
            this.windowEndUs = j3 != Long.MIN_VALUE ? defaultPositionUs + j3 : Long.MIN_VALUE;
            // The list is non-empty here only when no timeline was built yet, so periods created
            // before the first refresh get the new bounds.
            int size = this.mediaPeriods.size();
            for (int i = 0; i < size; i++) {
                ClippingMediaPeriod clippingMediaPeriod = (ClippingMediaPeriod) this.mediaPeriods.get(i);
                long j5 = this.windowStartUs;
                long j6 = this.windowEndUs;
                clippingMediaPeriod.windowStartUs = j5;
                clippingMediaPeriod.windowEndUs = j6;
            }
        }
        ClippingTimeline clippingTimeline2;
        try {
            // If the constructor throws, the field keeps its previous timeline and
            // refreshSourceInfo is skipped for this refresh.
            clippingTimeline2 = this.clippingTimeline = new ClippingTimeline(screenState, j2, j3);
        } catch (IllegalClippingException e) {
            this.sourceError = e;
            for (int i2 = 0; i2 < this.mediaPeriods.size(); i2++) {
                ((ClippingMediaPeriod) this.mediaPeriods.get(i2)).sourceError = this.sourceError;
            }
            return;
        }
        refreshSourceInfo(clippingTimeline2);
    }

    @Override
    public final MediaPeriod createPeriod(ConnectionState connectionState, Allocator allocator, long j) {
        MediaPeriod createPeriod = this.mediaSource.createPeriod(connectionState, allocator, j);
        long j2 = this.windowStartUs;
        long j3 = this.windowEndUs;
        boolean z = this.enableInitialDiscontinuity;
        ClippingMediaPeriod clippingMediaPeriod = new ClippingMediaPeriod(createPeriod, z, j2, j3, 0);
        this.mediaPeriods.add(clippingMediaPeriod);
        return clippingMediaPeriod;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        // A stored clipping error wins over the wrapped source's refresh error; either leaves
        // through sneakyThrow without a throws clause.
        try {
            IllegalClippingException illegalClippingException = this.sourceError;
            if (illegalClippingException != null) {
                throw illegalClippingException;
            }
            super.maybeThrowSourceInfoRefreshError();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        Preconditions2.checkState(this.mediaPeriods.remove(mediaPeriod));
        MediaPeriod originalMediaPeriod = ((ClippingMediaPeriod) mediaPeriod).mediaPeriod;
        this.mediaSource.releasePeriod(originalMediaPeriod);
        // Only after the last period is released does the refresh take the branch that recomputes
        // bounds from the configured offsets.
        if (this.mediaPeriods.isEmpty()) {
            ForwardingTimeline timeline = this.clippingTimeline;
            this.refreshClippedTimeline(timeline.timeline);
        }
    }

    @Override
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        // Clearing the error lets the next prepareSourceInternal refresh again.
        this.sourceError = null;
        this.clippingTimeline = null;
    }

    @Override
    public final void prepareSourceInternal(ScreenState screenState) {
        if (this.sourceError != null) {
            return;
        }
        this.refreshClippedTimeline(screenState);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
