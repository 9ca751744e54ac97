// Stands in for RxJava's MaybeSource, under its renamed name.
package unnamed;

public interface MaybeResultSource {
    void subscribe(MaybeResultObserver observer);
}
