// Stand-in for a piece of a bundled library.
package unnamed;

public interface ek5 {
    void a(long position);

    void b();
}
