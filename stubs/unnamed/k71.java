// Stand-in for Firestore's document snapshot under its short names: b() exists, d() a long, e() a string, g() an object.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class k71 extends StoredDocument {
    public k71(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }

    public boolean b() {
        return exists();
    }

    public Long d(String field) {
        return getLong(field);
    }

    public String e(String field) {
        return getString(field);
    }

    public <T> T g(Class<T> type) {
        return toObject(type);
    }
}
