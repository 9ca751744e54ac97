// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.util.ArrayList;

public class MediaListTimeline {
    public boolean isEmpty() {
        return arrayList.isEmpty();
    }
    public int getIndexOfPeriod(Object object0) {
        return arrayList.indexOf(object0);
    }
    /**
     * Fills nothing in the window, unlike ExoPlayer's timelines.
     */
    public void getWindow(int intValue, TimelineWindow timelineWindow, long longValue) {
    }
    public ArrayList arrayList;
    public RandomShuffleOrder randomShuffleOrder;
    public MediaListTimeline(ArrayList arrayList, RandomShuffleOrder randomShuffleOrder) {
        this.arrayList = arrayList;
        this.randomShuffleOrder = randomShuffleOrder;
    }
}
