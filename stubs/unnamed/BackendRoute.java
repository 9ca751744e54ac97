// Stands in for a renamed Firebase transport backend route.
package unnamed;

public class BackendRoute {
    public String backendName;
}
