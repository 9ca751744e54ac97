// Stand-in for a piece of Play services.
package unnamed;

public class ChainedFuture extends ResultSingle {
}
