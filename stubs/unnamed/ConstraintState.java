// Stand-in for AndroidX WorkManager ConstraintsState.
package unnamed;

public abstract class ConstraintState {
}
