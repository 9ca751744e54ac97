// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StartupState {
    public static StartupState instance;
    public boolean enabled;
}
