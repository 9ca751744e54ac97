// Stands in for a renamed value class of a bundled library.
package unnamed;

public class ao0 {
}
