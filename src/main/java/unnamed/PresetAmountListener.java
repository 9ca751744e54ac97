/*
 * Fills the amount field with this chip's fixed value when tapped; kind is stored but not read
 * here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/** A preset amount chip: writes its value into the amount field. */
public final class PresetAmountListener implements View.OnClickListener {
    public final EditText amountInput;
    public final long value;
    public final int kind;

    public PresetAmountListener(EditText amountInput, long value, int kind) {
        this.amountInput = amountInput;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        amountInput.setText(String.valueOf(value));
        // Moves the cursor after the last digit so further typing extends the number.
        amountInput.setSelection(amountInput.getText().length());
    }
}
