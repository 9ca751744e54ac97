// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdIdInfoClient {
    // No advertising-id service is reached from the stand-in, so every fetch fails.
    public SignalPayload fetchInfo(String text, String text2, long longValue, boolean flag) throws java.io.IOException {
        throw new java.io.IOException("Ad id service unavailable");
    }
}
