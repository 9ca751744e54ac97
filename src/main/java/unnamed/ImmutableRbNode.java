/*
 * Red node of an immutable tree. Changes come from building new nodes, never from mutating this
 * one.
 */
package unnamed;

public final class ImmutableRbNode extends ValueTreeNode {

    @Override
    public final ValueTreeNode copy(Object key, Object value, TreeNode left, TreeNode right) {
        Object newValue;
        TreeNode newLeft;
        TreeNode newRight;
        // A null argument keeps this node's current field, so copy(null, v, null, null) replaces
        // only the value.
        key = key == null ? this.key : key;
        newValue = value == null ? this.value : value;
        newLeft = left == null ? this.left : left;
        newRight = right == null ? this.right : right;
        return new ImmutableRbNode(key, newValue, newLeft, newRight);
    }

    @Override
    public final int size() {
        // Counts this node plus both subtrees recursively. Left and right must be non-null, since
        // neither is checked here.
        return left.size() + 1 + right.size();
    }

    @Override
    public final boolean isRed() {
        return true;
    }

    @Override
    public final int color() {
        // Color 1 goes with isRed returning true.
        return 1;
    }

    public ImmutableRbNode(Object key, Object value, TreeNode left, TreeNode right) {
        super(key, value, left, right);
    }
}
