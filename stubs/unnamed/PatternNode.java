// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class PatternNode extends Voucher {
    public int kind;
    public int left;
    public int right;
}
