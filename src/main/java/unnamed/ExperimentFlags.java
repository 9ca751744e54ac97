/*
 * Declares two boolean measurement experiment flags, both defaulting to true, created from the
 * shared FlagRegistry factory when the class loads.
 */
package unnamed;

public final class ExperimentFlags {
    public static final ConfigFlag phenotypeReportingFlag;
    public static final ConfigFlag passthroughReportingFlag;

    static {
        FlagFactory factory = FlagRegistry.factory;
        passthroughReportingFlag = factory.createFlag("measurement.experiment.enable_passthrough_experiment_reporting", true);
        phenotypeReportingFlag = factory.createFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }
}
