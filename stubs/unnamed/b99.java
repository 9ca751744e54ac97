// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class b99 {
    public ip8 f;

    public static void g(ip8 ip8) {
    }

    public jg6 d;

    public cx8 e;

    public boolean a() {
        return false;
    }

    public static void e(cx8 cx8) {
    }
}
