// Stand-in for media3's listener of an audio track's release, under its renamed name.
package unnamed;

public interface ReleaseListener {
    void onReleased();
}
