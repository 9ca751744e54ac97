// Stand-in for Mobile Ads' ad request builder, under a renamed name.
package unnamed;

public final class AdLoadRequestBuilder {
    public final int type;

    public AdLoadRequestBuilder(int type) {
        this.type = type;
    }
}
