// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SheetController {
    public Object setCancelable(boolean booleanValue) {
        return null;
    }
    public Object setDraggable(boolean booleanValue) {
        return null;
    }
}
