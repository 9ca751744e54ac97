// Stand-in for an ExoPlayer analytics event, under a renamed name.
package unnamed;

public final class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
