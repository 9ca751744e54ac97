// Stand-in for a piece of a bundled library's internals: a red-black tree node that holds a value.
package unnamed;

public abstract class ValueTreeNode extends TreeNode {
    public abstract ValueTreeNode copy(Object key, Object value, TreeNode left, TreeNode right);
    public abstract boolean isRed();
    public abstract int color();
    public final Object key;
    public final Object value;
    public final TreeNode left;
    public final TreeNode right;
    public ValueTreeNode(Object key, Object value, TreeNode left, TreeNode right) {
        this.key = key;
        this.value = value;
        this.left = left;
        this.right = right;
    }
}
