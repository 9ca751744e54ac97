// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class i87 {
    public static ListenerAction F0;
}
