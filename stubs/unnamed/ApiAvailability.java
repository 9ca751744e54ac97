// Stand-in for Play services' availability checker, of which there is one.
package unnamed;

public class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();
}
