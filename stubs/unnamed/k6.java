// Stands in for a bundled library's receiver of byte payloads, under its renamed name.
package unnamed;

public interface k6 {
    void m(ko payload);
}
