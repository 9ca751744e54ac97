// Stand-in for Firestore's local documents view and remote document cache; the in-memory store keeps no local cache.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class pl4 {
    /** The remote documents. */
    public Object a;
    /** The index manager, or the overlay cache. */
    public Object c;

    /** The documents of the collections after the offset, at most limit of them. */
    public Map<Object, Object> w(List<Object> collections, oo offset, int limit, Object filter, Object context, Object query) {
        return new HashMap<>();
    }

    /** The document with the key, or a missing document. */
    public mc3 t(DocumentKey key) {
        return mc3.f(key);
    }

    /** Fills in the documents that the overlays leave out. */
    public void K(Map<Object, Object> overlays, Set<Object> keys) {
    }

    /** The documents with the overlays applied. */
    public wf2 q(Map<Object, Object> documents, Map<Object, Object> overlays, Set<Object> existenceKeys) {
        return new wf2(documents);
    }
}
