/*
 * Holds a startTime and endTime pair together with the value hr8.r builds from the given items
 * list.
 */
package unnamed;

import java.util.List;

public final class TimedItems {
    public final hr8 items;
    public final long startTime;
    public final long endTime;

    public TimedItems(long startTime, long endTime, List items) {
        this.items = hr8.r(items);
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
