// Stand-in for ExoPlayer's live playback settings builder, under another renamed name.
package unnamed;

public final class LiveSettingsBuilder {
}
