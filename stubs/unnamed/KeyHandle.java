// Stands in for a Tink key handle that holds a key entry, under its renamed name.
package unnamed;

public interface KeyHandle {
    Object get();
}
