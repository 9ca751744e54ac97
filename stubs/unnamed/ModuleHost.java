// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ModuleHost {
    public int createdModules;
    public int initializedModules;
}
