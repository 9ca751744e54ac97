// Stands in for the transport runtime's per-source dropped-event statistics, under a renamed name.
package unnamed;

import java.util.List;

public final class SourceDropStats {
    public static int defaultCount = 0;

    public final String source;
    public final List events;

    public SourceDropStats(String source, List events) {
        this.source = source;
        this.events = events;
    }
}
