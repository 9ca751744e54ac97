/*
 * Models a NAK packet whose list holds raw integers that are read in pairs as the bounds of
 * LostRange values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NakPacket extends Packet {
    public final ArrayList cifLostList = new ArrayList();

    public NakPacket() {
        super(Channel.NAK, 30);
    }

    public final String toString() {
        return "Nak(cifLostList=" + this.cifLostList + ")";
    }

    public final ArrayList getLostRanges() {
        // Entries are taken two at a time with no overlap, and any window that does not hold
        // exactly two entries is skipped, so an odd trailing entry yields no range.
        ArrayList arrayListM0 = ListChunks.windowed(this.cifLostList, 2, 2);
        ArrayList arrayList = new ArrayList();
        Iterator it = arrayListM0.iterator();
        while (it.hasNext()) {
            List list = (List) it.next();
            if (list.size() == 2) {
                arrayList.add(list);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            List list2 = (List) it2.next();
            // Masking with Integer.MAX_VALUE clears the top bit, so 0x80000005 and 5 both give a
            // bound of 5.
            arrayList2.add(
                    new LostRange(
                            ((Number) list2.get(0)).intValue() & Integer.MAX_VALUE,
                            ((Number) list2.get(1)).intValue() & Integer.MAX_VALUE));
        }
        return arrayList2;
    }
}
