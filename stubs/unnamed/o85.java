// Stand-in for Firestore's index backfiller: its local stores (f, c) and its document budget (b).
package unnamed;

public class o85 {
    public Object f;
    public Object c;
    public int b;
}
