// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class DerWriter extends DerOutput {
}
