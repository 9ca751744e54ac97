// Stand-in for a piece of Google Mobile Ads: the details of an ad error.
package unnamed;

public class AdErrorDetails {
}
