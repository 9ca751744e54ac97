// Stands in for a bundled streaming library's observer event, under its renamed name.
package unnamed;

public class ObserverEvent {
}
