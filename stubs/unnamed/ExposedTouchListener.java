// Stand-in for the touch listener of Material's exposed dropdown field.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ExposedTouchListener implements View.OnTouchListener {
    public final ExposedDropdownDelegate dropdown;

    public ExposedTouchListener(ExposedDropdownDelegate dropdown) {
        this.dropdown = dropdown;
    }

    /** A finished tap opens or closes the dropdown; the touch goes on to the field. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dropdown.toggleDropdown();
            dropdown.touchHandled = true;
            dropdown.lastTouchTime = System.currentTimeMillis();
        }
        return false;
    }
}
