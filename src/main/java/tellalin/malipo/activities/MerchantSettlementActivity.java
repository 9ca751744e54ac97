/*
 * A merchant screen with a single button that opens a settlement request form. showRequestDialog
 * builds the amount, payout-method, destination and notes inputs anew on each call. It passes the
 * views themselves, not their text, to SettlementClickListener, which handles SUBMIT, so the
 * values are the ones present when SUBMIT is pressed. sessionStore is created in onCreate and is
 * public.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.DialogBuilder;
import unnamed.SessionStore2;
import unnamed.SettlementClickListener;

/**
 * A merchant asks for a settlement of the collected balance: amount, payout method, destination
 * and notes go to the server for review.
 */
public class MerchantSettlementActivity extends BaseActivity {
    /**
     * Public, and not read anywhere in this class.
     */
    public SessionStore2 sessionStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in dp and converted through dpToPx, so it scales with screen density.
        root.setPadding(dpToPx(18), dpToPx(24), dpToPx(18), dpToPx(20));
        TextView title = new TextView(this);
        title.setText("MERCHANT SETTLEMENT");
        title.setTextSize(24);
        title.setTypeface(null, android.graphics.Typeface.BOLD);
        root.addView(title);
        Button request = new Button(this);
        request.setText("REQUEST SETTLEMENT");
        request.setOnClickListener(view -> showRequestDialog());
        root.addView(request);
        setContentView(root);
    }

    // The dialog's confirm button hands its fields to SettlementClickListener, which sends them.
    public final void showRequestDialog() {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is zero, leaving the dialog's own spacing below the last field.
        form.setPadding(dpToPx(18), dpToPx(8), dpToPx(18), 0);
        EditText amountInput = new EditText(this);
        amountInput.setHint("Amount (TZS)");
        // Number class with no decimal or signed flag, so the keyboard offers whole digits only.
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        form.addView(amountInput);
        Spinner methodSpinner = new Spinner(this);
        // The two payout method values, MOBILE_MONEY and BANK; MOBILE_MONEY is first and so is the
        // initial choice.
        methodSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"MOBILE_MONEY", "BANK"}));
        form.addView(methodSpinner);
        EditText destinationInput = new EditText(this);
        destinationInput.setHint("Destination account or number");
        form.addView(destinationInput);
        EditText notesInput = new EditText(this);
        notesInput.setHint("Notes");
        form.addView(notesInput);
        DialogBuilder builder = new DialogBuilder(this).setTitle("Request settlement").setView(form);
        // CANCEL has no listener attached.
        builder.setNegativeButton("CANCEL", null);
        builder.setPositiveButton("SUBMIT", new SettlementClickListener(this, amountInput, methodSpinner, destinationInput, notesInput));
        builder.show();
    }

    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel. For example, with a density of 1.5, 18 dp becomes 27.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
