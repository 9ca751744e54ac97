// Stand-in for AndroidX AppCompat ActionMenuItemView.
package androidx.appcompat.view.menu;

public class ActionMenuItemView extends android.widget.TextView {
}
