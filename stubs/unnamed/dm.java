// Stand-in for a piece of a bundled library.
package unnamed;

public class dm extends Exception {
    public bm bm;

    public dm(bm bm) {
        this.bm = bm;
    }
}
