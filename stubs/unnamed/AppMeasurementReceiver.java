// Stands in for a renamed piece of a bundled library.
package unnamed;

public class AppMeasurementReceiver {
    public AppMeasurementReceiver(Object... args) {
    }

    public static Object checkInit(Object... args) {
        return null;
    }

    public Object flagConfig;

    public Object logger;

    public Object worker;
}
