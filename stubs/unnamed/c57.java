// Stand-in for Mobile Ads' loaded interstitial, under its renamed name.
package unnamed;

public abstract class c57 extends xj2 {
}
