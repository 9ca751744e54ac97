// Stand-in for a renamed Firebase In-App Messaging listener of display events.
package unnamed;

public interface of2 {
    void b(ao0 event);
}
