// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ModuleBase {
    public ModuleHost moduleHost;
    public ModuleBase(ModuleHost moduleHost) {
        this.moduleHost = moduleHost;
    }
}
