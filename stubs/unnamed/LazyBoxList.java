// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.util.ArrayList;

public class LazyBoxList {
    public ArrayList arrayList;
    public BoxContainer boxContainer;
    public LazyBoxList(ArrayList arrayList, BoxContainer boxContainer) {
        this.arrayList = arrayList;
        this.boxContainer = boxContainer;
    }
}
