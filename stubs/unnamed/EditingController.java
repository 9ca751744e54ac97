// Stand-in for media3's editing metrics controller, under its renamed name.
package unnamed;

public class EditingController {
    public MetricsSession metricsSession;
    public SessionRef stateRef;
}
