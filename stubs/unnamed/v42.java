// Stand-in for a renamed value that a Firebase component provides.
package unnamed;

public class v42 {
}
