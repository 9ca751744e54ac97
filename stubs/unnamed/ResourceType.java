// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class ResourceType {
    public static ResourceType RENDERER;
    public static ResourceType PRELOADED_LOADER;
    public static ResourceType SERVER_TRANSACTION;
}
