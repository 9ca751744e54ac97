// Stand-in for Material's bottom sheet state callback, under its renamed name.
package unnamed;

public interface SheetStateCallback {
    void onStateChanged(int newState);
}
