// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SingleSet extends nr8 {
    public Object object;
    public SingleSet(Object object) {
        this.object = object;
    }
}
