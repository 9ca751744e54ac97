// Stand-in for a piece of Tink.
package unnamed;

public class MacConfig {
    public static void initialize() {
    }
}
