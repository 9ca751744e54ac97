// Stand-in for media3's editing metrics collector: fills the platform's editing ended event.
package unnamed;

import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;

import java.util.ArrayList;
import java.util.List;

public class MetricsCollector {
    public EditingSessionHolder sessionHolder = new EditingSessionHolder();

    /** The platform's final state for the export's outcome; the codes are the same. */
    public int finalState(int state) {
        return state;
    }

    /** A finished export is reported at full progress. */
    public void populate(EditingEndedEvent.Builder builder, EditingRequest request) {
        MediaEventBuilders.setFinalProgressPercent(builder, 100f);
    }

    /** One item info for each input item. */
    public static ArrayList mediaItemInfos(List<Object> items) {
        ArrayList<MediaItemInfo> infos = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            infos.add(MediaEventBuilders.createMediaItemInfoBuilder().build());
        }
        return infos;
    }

    public static MediaItemInfo outputInfo(EditingRequest request) {
        return MediaEventBuilders.createMediaItemInfoBuilder().build();
    }
}
