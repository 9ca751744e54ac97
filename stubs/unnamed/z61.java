// Stand-in for Firestore's document key: a holds the document's path.
package unnamed;

public class z61 {
    public final Path a;

    public z61(String path) {
        this.a = new Path(path);
    }

    public static final class Path {
        public final String path;

        public Path(String path) {
            this.path = path;
        }

        /** The last segment: the document's id. */
        public String j() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }
}
