// Stand-in for Mobile Ads' ad request builder, under a renamed name.
package unnamed;

public final class AdRequestBuilder {
    public final int type;

    public AdRequestBuilder(int type) {
        this.type = type;
    }
}
