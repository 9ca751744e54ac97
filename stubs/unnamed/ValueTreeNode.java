// Stand-in for a piece of a bundled library's internals.
package unnamed;

public abstract class ValueTreeNode {
    public abstract ValueTreeNode copy(Object key, Object value, TreeNode left, TreeNode right);
    public abstract int size();
    public abstract boolean isRed();
    public abstract int color();
    public TreeNode treeNode2;
    public TreeNode treeNode;
    public Object object2;
    public Object object;
    public ValueTreeNode(Object object, Object object2, TreeNode treeNode, TreeNode treeNode2) {
        this.object = object;
        this.object2 = object2;
        this.treeNode = treeNode;
        this.treeNode2 = treeNode2;
    }
}
