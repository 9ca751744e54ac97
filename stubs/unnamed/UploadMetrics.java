// Stand-in for the data transport's client metrics, under its renamed name.
package unnamed;

import java.util.List;

public final class UploadMetrics {
    public final UploadPeriod window;
    public final List dropStats;
    public final OverallMetrics globalMetrics;
    public final String namespace;

    public UploadMetrics(UploadPeriod window, List dropStats, OverallMetrics globalMetrics, String namespace) {
        this.window = window;
        this.dropStats = dropStats;
        this.globalMetrics = globalMetrics;
        this.namespace = namespace;
    }
}
