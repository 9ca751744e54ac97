// Stand-in for AndroidX WorkManager ConstraintsState.ConstraintsNotMet.
package unnamed;

public final class Blocked extends ConstraintState {
    public final int reason;

    public Blocked(int reason) {
        this.reason = reason;
    }
}
