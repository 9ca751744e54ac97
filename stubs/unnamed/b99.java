// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class b99 {
    public Object f;

    public Object d;

    public Object e;

    public Object a() {
        return null;
    }

    public static void g(ip8 ip8) {
    }
}
