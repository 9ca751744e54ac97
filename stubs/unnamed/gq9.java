// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class gq9 {
    public Object Y;

    public void zzg() {
    }

    public void y2() {
    }

    public Object b;

    public Object f;

    public AdImage2 Z;

    public Object e;

    public Object X;
}
