// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StatusCode {
    public static StatusCode REJECTED;
    public static StatusCode EMPTY;
    public static Object LISTED_FIRST;
    public static Object LISTED_SECOND;
    public static Object LISTED_THIRD;
}
