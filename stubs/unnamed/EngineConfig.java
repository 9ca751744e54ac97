// Stand-in for a piece of Play services.
package unnamed;

public class EngineConfig {
    public Object context;

    public Object settings;

    public Object bridge;

    public Object logger;

    public Object scriptLoader;

    public Object callbackRegistry;

    public Object engineFactory;

    public Object configValue;
}
