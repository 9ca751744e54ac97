/*
 * A packet that names a message and the range of packet sequence numbers it covers. toString
 * prints all three fields, labelling the two sequence numbers as packet sequence numbers.
 */
package unnamed;

public final class DropRequest extends Packet {
    public int messageNumber;
    public int firstSequenceNumber;
    public int lastSequenceNumber;

    public DropRequest(Channel channel, int flag) {
        super(channel, flag);
    }

    @Override
    public final String toString() {
        return StringConcat.withInt(StringConcat.withTwoInts("DropReq(messageNumber=", this.messageNumber, ", firstPacketSequenceNumber=", this.firstSequenceNumber, ", lastPacketSequenceNumber="), this.lastSequenceNumber, ")");
    }
}
