// Stand-in for AndroidX CustomView ViewDragHelper, under another of its names.
package unnamed;

public class DragState extends ViewDragHelper {
    public boolean isDragging() {
        return dragState == 1;
    }
}
