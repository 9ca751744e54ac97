// Stand-in for a piece of a bundled library.
package unnamed;

public class e84 {
    /** The writer it holds; h and m are its two other steps that take no arguments. */
    public interface Writer {
        void flush();

        void h();

        void m();
    }

    public Writer a;
}
