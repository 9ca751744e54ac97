/*
 * Turns a text input layout's end icon into the arrow of an exposed dropdown backed by an
 * AutoCompleteTextView. Clicks, touches and accessibility events lead to toggleDropdown, which
 * flips popupOpen through setPopupOpen and shows or dismisses the popup. popupOpen, touchHandled
 * and lastTouchTime are shared with the listener objects so that one gesture reported twice
 * toggles only once within 300 ms. setUpAnimators must run before setEditText and setPopupOpen,
 * because it creates the animators and fetches the accessibility manager they use.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.WeakHashMap;

import tellalin.malipo.R;

public final class ExposedDropdownDelegate extends TextInputEndIconDelegate {

    public AutoCompleteTextView autoCompleteTextView;
    public AccessibilityManager accessibilityManager;
    public ValueAnimator openAnimator;
    public ValueAnimator closeAnimator;
    public boolean hasPendingShow;
    public boolean popupOpen;
    /**
     * Set right after a toggle, so that the next toggle within 300 ms of lastTouchTime is
     * swallowed and clears this flag.
     */
    public boolean touchHandled;
    /**
     * Starts at Long.MAX_VALUE, so the first elapsed time is negative and clears touchHandled.
     */
    public long lastTouchTime;
    public final BalanceClickListener touchListener;
    public final ExposedFocusListener focusListener;
    public final ExposedDismissListener dismissListener;
    public final int openDuration;
    public final int closeDuration;
    public final TimeInterpolator interpolator;

    public ExposedDropdownDelegate(TextInputHost host) {
        super(host);
        this.touchListener = new BalanceClickListener(this, 10);
        this.focusListener = new ExposedFocusListener(this, 1);
        this.dismissListener = new ExposedDismissListener(this, 15);
        this.lastTouchTime = Long.MAX_VALUE;
        this.openDuration = ParcelWriter.resolveDuration(host.getContext(), R.attr.motionDurationShort3, 67);
        this.closeDuration = ParcelWriter.resolveDuration(host.getContext(), R.attr.motionDurationShort3, 50);
        this.interpolator = ParcelWriter.resolveInterpolator(host.getContext(), R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
    }

    @Override
    public final int getEndIconContentDescription() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getEndIconDrawable() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getFocusChangeListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return this.touchListener;
    }

    @Override
    public final ExposedDismissListener getDelegate() {
        return this.dismissListener;
    }

    @Override
    public final boolean isEndIconVisible(int mode) {
        boolean visible;
        // The icon shows for every mode except 0.
        if(mode != 0) {
            visible = true;
        }
        else {
            visible = false;
        }

        return visible;
    }

    @Override
    public final boolean isPopupOpen() {
        return this.popupOpen;
    }

    @Override
    public final void setEditText(EditText ed) {
        // Any other EditText is only logged: no listeners are wired and autoCompleteTextView keeps
        // its previous value.
        if(!(ed instanceof AutoCompleteTextView)) {
            ErrorLogger.log("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
            return;
        }

        this.autoCompleteTextView = ((AutoCompleteTextView)ed);
        this.autoCompleteTextView.setOnTouchListener(new ExposedTouchListener(this));
        this.autoCompleteTextView.setOnDismissListener(new PopupDismissListener(this));
        this.autoCompleteTextView.setThreshold(0);
        this.textInputLayout.setErrorIconDrawable(null);
        // Input type 0 marks a non-editable dropdown. With touch exploration on, 2
        // (IMPORTANT_FOR_ACCESSIBILITY_NO) hides the end icon so the field itself is the
        // accessible control.
        if(ed.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
            WeakHashMap views = ViewHelper.registry;
            this.endIconView.setImportantForAccessibility(2);
        }

        this.textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void onInitializeNodeInfo(NodeInfoCompat info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        // A non-editable field is announced with the Spinner class name, and a visible hint is
        // removed from the node.
        if(this.autoCompleteTextView != null && this.autoCompleteTextView.getInputType() == 0) {
            info.addClassName(Spinner.class.getName());
        }

        if(nodeInfo.isShowingHintText()) {
            nodeInfo.setHintText(null);
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        if(this.autoCompleteTextView != null && this.accessibilityManager.isEnabled() && this.autoCompleteTextView.getInputType() == 0) {
            // 8 is TYPE_VIEW_FOCUSED, 32768 TYPE_VIEW_ACCESSIBILITY_FOCUSED and 1
            // TYPE_VIEW_CLICKED. Focus events toggle only when popupOpen says open but the popup
            // is not showing, which brings the two back in line.
            int focusedType = 8;
            int shouldToggle = (event.getEventType() == 32768 || event.getEventType() == focusedType) && this.popupOpen && !this.autoCompleteTextView.isPopupShowing() ? 1 : 0;
            if(event.getEventType() == 1 || shouldToggle != 0) {
                this.toggleDropdown();
                // Marking the toggle handled with a fresh timestamp makes a touch that arrives
                // within 300 ms skip its own toggle.
                this.touchHandled = true;
                this.lastTouchTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void onPostFocus() {
        if(this.autoCompleteTextView == null) {
            return;
        }

        // For an editable field under touch exploration, the popup closes unless focus is on the
        // end icon.
        if(this.accessibilityManager.isTouchExplorationEnabled() && this.autoCompleteTextView.getInputType() != 0 && !this.endIconView.hasFocus()) {
            this.autoCompleteTextView.dismissDropDown();
        }

        this.autoCompleteTextView.post(new DelayedTask(this, 23));
    }

    @Override
    public final void setUpAnimators() {
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0f, 1f});
        TimeInterpolator interpolator = this.interpolator;
        animator.setInterpolator(interpolator);
        animator.setDuration(this.openDuration);
        animator.addUpdateListener(new ExposedAnimatorUpdate(this, 1));
        this.openAnimator = animator;
        animator = ValueAnimator.ofFloat(new float[]{1f, 0f});
        animator.setInterpolator(interpolator);
        animator.setDuration(this.closeDuration);
        animator.addUpdateListener(new ExposedAnimatorUpdate(this, 1));
        this.closeAnimator = animator;
        animator.addListener(new ExposedAnimatorListener(this, 3));
        // The manager is fetched here rather than in the constructor, so setEditText and the event
        // handlers depend on this method having run.
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    public final void tearDown() {
        if(this.autoCompleteTextView != null) {
            this.autoCompleteTextView.setOnTouchListener(null);
            this.autoCompleteTextView.setOnDismissListener(null);
        }
    }

    public final void setPopupOpen(boolean popupOpen) {
        // Acts only on a real change of state, so repeated calls with the same value do not
        // restart the animation.
        if(this.popupOpen != popupOpen) {
            this.popupOpen = popupOpen;
            this.openAnimator.cancel();
            this.closeAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if(this.autoCompleteTextView == null) {
            return;
        }

        // Example: a toggle handled at time t and a click at t+120 give elapsed 120, so the click
        // is swallowed and the flag cleared. At t+450, or with a negative elapsed time, the flag
        // resets first and the click toggles.
        long elapsed = System.currentTimeMillis() - this.lastTouchTime;
        if(elapsed < 0L || elapsed > 300L) {
            this.touchHandled = false;
        }

        if(!this.touchHandled) {
            boolean wasOpen = this.popupOpen;
            this.setPopupOpen(!wasOpen);
            if(!wasOpen) {
                this.autoCompleteTextView.requestFocus();
                this.autoCompleteTextView.showDropDown();
            }
            else {
                this.autoCompleteTextView.dismissDropDown();
            }

            return;
        }

        this.touchHandled = false;
    }
}
