// Stand-in for a renamed Firebase In-App Messaging value passed to its listeners.
package unnamed;

public class el1 {
}
