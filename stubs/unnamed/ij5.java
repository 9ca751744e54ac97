// Stand-in for a piece of a bundled library.
package unnamed;

public interface ij5 {
    void run() throws ErrorResults;
}
