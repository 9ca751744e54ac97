// Stand-in for a piece of Play services.
package unnamed;

public class ApiAvailability {
    public static Object INSTANCE;
}
