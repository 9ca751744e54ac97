// Stand-in for ExoPlayer's player implementation log tag, under its renamed name.
package unnamed;

public final class PlayerTags {
    public static final String TAG = "ExoPlayerImpl";
}
