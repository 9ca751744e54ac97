// Stand-in for the result holder of Firestore's target allocation.
package unnamed;

public class TargetAllocation {
    public int targetId;
    public TargetRecord targetRecord;
}
