// Stands in for the Firebase data transport's EventInternal, under its renamed name.
package unnamed;

public abstract class LoggedEvent {
}
