// Stand-in for the data transport event store's database function, under its renamed name.
package unnamed;

public interface StoreFunction {
    Object apply(Object database);
}
