// Stand-in for a piece of Play services.
package unnamed;

public class ConnectionHolder {
    public Object connecting;

    public ConnectionManager manager;
}
