// Stand-in for a piece of a bundled library's internals: a node of a red-black tree.
package unnamed;

public abstract class TreeNode {
    public abstract int size();
}
