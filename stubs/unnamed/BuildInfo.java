// Stand-in for a piece of Guava.
package unnamed;

public class BuildInfo {
    public static String SUMMARY;
}
