/*
 * Holds one boolean flag looked up by a numeric key, default false.
 */
package unnamed;

public abstract class ExperimentFlags2 {
    public static final BooleanFlag adIdFlag = BooleanFlag.of("45786131", false);
}
