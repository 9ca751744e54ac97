// Stand-in for a renamed Firebase In-App Messaging listener of impressions.
package unnamed;

public interface u95 {
    void b(el1 event);
}
