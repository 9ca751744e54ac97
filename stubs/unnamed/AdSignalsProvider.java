// Stand-in for a piece of Google Mobile Ads: the signals source that a delegate hands calls on to.
package unnamed;

public interface AdSignalsProvider extends SignalsApi {
}
