// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class w87 {
    public static ListenerAction E0;
}
