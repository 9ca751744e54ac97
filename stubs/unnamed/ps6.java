// Stand-in for ExoPlayer's DRM session.
package unnamed;

public class ps6 {
}
