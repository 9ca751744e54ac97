// Stand-in for a piece of Guava.
package unnamed;

public class ApiConnection {
    /** Watches the connection; active while it is being restarted. */
    public static final class Monitor {
        public boolean active;

        public boolean isActive() {
            return active;
        }
    }

    public final Monitor monitor = new Monitor();

    public void restart() {
    }
}
