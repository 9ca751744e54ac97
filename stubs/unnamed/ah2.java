// Stand-in for Firestore's local store: b holds its index manager (b) and local documents (f).
package unnamed;

public class ah2 {
    public final Parts b = new Parts();

    public static final class Parts {
        public Object b;
        public Object f;
    }
}
