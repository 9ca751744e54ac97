// Stand-in for a piece of Play services.
package unnamed;

public class ClientHolder {
    public Object getService() {
        return null;
    }
}
