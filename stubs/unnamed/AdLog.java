// Stand-in for a piece of Google Mobile Ads: its log.
package unnamed;

public final class AdLog {
    public static int level;

    public static void log(String message, Throwable error) {
    }
}
