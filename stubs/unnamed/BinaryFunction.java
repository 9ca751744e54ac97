// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public interface BinaryFunction {
    ContinuationCallback create(Object value, ContinuationCallback continuationCallback);

    Object invoke(Object value, Object continuation);

    Object invokeSuspend(Object result);

    Object invoke(Object value, EmptyContext emptyContext);
}
