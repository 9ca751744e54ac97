// Stand-in for a renamed task interface of a bundled library (one of the roles of ConfigurableHelper).
package unnamed;

public interface Task {
}
