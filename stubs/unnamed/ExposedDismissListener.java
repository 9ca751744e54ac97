// Stand-in for the touch exploration listener of Material's exposed dropdown end icon.
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

public final class ExposedDismissListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ExposedDropdownDelegate dropdown;
    public final int kind;

    public ExposedDismissListener(ExposedDropdownDelegate dropdown, int kind) {
        this.dropdown = dropdown;
        this.kind = kind;
    }

    /** Under touch exploration a non-editable field's end icon leaves accessibility. */
    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        if (dropdown.autoCompleteTextView != null && dropdown.autoCompleteTextView.getInputType() == 0) {
            dropdown.endIconView.setImportantForAccessibility(
                    enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }
}
