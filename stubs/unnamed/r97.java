// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class r97 {
    public static ListenerAction w0;
}
