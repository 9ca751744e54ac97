// Stand-in for Kotlin's no-argument function type, under its renamed name.
package unnamed;

public interface ValueProducer {
    Object invoke();
}
