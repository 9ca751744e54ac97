// Stand-in for Play services measurement's service: the engine whose store answers its queries.
package unnamed;

public class ServiceOwner {
    public final Engine engine = new Engine();

    /** The measurement engine: it opens its store on first use. */
    public static class Engine {
        public ServiceApi store;

        public void ensureInitialized() {
            if (store == null) store = new ServiceApi();
        }
    }
}
