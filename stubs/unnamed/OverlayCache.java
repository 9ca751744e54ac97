// Stand-in for Firestore's document overlay cache of one user.
package unnamed;

public class OverlayCache {
    public final ResourceKey user;

    public OverlayCache(ResourceKey user) {
        this.user = user;
    }
}
