// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class MeasurementRuntime {
    public ServiceImpl getServices() {
        return null;
    }
    public ConfigHelper configHelper;
    public static void checkInitialized(Object object0) {
    }
    public Boolean consentFlag;
    public MeasurementLogger logger;
}
