// Stand-in for AndroidX CustomView ViewDragHelper.
package unnamed;

public class ViewDragHelper {
    // 0 idle, 1 dragging, 2 settling.
    public int dragState;

    public boolean isSettling() {
        return dragState == 2;
    }
}
