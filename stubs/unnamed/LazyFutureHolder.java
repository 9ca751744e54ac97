// Stand-in for a piece of Guava.
package unnamed;

public class LazyFutureHolder {
    public Object futureSupplier;
}
