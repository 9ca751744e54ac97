// Stands in for the Firebase data transport's LogEvent, under its renamed name.
package unnamed;

public abstract class LogEvent {
}
