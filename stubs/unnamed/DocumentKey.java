// Stand-in for Firestore's document key: path holds the document's path.
package unnamed;

public class DocumentKey {
    public final ResourcePath path;

    public DocumentKey(String path) {
        this.path = new ResourcePath(path);
    }

    public static final class ResourcePath {
        public final String path;

        public ResourcePath(String path) {
            this.path = path;
        }

        /** The last segment: the document's id. */
        public String getLastSegment() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }
}
