// Stand-in for a piece of Play services.
package unnamed;

public class ApiService {
    public Object request() {
        return null;
    }
}
