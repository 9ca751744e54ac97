// Stands in for the media player library's builder of a media item's live playback settings.
package unnamed;

public final class PlaybackHelper {
}
