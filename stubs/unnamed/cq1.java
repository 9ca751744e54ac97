// Stand-in for Firestore's error codes.
package unnamed;

public enum cq1 {
    NOT_FOUND,
    INVALID_ARGUMENT
}
