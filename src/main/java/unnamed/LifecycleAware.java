/*
 * Joins LifecycleComponent and Cancelable2 into one interface without adding members.
 */
package unnamed;

public interface LifecycleAware extends LifecycleComponent, Cancelable2 {
}
