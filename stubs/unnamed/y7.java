// Stand-in for Mobile Ads' ad request builder, under a renamed name.
package unnamed;

public final class y7 {
    public final int type;

    public y7(int type) {
        this.type = type;
    }
}
