// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class jc2 {
    public static z92[] b;
}
