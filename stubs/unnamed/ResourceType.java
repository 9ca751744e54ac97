// Stand-in for Mobile Ads' kind of timed task, under a renamed name.
package unnamed;

public class ResourceType extends TaskKind {
    public static ResourceType RENDERER;
    public static ResourceType PRELOADED_LOADER;
    public static ResourceType SERVER_TRANSACTION;
}
