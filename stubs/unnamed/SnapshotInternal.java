// Stand-in for Firestore's stored document: its key and its field values.
package unnamed;

import java.util.Map;

public class SnapshotInternal {
    public final String path;
    public final Fields data;

    public SnapshotInternal(String path, Map<String, Object> fields) {
        this.path = path;
        this.data = new Fields(fields);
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
