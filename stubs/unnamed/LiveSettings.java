// Stand-in for ExoPlayer's live playback settings, under another renamed name.
package unnamed;

public final class LiveSettings {
    public final LiveSettingsBuilder builder;

    public LiveSettings(LiveSettingsBuilder builder) {
        this.builder = builder;
    }
}
