// Stand-in for Firestore's user, made from its uid.
package unnamed;

public class ResourceKey {
    public final String uid;

    public ResourceKey(String uid) {
        this.uid = uid;
    }
}
