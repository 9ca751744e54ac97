// Stand-in for Firestore's stored (mutable) document: its key, type, state, versions and field values.
package unnamed;

import java.util.Map;

public class SnapshotInternal {
    public final String path;
    public final DocKey key;
    public final Fields data;
    /** 1 invalid, 2 found, 3 missing, 4 unknown. */
    public int documentType = 2;
    /** 1 synced, 2 local mutations, 3 committed mutations. */
    public int documentState = 1;
    public VersionStamp version = VersionStamp.NONE;
    public VersionStamp readTime = VersionStamp.NONE;

    public SnapshotInternal(String path, Map<String, Object> fields) {
        this.path = path;
        this.key = new DocKey(path);
        this.data = new Fields(fields);
    }

    public boolean isFoundDocument() {
        return documentType == 2;
    }

    public boolean isValidDocument() {
        return documentType != 1;
    }

    public boolean hasCommittedMutations() {
        return documentState == 3;
    }

    public static final class Fields {
        public final Map<String, Object> fields;

        public Fields(Map<String, Object> fields) {
            this.fields = fields;
        }

        /** The value at the path through nested maps, or null. */
        @SuppressWarnings("unchecked")
        public StoredValue getValue(FieldPathSegments path) {
            Object value = fields;
            for (String segment : path.segments) {
                if (!(value instanceof Map)) return null;
                Map<String, Object> map = (Map<String, Object>) value;
                if (!map.containsKey(segment)) return null;
                value = map.get(segment);
            }
            return new StoredValue(value);
        }
    }
}
