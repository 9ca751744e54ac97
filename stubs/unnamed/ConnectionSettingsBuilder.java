// Stand-in for a piece of a bundled library.
package unnamed;

public class ConnectionSettingsBuilder {
    public int maxRetries;

    public int timeoutMs;

    public int flags;

    public int level;

    public Object policy;

    public int limit;

    public int window;
}
