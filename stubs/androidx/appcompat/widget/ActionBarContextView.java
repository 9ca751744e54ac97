// Stand-in for AndroidX AppCompat ActionBarContextView.
package androidx.appcompat.widget;

public class ActionBarContextView extends android.view.ViewGroup {
}
