// Stand-in for AndroidX Core's OnApplyWindowInsetsListener, under another of its names.
package unnamed;

import android.view.View;

public interface hj3 {
    nr5 n(View view, nr5 insets);
}
