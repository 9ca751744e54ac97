// Stand-in for ExoPlayer's media period id, under a renamed name.
package unnamed;

public final class MediaPeriodKey {
    public Object periodUid;
}
