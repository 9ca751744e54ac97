// Stand-in for the layout listener of AndroidX AppCompat AppCompatSpinner's dropdown popup.
package unnamed;

import android.view.ViewTreeObserver;

public final class ModalView implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SpinnerPopupWindow popup;
    public final int kind;

    public ModalView(SpinnerPopupWindow popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    /** Keeps the open dropdown under the spinner, or closes it once the spinner is no longer shown. */
    @Override
    public void onGlobalLayout() {
        DropdownSpinner spinner = popup.spinner;
        if (!spinner.isAttachedToWindow() || !spinner.getGlobalVisibleRect(popup.tempRect)) {
            popup.dismiss();
        } else {
            popup.updateDropdownLayout();
            popup.show();
        }
    }
}
