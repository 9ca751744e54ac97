// Stand-in for a piece of Play services.
package unnamed;

public class AppCallback {
    public String appInstanceId;
}
