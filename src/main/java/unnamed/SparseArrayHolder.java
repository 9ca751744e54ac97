/*
 * Groups two ids, five SparseArray tables and two untyped tags that callers fill after
 * construction. The constructor creates five empty tables whatever the value of n.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseArrayHolder {
    public final int firstId;
    public final int secondId;
    public final SparseArray firstEntries;
    public final SparseArray secondEntries;
    public final SparseArray thirdEntries;
    public final SparseArray fourthEntries;
    public final SparseArray fifthEntries;
    public Object firstTag;
    /**
     * firstTag and secondTag start as null and are the only fields that can be reassigned.
     */
    public Object secondTag;

    public SparseArrayHolder(final int firstId, final int secondId, final int n) {
        // Both branches assign the same fields in the same way, so n equal to 1 and any other n
        // yield identical holders.
        switch (n) {
            default: {
                this.firstId = firstId;
                this.secondId = secondId;
                this.firstEntries = new SparseArray();
                this.secondEntries = new SparseArray();
                this.thirdEntries = new SparseArray();
                this.fourthEntries = new SparseArray();
                this.fifthEntries = new SparseArray();
                break;
            }
            case 1: {
                this.firstId = firstId;
                this.secondId = secondId;
                this.firstEntries = new SparseArray();
                this.secondEntries = new SparseArray();
                this.thirdEntries = new SparseArray();
                this.fourthEntries = new SparseArray();
                this.fifthEntries = new SparseArray();
                break;
            }
        }
    }
}
