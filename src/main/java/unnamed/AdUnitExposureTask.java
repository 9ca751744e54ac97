/*
 * Runs as a timed task on a measurement session and either starts or stops exposure recording for
 * one ad unit on the session's exposure recorder. Kind 0 begins the exposure and any other kind
 * ends it, and both paths check that the recorder is initialized first.
 */
package unnamed;

import java.util.Objects;

public final class AdUnitExposureTask extends AbstractTimedTask {
    public final int kind;
    public final String adUnitId;
    public final MeasurementSession owner;

    public AdUnitExposureTask(MeasurementSession session, String str, int kind) {
        super(session, true);
        this.kind = kind;
        this.adUnitId = str;
        Objects.requireNonNull(session);
        this.owner = session;
    }

    @Override
    public final void execute() {
        // kind 0 begins the exposure, any other kind ends it
        switch (kind) {
            case 0: {
                AdExposureRecorder recorder = this.owner.adExposureRecorder;
                Preconditions3.checkInitialized(recorder);
                // Passes the inherited createdAtElapsedMillis field rather than reading a clock
                // when execute runs.
                recorder.beginAdUnitExposure(this.adUnitId, this.createdAtElapsedMillis);
                return;
            }
            default: {
                AdExposureRecorder recorder = this.owner.adExposureRecorder;
                Preconditions3.checkInitialized(recorder);
                recorder.endAdUnitExposure(this.adUnitId, this.createdAtElapsedMillis);
                return;
            }
        }
    }
}
