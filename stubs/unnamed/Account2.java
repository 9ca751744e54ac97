// Stand-in for a piece of Google Mobile Ads: the ad configuration its loaders share.
package unnamed;

public class Account2 extends AdRequestConfig {
    public String accountId;
    public String identifier;
    public OrientationTarget targeting;
}
