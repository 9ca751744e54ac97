// Stands in for a bundled media library's time-to-position mapping, under its renamed name.
package unnamed;

public interface k52 {
    long d(long timeUs);
}
