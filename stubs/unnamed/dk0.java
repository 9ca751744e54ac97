// Stand-in for a renamed Firebase component interface: a factory that builds from a component container, and a provider deferred until available.
package unnamed;

public interface dk0 {
    Object g(go6 container);

    void b(zv3 provider);
}
