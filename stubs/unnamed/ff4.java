// Stand-in for a piece of a bundled library.
package unnamed;

public class ff4 {
    public df4 a() {
        return null;
    }

    public Cancelable2 c(Runnable runnable) {
        return null;
    }

}
