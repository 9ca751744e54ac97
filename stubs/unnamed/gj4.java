// Stand-in for a piece of a bundled library.
package unnamed;

public interface gj4 {
    boolean b();

    boolean d();

    fj4 e(long j);

    long g();
}
