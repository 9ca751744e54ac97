// Stand-in for a piece of a bundled library.
package unnamed;

public class ConnectionSettingsBuilder {
    public Object maxRetries;

    public Object timeoutMs;

    public Object flags;

    public Object level;

    public Object policy;

    public Object limit;

    public int window;
}
