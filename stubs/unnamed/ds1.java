// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ds1 {
    public Object d;

    public Object c;

    public long a;

    public long b;
}
