// Stand-in for a piece of AndroidX.
package unnamed;

public class ManagerTreeNode {
    public int intValue;
    public ManagerTreeNode(int intValue) {
        this.intValue = intValue;
    }
}
