// Stand-in for Firestore's exception, carrying its error code in b.
package unnamed;

public class dq1 extends Exception {
    public final cq1 b;

    public dq1(String message, cq1 code) {
        super(message);
        this.b = code;
    }
}
