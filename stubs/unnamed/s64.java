// Stand-in for Firestore's resource path.
package unnamed;

public class s64 {
    public final String path;

    public s64(String path) {
        this.path = path;
    }

    /** This path with the segment appended. */
    public s64 b(String segment) {
        return new s64(path.isEmpty() ? segment : path + "/" + segment);
    }
}
