package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutUtils {
    // Adds the view to the layout and starts the next text with the prefix.
    public static StringBuilder addViewAndBuild(ViewGroup layout, View view, String prefix) {
        layout.addView(view);
        return new StringBuilder(prefix);
    }
}
