// Stand-in for media3's editing metrics session: the request that the collector reports.
package unnamed;

public class MetricsSession {
    public final EditingRequest request = new EditingRequest();

    public EditingRequest build() {
        return request;
    }
}
