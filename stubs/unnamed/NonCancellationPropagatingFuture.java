// Stand-in for a piece of Guava.
package unnamed;

public class NonCancellationPropagatingFuture {
    public Object delegate;
}
