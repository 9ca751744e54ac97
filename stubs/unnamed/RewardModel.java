// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class RewardModel {
    public Object getResult() {
        return null;
    }
}
