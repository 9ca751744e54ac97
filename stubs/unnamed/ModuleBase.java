// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ModuleBase {
    public ModuleHost host;
    public ModuleBase(ModuleHost host) {
        this.host = host;
    }
}
