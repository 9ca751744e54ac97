/*
 * Declares one method, getBackend, that returns a Backend.
 */
package unnamed;

public interface BackendProvider {

    Backend getBackend();
}
