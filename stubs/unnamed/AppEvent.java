// Stand-in for a piece of Google Mobile Ads: an app event of an ad.
package unnamed;

public class AppEvent {
}
