/*
 * Immutable record tying a numeric event id to a transport target and a logged event. Equality
 * requires all three to match. hashCode mixes them with the multiplier 1000003 so that equal
 * records hash alike, and toString lists all three.
 */
package unnamed;

public final class PersistedEvent {
    public final long eventId;
    public final TransportTarget transportContext;
    public final LoggedEvent event;

    public PersistedEvent(long eventId, TransportTarget transportContext, LoggedEvent event) {
        this.eventId = eventId;
        this.transportContext = transportContext;
        this.event = event;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            if (object instanceof PersistedEvent) {
                PersistedEvent other = (PersistedEvent)object;
                if (this.eventId == other.eventId && this.transportContext.equals(other.transportContext) && this.event.equals(other.event)) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        long value = this.eventId;
        // The long id is folded to an int by XOR-ing its high and low halves, as Long.hashCode
        // does, before the transport hash is mixed in.
        int h = (((int)(value ^ value >>> 32) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003;
        return this.event.hashCode() ^ h;
    }

    public String toString() {
        return "PersistedEvent{id=" + this.eventId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
