// Stand-in for the data transport's SynchronizationGuard.CriticalSection, under its renamed name.
package unnamed;

public interface GuardedSection {
    Object storeEvent();
}
