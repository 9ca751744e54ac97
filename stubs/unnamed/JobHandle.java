// Stands in for Kotlin coroutines' Job, under its renamed name.
package unnamed;

public interface JobHandle extends Cancellable {
}
