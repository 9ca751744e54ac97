// Stands in for the handle a media selector creates for an item, under its renamed name.
package unnamed;

public interface MediaHandle {
}
