// Stands in for a bundled streaming library's observer listener, under its renamed name.
package unnamed;

public final class ObserverListener {
    public final DelegatingObserver owner;

    public ObserverListener(DelegatingObserver owner) {
        this.owner = owner;
    }
}
