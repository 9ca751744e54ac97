// Stand-in for a piece of Tink.
package unnamed;

public abstract class RankingBase {
    public int intValue;
    public ov6 ov6;
    public int intValue2;
    public final MediaFormatHolder format;
    public RankingBase(int intValue, ov6 ov6, int intValue2) {
        this.intValue = intValue;
        this.ov6 = ov6;
        this.intValue2 = intValue2;
        this.format = ov6.formats[intValue2];
    }
    public abstract boolean isSameGroup(RankingBase other);
    public abstract int getPriority();
}
