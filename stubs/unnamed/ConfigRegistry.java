// Stand-in for a piece of Play services.
package unnamed;

public class ConfigRegistry {
    public static Object INSTANCE;
}
