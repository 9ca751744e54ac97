// Stand-in for AndroidX core's styleable attribute arrays, under a renamed name.
package unnamed;

import tellalin.malipo.R;

public class StyleableAttrs {
    // A color state list item: android:color, android:alpha, android:lStar, then alpha and lStar.
    public static final int[] COLOR_STATE_LIST_ITEM = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
}
