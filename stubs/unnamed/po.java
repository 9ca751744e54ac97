// Stand-in for Firestore's index state: sequence number (a) and offset (b).
package unnamed;

public class po {
    public final long a;
    public final oo b;

    public po(long sequenceNumber, oo offset) {
        this.a = sequenceNumber;
        this.b = offset;
    }
}
