// Stand-in for media3's media metrics listener: the platform playback session it reports to.
package unnamed;

import android.media.metrics.PlaybackSession;

public class MetricsReporter {
    public PlaybackSession reporter;
}
