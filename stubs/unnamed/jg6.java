// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class jg6 {
    public boolean F2(String packageName, wf8 flag) {
        return flag.value;
    }

    public boolean J2() {
        return false;
    }
}
