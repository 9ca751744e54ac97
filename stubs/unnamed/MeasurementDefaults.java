// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MeasurementDefaults {
    // Whether measurement runs restricted (no screen details added to events).
    public boolean restricted;

    public boolean isRestricted() {
        return restricted;
    }
}
