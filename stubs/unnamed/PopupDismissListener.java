// Stand-in for the dismiss listeners of Material's exposed dropdown and AppCompat's spinner popup.
package unnamed;

import android.widget.AutoCompleteTextView;
import android.widget.PopupWindow;

public final class PopupDismissListener implements AutoCompleteTextView.OnDismissListener, PopupWindow.OnDismissListener {
    public final ExposedDropdownDelegate dropdown;
    public final SpinnerPopupWindow popup;
    public final ModalView layoutListener;

    public PopupDismissListener(ExposedDropdownDelegate dropdown) {
        this.dropdown = dropdown;
        this.popup = null;
        this.layoutListener = null;
    }

    public PopupDismissListener(SpinnerPopupWindow popup, ModalView layoutListener) {
        this.dropdown = null;
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public void onDismiss() {
        if (dropdown != null) {
            // A touch right after the dismiss must not open the dropdown again.
            dropdown.touchHandled = true;
            dropdown.lastTouchTime = System.currentTimeMillis();
            dropdown.setPopupOpen(false);
        } else {
            popup.spinner.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
