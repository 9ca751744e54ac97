/*
 * Writes a log event's seven fields into an encoder context under fixed field names. The singleton
 * and the static descriptors are built once when the class loads. Encode casts the event to its
 * concrete implementation and adds each field in declaration order. The three numeric time fields
 * go through addLong, and the rest go through add.
 */
package unnamed;

import java.io.IOException;

public final class LogEventEncoder implements Encoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    /**
     * These names become the keys in the encoded output, so renaming one changes the written form.
     */
    public static final FieldDescriptor EVENT_TIME_MS_KEY = FieldDescriptor.of("eventTimeMs");
    public static final FieldDescriptor EVENT_CODE_KEY = FieldDescriptor.of("eventCode");
    public static final FieldDescriptor EVENT_UPTIME_MS_KEY = FieldDescriptor.of("eventUptimeMs");
    public static final FieldDescriptor SOURCE_EXTENSION_KEY = FieldDescriptor.of("sourceExtension");
    public static final FieldDescriptor SOURCE_EXTENSION_JSON_PROTO3_KEY = FieldDescriptor.of("sourceExtensionJsonProto3");
    public static final FieldDescriptor TIMEZONE_OFFSET_SECONDS_KEY = FieldDescriptor.of("timezoneOffsetSeconds");
    public static final FieldDescriptor NETWORK_CONNECTION_INFO_KEY = FieldDescriptor.of("networkConnectionInfo");

    @Override
    public final void encode(Object event, Object encoderContext) throws IOException {
        LogEvent logWrite = (LogEvent) event;
        EncoderContext objectEncoderContext = (EncoderContext) encoderContext;

        // Only LogEventImpl instances are supported; any other LogEvent fails this cast with
        // ClassCastException.
        LogEventImpl impl = (LogEventImpl) logWrite;
        objectEncoderContext.addLong(EVENT_TIME_MS_KEY, impl.eventTimeMs);
        objectEncoderContext.add(EVENT_CODE_KEY, impl.eventCode);
        objectEncoderContext.addLong(EVENT_UPTIME_MS_KEY, impl.eventUptimeMs);
        objectEncoderContext.add(SOURCE_EXTENSION_KEY, impl.sourceExtension);
        objectEncoderContext.add(SOURCE_EXTENSION_JSON_PROTO3_KEY, impl.sourceExtensionJsonProto3);
        objectEncoderContext.addLong(TIMEZONE_OFFSET_SECONDS_KEY, impl.timezoneOffsetSeconds);
        objectEncoderContext.add(NETWORK_CONNECTION_INFO_KEY, impl.networkConnectionInfo);
    }
}
