// Stand-in for a piece of a bundled library: the base of a shared empty instance.
package unnamed;

public abstract class AbstractSingleton {
}
