// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public interface BinaryFunction {
    Object invoke(Object value, EmptyContext emptyContext);
}
