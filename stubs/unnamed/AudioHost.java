// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AudioHost {
    public Object owner;
    public int intValue;

    public AudioHost(Object owner, int intValue) {
        this.owner = owner;
        this.intValue = intValue;
    }

    public Object holder;

}
