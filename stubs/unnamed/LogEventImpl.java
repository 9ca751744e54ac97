// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class LogEventImpl extends LogEvent {
    public Object eventTimeMs;
    public Object eventCode;
    public Object eventUptimeMs;
    public Object sourceExtension;
    public Object sourceExtensionJsonProto3;
    public Object timezoneOffsetSeconds;
    public Object networkConnectionInfo;
}
