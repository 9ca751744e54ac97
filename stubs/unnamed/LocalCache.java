// Stand-in for Firestore's local store as the sync engine sees it: persistence, target id generator and target store.
package unnamed;

public class LocalCache {
    public Object persistence;
    public Object targetIdGenerator;
    public Object targetStore;
}
