/*
 * A dropdown popup for a DropdownSpinner, built on DropdownHolder, that stores the adapter, prompt
 * and extra horizontal offset the spinner sets on it. On show, it first sizes and positions the
 * dropdown from the spinner's width, padding and layout direction and from the popup background's
 * padding. It then shows the popup modal and focusable, as a single-choice list with the spinner's
 * current selection checked. On a first show it also adds a ModalView global-layout listener to
 * the spinner's view tree and a dismiss listener that is given that same ModalView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import tellalin.malipo.R;

public final class SpinnerPopupWindow extends DropdownHolder implements PopupCallbacks
{
    /**
     * Kept as DropdownListAdapter for measureContentWidth; setAdapter casts to this type, so any
     * other ListAdapter throws ClassCastException.
     */
    public DropdownListAdapter adapter;
    public final DropdownSpinner spinner;
    public final Rect tempRect;
    /**
     * This value is added on top of the padding-based position that updateDropdownLayout computes.
     */
    public int dropDownHorizontalOffset;
    public CharSequence promptText;
    
    public SpinnerPopupWindow(final DropdownSpinner spinner, final Context context, final AttributeSet set) {
        super(context, set, R.attr.spinnerStyle, 0);
        this.tempRect = new Rect();
        this.spinner = spinner;
        this.anchorView = spinner;
        this.modal = true;
        this.popupWindow.setFocusable(true);
        this.itemSelectedListener = new SpinnerItemListener(this, 0);
    }
    
    @Override
    public final CharSequence getPrompt() {
        return this.promptText;
    }
    
    @Override
    public final void setAdapter(final ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = (DropdownListAdapter)adapter;
    }
    
    @Override
    public final void setHorizontalOffset(final int dropDownHorizontalOffset) {
        this.dropDownHorizontalOffset = dropDownHorizontalOffset;
    }
    
    @Override
    public final void setPrompt(final CharSequence promptText) {
        this.promptText = promptText;
    }
    
    @Override
    public final void show(final int textDirection, final int textAlignment) {
        final PopupWindow popupWindow = this.popupWindow;
        // The showing state is captured before show, so the listeners are added only when the
        // popup was hidden; re-showing an open popup must not stack extra listeners.
        final boolean showing = popupWindow.isShowing();
        this.updateDropdownLayout();
        // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
        popupWindow.setInputMethodMode(2);
        super.show();
        final DropdownPopup dropdownList = this.dropdownList;
        // 1 is single-choice mode, which lets setItemChecked below mark the spinner's current
        // item.
        dropdownList.setChoiceMode(1);
        dropdownList.setTextDirection(textDirection);
        dropdownList.setTextAlignment(textAlignment);
        final DropdownSpinner spinner = this.spinner;
        final int selectedItemPosition = spinner.getSelectedItemPosition();
        final DropdownPopup dropdownList2 = this.dropdownList;
        // Selection and checking are applied only when the popup is actually showing and its list
        // exists.
        if (popupWindow.isShowing() && dropdownList2 != null) {
            dropdownList2.setListSelectionHidden(false);
            dropdownList2.setSelection(selectedItemPosition);
            if (dropdownList2.getChoiceMode() != 0) {
                dropdownList2.setItemChecked(selectedItemPosition, true);
            }
        }
        if (!showing) {
            final ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
            if (viewTreeObserver != null) {
                final ModalView modalView = new ModalView(this, 1);
                viewTreeObserver.addOnGlobalLayoutListener(modalView);
                popupWindow.setOnDismissListener(new PopupDismissListener(this, modalView));
            }
        }
    }
    
    public final void updateDropdownLayout() {
        final PopupWindow popupWindow = this.popupWindow;
        final Drawable background = popupWindow.getBackground();
        final DropdownSpinner spinner = this.spinner;
        final Rect backgroundPadding = spinner.backgroundPadding;
        int n;
        // The background's padding shifts the popup so that its content edge lines up with the
        // spinner. Right-to-left layouts add the right padding and left-to-right layouts subtract
        // the left padding, and with no background both are zeroed. For example, in left-to-right
        // with left padding 8, spinner paddingLeft 12 and no extra offset, horizontalOffset is
        // 12+0-8=4.
        if (background != null) {
            background.getPadding(backgroundPadding);
            if (spinner.getLayoutDirection() == 1) {
                n = backgroundPadding.right;
            }
            else {
                n = -backgroundPadding.left;
            }
        }
        else {
            backgroundPadding.right = 0;
            n = 0;
            backgroundPadding.left = 0;
        }
        final int paddingLeft = spinner.getPaddingLeft();
        final int paddingRight = spinner.getPaddingRight();
        final int width = spinner.getWidth();
        final int requestedWidth = spinner.requestedWidth;
        // -2 and -1 are the wrap-content and match-parent layout values. For wrap-content, the
        // measured width is capped at the screen width minus the background padding but never made
        // narrower than the spinner's inner width. For example, content 900 with screen 1080 and
        // padding 16+16 gives a cap of 1048, so 900 stays; a spinner 600 wide with 20+20 padding
        // has an inner width of 560, so 900 wins.
        if (requestedWidth == -2) {
            int contentWidth = spinner.measureContentWidth(this.adapter, popupWindow.getBackground());
            final int n3 = spinner.getContext().getResources().getDisplayMetrics().widthPixels - backgroundPadding.left - backgroundPadding.right;
            if (contentWidth > n3) {
                contentWidth = n3;
            }
            this.setDropDownWidth(Math.max(contentWidth, width - paddingLeft - paddingRight));
        }
        else if (requestedWidth == -1) {
            this.setDropDownWidth(width - paddingLeft - paddingRight);
        }
        else {
            // Any other requested width is used as given, without capping.
            this.setDropDownWidth(requestedWidth);
        }
        // Right-to-left layouts anchor the popup to the spinner's right edge.
        this.horizontalOffset = spinner.getLayoutDirection() == 1
                ? width - paddingRight - this.dropDownWidth - this.dropDownHorizontalOffset + n
                : paddingLeft + this.dropDownHorizontalOffset + n;
    }
}
