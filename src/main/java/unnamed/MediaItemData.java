/*
 * A plain mutable holder for one media item's fields, from title and uri to playback state and
 * queue, with no logic.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class MediaItemData {
    public ArtworkInfo artwork;
    public String description;
    public DurationInfo duration;
    public Genre genre;
    public String mimeType;
    public long position;
    public PlaylistInfo playlist;
    public QueueInfo queue;
    public PlaybackState state;
    public List tags;
    public String title;
    public Uri uri;
}
