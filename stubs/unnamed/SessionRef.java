// Stand-in for media3's reference to a session-side object (editing controller, editing state), under its renamed name.
package unnamed;

public class SessionRef extends CallbackEntry {
    public Object value;
}
