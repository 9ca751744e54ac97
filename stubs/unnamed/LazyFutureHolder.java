// Stand-in for a piece of Guava.
package unnamed;

public class LazyFutureHolder {
    public java.util.function.Supplier futureSupplier;
}
