// Stand-in for the focus listener of Material's exposed dropdown end icon.
package unnamed;

import android.view.View;

public final class ExposedFocusListener implements View.OnFocusChangeListener {
    public final ExposedDropdownDelegate dropdown;
    public final int kind;

    public ExposedFocusListener(ExposedDropdownDelegate dropdown, int kind) {
        this.dropdown = dropdown;
        this.kind = kind;
    }

    /** The dropdown closes when the field loses focus. */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            dropdown.setPopupOpen(false);
        }
    }
}
