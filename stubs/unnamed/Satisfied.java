// Stand-in for AndroidX WorkManager ConstraintsState.ConstraintsMet.
package unnamed;

public final class Satisfied extends ConstraintState {
    public static final Satisfied INSTANCE = new Satisfied();

    private Satisfied() {
    }
}
