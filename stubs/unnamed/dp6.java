// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class dp6 {
    public Object createUnavailable() {
        return null;
    }

    public Object createGenerator() {
        return null;
    }

    public Object createRemote( yg7 supplier ) {
        return null;
    }
}
