// Stand-in for AndroidX AppCompat ActionMenuItemView.PopupCallback.
package unnamed;

public abstract class PopupCallback {
}
