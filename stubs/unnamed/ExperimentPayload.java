// Stand-in for In-App Messaging's experiment payload of a campaign.
package unnamed;

public class ExperimentPayload {
    public final String id;
    public final String variantId;
    public final String name;
    public final long timestampMillis;
    public final String triggerEvent;
    public final long triggerTimeoutMillis;

    public ExperimentPayload(String id, String variantId, String name, long timestampMillis, String triggerEvent, long triggerTimeoutMillis) {
        this.id = id;
        this.variantId = variantId;
        this.name = name;
        this.timestampMillis = timestampMillis;
        this.triggerEvent = triggerEvent;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
    }

    public String getId() {
        return id;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getName() {
        return name;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    public String getTriggerEvent() {
        return triggerEvent;
    }

    public long getTriggerTimeoutMillis() {
        return triggerTimeoutMillis;
    }

    @Override
    public String toString() {
        // This stub prints only the two ids, unlike a generated protobuf message, which lists
        // every set field.
        return "ExperimentPayload{experimentId=" + id + ", variantId=" + variantId + "}";
    }
}
