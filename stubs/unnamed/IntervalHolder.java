// Stands in for a bundled media library's receiver of timed events, under its renamed name.
package unnamed;

public interface IntervalHolder {
    void handleEvent(int event);
}
