// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class FailureHandlers {
    public static Object mapSignalError;

    public static Object mapTokenError;
}
