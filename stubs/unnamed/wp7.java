// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface wp7 {
    void zza_2(Object target);
}
