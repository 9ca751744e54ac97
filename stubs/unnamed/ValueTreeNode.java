// Stand-in for a piece of a bundled library's internals.
package unnamed;

public abstract class ValueTreeNode {
    public abstract ValueTreeNode copy(Object key, Object value, TreeNode left, TreeNode right);
    public abstract int size();
    public abstract boolean isRed();
    public abstract int color();
}
