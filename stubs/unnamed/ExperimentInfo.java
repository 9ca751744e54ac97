// Stand-in for Firebase A/B Testing's experiment: ids, name, start time, trigger event and timeout.
package unnamed;

import java.util.Date;

public class ExperimentInfo {
    public final String experimentId;
    public final String variantId;
    public final String name;
    public final Date startTime;
    public final String triggerEvent;
    public final long triggerTimeoutMillis;

    public ExperimentInfo(String experimentId, String variantId, String name, Date startTime, String triggerEvent, long triggerTimeoutMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.name = name;
        this.startTime = startTime;
        this.triggerEvent = triggerEvent;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
    }
}
