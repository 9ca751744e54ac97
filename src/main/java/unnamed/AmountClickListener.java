/*
 * Fills the amount field with a preset value when its button is tapped.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/** A preset amount button: fills the amount field with its value. */
public final class AmountClickListener implements View.OnClickListener {
    public final EditText amountInput;
    public final long amount;
    public final int kind;

    public AmountClickListener(EditText amountInput, long amount, int kind) {
        this.amountInput = amountInput;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String text = String.valueOf(this.amount);
        this.amountInput.setText(text);
        // Moves the cursor past the last digit. For 5000 the text has length 4, so typing goes on
        // after the final zero.
        this.amountInput.setSelection(text.length());
    }
}
