// Stands in for Play services' API options marker interface, under its renamed name.
package unnamed;

public interface Options {
}
