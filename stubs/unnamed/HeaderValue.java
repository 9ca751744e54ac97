// Stand-in for a piece of a bundled library.
package unnamed;

public class HeaderValue {
    public String value;
}
