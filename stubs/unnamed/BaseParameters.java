// Stand-in for a piece of a bundled library.
package unnamed;

public class BaseParameters {
    public boolean requiresIdentifier() {
        return false;
    }
}
