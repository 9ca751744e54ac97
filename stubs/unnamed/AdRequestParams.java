// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdRequestParams {
    public Object testDevices;

    public Object contentUrl;

    public Object neighboringContentUrls;

    public Object customTargeting;

    public Object networkExtras;
}
