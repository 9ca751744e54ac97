// Stand-in for Guava's AsyncFunction as the ads SDK uses it to turn a failure into a result, under a renamed name.
package unnamed;

public interface ErrorTransform {
    Object apply(Object input) throws Exception;
}
