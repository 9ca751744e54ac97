/*
 * Declares one get method that hands back a LazyValue.
 */
package unnamed;

public interface LazyProvider2 {
    LazyValue get();
}
