// Stand-in for AndroidX CoordinatorLayout.
package androidx.coordinatorlayout.widget;

public class CoordinatorLayout extends android.view.ViewGroup {
}
