// Stand-in for a piece of a bundled library.
package unnamed;

public class ClickTarget {
    public Object getClickListener() {
        return null;
    }
}
