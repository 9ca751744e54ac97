// Stands in for media3's media period id, under another of its names.
package unnamed;

public class ConnectionState {
    public ConnectionState(Object... args) {
    }

    public Object length;
}
