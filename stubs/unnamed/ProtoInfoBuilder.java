// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoInfoBuilder {
    public SessionSummaryMessage sessionSummaryMessage;
    public ProtoInfoBuilder(SessionSummaryMessage sessionSummaryMessage) {
        this.sessionSummaryMessage = sessionSummaryMessage;
    }
    public TelemetryConfigMessage telemetryConfigMessage;
    public ProtoInfoBuilder(TelemetryConfigMessage telemetryConfigMessage) {
        this.telemetryConfigMessage = telemetryConfigMessage;
    }
}
