// Stands in for a bundled executor's holder of the permit a task runs under.
package unnamed;

public interface PermitHolder {
}
