// Stand-in for AndroidX AppCompat AppCompatSpinner.SpinnerPopup.
package unnamed;

import android.widget.ListAdapter;

/**
 * Declares fewer methods than AppCompat's SpinnerPopup, which also has dismiss() and isShowing().
 */
public interface PopupCallbacks {
    CharSequence getPrompt();

    void setAdapter(ListAdapter adapter);

    void setHorizontalOffset(int offset);

    void setPrompt(CharSequence prompt);

    void show(int textDirection, int textAlignment);
}
