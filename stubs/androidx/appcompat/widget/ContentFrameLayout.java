// Stand-in for AndroidX AppCompat ContentFrameLayout.
package androidx.appcompat.widget;

public class ContentFrameLayout extends android.widget.FrameLayout {
}
