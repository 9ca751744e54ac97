// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class ResourceType {
    public static ResourceType RENDERER;
    public static boolean PRELOADED_LOADER;
    public static Object SERVER_TRANSACTION;
}
