// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.util.ArrayList;

public class LazyBoxList extends java.util.AbstractList {
    public Object get(int index) {
        return null;
    }
    public int size() {
        return 0;
    }
    public ArrayList arrayList;
    public BoxContainer boxContainer;
    public LazyBoxList(ArrayList arrayList, BoxContainer boxContainer) {
        this.arrayList = arrayList;
        this.boxContainer = boxContainer;
    }
}
