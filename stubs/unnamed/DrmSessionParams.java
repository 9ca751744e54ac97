// Stand-in for ExoPlayer's DRM and media source event dispatcher: the window index and period id that each event carries.
package unnamed;

public class DrmSessionParams {
    public final int index;
    public final Object id;

    public DrmSessionParams(int index, Object id) {
        this.index = index;
        this.id = id;
    }
}
