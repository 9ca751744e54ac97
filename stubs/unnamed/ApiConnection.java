// Stand-in for a piece of Guava.
package unnamed;

public class ApiConnection {
    public Object monitor;

    public void restart() {
    }
}
