// Stand-in for a piece of Google Mobile Ads: the payload of an ad event.
package unnamed;

public class AdPayload {
}
