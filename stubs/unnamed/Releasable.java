// Stand-in for a releasable handle of the bundled libraries (AppCompat's delegate registry among them).
package unnamed;

public interface Releasable {
    void release();
}
