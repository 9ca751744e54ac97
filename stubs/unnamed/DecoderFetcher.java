// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class DecoderFetcher implements ResourceFetcher {
    public ResourceDecoder resourceDecoder;
    public int intValue;

    public DecoderFetcher(ResourceDecoder resourceDecoder, int intValue) {
        this.resourceDecoder = resourceDecoder;
        this.intValue = intValue;
    }

    @Override
    public boolean matches(Object model) {
        return false;
    }

    @Override
    public FetchResult fetch(Object model, int width, int height, RequestOptions options) {
        return null;
    }
}
