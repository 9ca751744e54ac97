/*
 * Holds one boolean flag for a measurement integration setting, created at class load with default
 * false.
 */
package unnamed;

public final class MeasurementFlags2 {
    public static final BooleanFlag DISABLE_FIREBASE_INSTANCE_ID_FLAG;

    static {
        DISABLE_FIREBASE_INSTANCE_ID_FLAG = FlagFactory.config.createFlag("measurement.integration.disable_firebase_instance_id", false);
    }
}
