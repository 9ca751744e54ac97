// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class RegistryKey {
    public String string;
    public RegistryKey(String string) {
        this.string = string;
    }
}
