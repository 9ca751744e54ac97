// Stand-in for the callback of ExoPlayer's audio manager set-up, under a renamed name.
package unnamed;

public interface ConfigCallback {
    void onReady();
}
