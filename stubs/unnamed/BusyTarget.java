// Stands in for a renamed AndroidX callback that marks its owner busy.
package unnamed;

public interface BusyTarget {
    void setBusy(boolean busy);
}
