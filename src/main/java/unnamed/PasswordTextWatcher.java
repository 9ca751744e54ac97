/*
 * Follows edits to a balance text field. It copies unmasked text into the shared BalanceState and,
 * when the balance is hidden, posts a task that works on the same view and state.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class PasswordTextWatcher implements TextWatcher {
    public final BalanceState state;
    public final Activity activity;
    public final TextView textView;

    public PasswordTextWatcher(BalanceState state, Activity activity, TextView textView) {
        this.state = state;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        BalanceState balanceState = this.state;
        // While the state's updating flag is set, the edit is ignored completely: the text is not
        // stored and no task is posted.
        if (!balanceState.updating) {
            TextView textView = this.textView;
            // Text containing the eight-asterisk mask is not copied, so text keeps the last
            // unmasked value. Null counts as empty.
            if ((s == null ? "" : s.toString()).contains("********")) {
                // masked text is not stored
            } else {
                balanceState.text = s == null ? "" : s.toString();
            }
            if (!BalancePrivacy.isBalanceVisible(this.activity)) {
                // Posting defers the task until after afterTextChanged returns, so it does not run
                // in the middle of the current edit.
                textView.post(new TaggedRunnable(17, textView, balanceState));
            }
        }
    }
}
