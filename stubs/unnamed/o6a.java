// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class o6a {
    public q6a q6a;
    public o6a(q6a q6a) {
        this.q6a = q6a;
    }
}
