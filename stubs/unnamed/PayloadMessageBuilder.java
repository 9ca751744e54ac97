// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class PayloadMessageBuilder {
    public PayloadMessage payloadMessage;
    public PayloadMessageBuilder(PayloadMessage payloadMessage) {
        this.payloadMessage = payloadMessage;
    }
}
