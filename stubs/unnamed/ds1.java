// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ds1 {
    public Object d;

    public Throwable c;

    public Object a;

    public Object b;
}
