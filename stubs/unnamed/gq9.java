// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class gq9 {
    public ds1 Y;

    public void zzg() {
    }

    public void y2() {
    }

    public Object b;

    public boolean f;

    public AdImage2 Z;

    public android.os.Handler e;

    public ol6 X;
}
