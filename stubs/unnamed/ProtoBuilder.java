// Stand-in for protobuf-lite's generated builder that several messages share (In-App Messaging analytics, settings, telemetry), under its renamed name; the analytics calls also read it as the message.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProtoBuilder extends ForwardingParams {
    /** The fields set so far, by proto field name. */
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public ProtoBuilder(Object defaultInstance) {
        super(defaultInstance);
    }

    public static void setEventType(ProtoBuilder message, EventType type) {
        message.fields.put("event_type", type);
    }

    public static void setProductType(ProtoBuilder message, ProductType type) {
        message.fields.put("dismiss_type", type);
    }

    public static void setSubscriptionType(ProtoBuilder message, SubscriptionType type) {
        message.fields.put("render_error_reason", type);
    }

    public byte[] serialize() {
        return fields.toString().getBytes(StandardCharsets.UTF_8);
    }

    public byte[] toPayload() {
        return serialize();
    }
}
