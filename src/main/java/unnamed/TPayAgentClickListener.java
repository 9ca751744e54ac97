/*
 * Handles clicks on the T-Pay agent screen, with an int action code chosen at construction. Codes
 * 0 and 4 open the sign-in and sign-up screens. Codes 2 and 3 open the float-transfer dialog in
 * its two modes. Codes 6 and 10 open the cash-out dialog. Code 7 fetches recent cash-outs. Code 8
 * reloads the transaction list from the start. Code 5 and the default build input dialogs whose
 * submit handling is attached through an on-show listener. Codes 1 and 9 show a tariff dialog
 * whose message and button text are empty strings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.activities.SignInActivity;
import tellalin.malipo.activities.SignUpActivity;
import tellalin.malipo.activities.TPayAgentActivity;

public final class TPayAgentClickListener implements View.OnClickListener {
    public final int action;
    public final TPayAgentActivity activity;

    public TPayAgentClickListener(TPayAgentActivity tPayAgentActivity, int action) {
        this.action = action;
        this.activity = tPayAgentActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        final TPayAgentActivity tPayAgentActivity = this.activity;
        switch (action) {
            case 0: {
                int defaultInt = TPayAgentActivity.DEFAULT_INT;
                tPayAgentActivity.startActivity(new Intent(tPayAgentActivity, SignInActivity.class));
                break;
            }
            case 1: {
                int defaultInt = TPayAgentActivity.DEFAULT_INT;
                AlertDialogBuilder builder = new AlertDialogBuilder(tPayAgentActivity).setTitle("T-Pay Cash-Out Tariff");
                // The message and positive-button text are empty strings, so only the title
                // carries text.
                builder.params.message = "";
                builder.setPositiveButton("", null);
                builder.show();
                break;
            }
            case 2: {
                int defaultInt = TPayAgentActivity.DEFAULT_INT;
                tPayAgentActivity.showFloatTransferDialog(true);
                break;
            }
            case 3: {
                int defaultInt = TPayAgentActivity.DEFAULT_INT;
                tPayAgentActivity.showFloatTransferDialog(false);
                break;
            }
            case 4: {
                int defaultInt = TPayAgentActivity.DEFAULT_INT;
                tPayAgentActivity.startActivity(new Intent(tPayAgentActivity, SignUpActivity.class));
                break;
            }
            case 5: {
                int defaultInt = TPayAgentActivity.DEFAULT_INT;
                ViewGroup paddedColumn = tPayAgentActivity.createPaddedColumn();
                final EditText editTextCreateInputField = tPayAgentActivity.createInputField("Customer EXAMPLEPAY number", false);
                paddedColumn.addView(editTextCreateInputField);
                final EditText editTextCreateInputField2 = tPayAgentActivity.createInputField("Cash amount (TZS)", true);
                paddedColumn.addView(editTextCreateInputField2);
                final EditText editTextCreateInputField3 = tPayAgentActivity.createInputField("Your Wallet PIN", true);
                // Input type 18 is TYPE_CLASS_NUMBER (2) combined with
                // TYPE_NUMBER_VARIATION_PASSWORD (16), which gives a masked numeric PIN field.
                editTextCreateInputField3.setInputType(18);
                paddedColumn.addView(editTextCreateInputField3);
                AlertDialogBuilder builder = new AlertDialogBuilder(tPayAgentActivity).setTitle("T-Pay Cash-In / Top Up");
                builder.params.message = "Enter the customer's number and cash amount first. We will show the registered customer name and number for you to verify before any wallet credit is made.";
                AlertDialogBuilder viewBuilder = builder.setView(paddedColumn);
                viewBuilder.setNegativeButton("CANCEL", null);
                // The positive button gets no listener here. The dialog is created first so that
                // DialogShowListener3 can receive it along with the amount, number and PIN fields
                // when it is shown.
                viewBuilder.setPositiveButton("REVIEW CUSTOMER", null);
                AlertDialog2 alertDialog2Create = viewBuilder.create();
                alertDialog2Create.setOnShowListener(new DialogShowListener3(tPayAgentActivity, alertDialog2Create, editTextCreateInputField2, editTextCreateInputField, editTextCreateInputField3));
                alertDialog2Create.show();
                break;
            }
            case 6: {
                int defaultInt = TPayAgentActivity.DEFAULT_INT;
                tPayAgentActivity.showCashOutDialog();
                break;
            }
            case 7: {
                // 0 is View.VISIBLE, so the progress bar shows while the request runs.
                tPayAgentActivity.progressBar.setVisibility(0);
                String sessionToken = tPayAgentActivity.getSessionToken();
                TPayStatusCallback tPayStatusCallback = new TPayStatusCallback(tPayAgentActivity, 1);
                JSONObject jSONObjectBuildSessionRequest = ApiClient.buildSessionRequest(sessionToken, tPayStatusCallback);
                if (jSONObjectBuildSessionRequest != null) {
                    // Sent only when a request object was built, with 8000 and 35000 as the retry
                    // arguments.
                    ApiClient.invokeFunctionWithRetry("tpayAgentListRecentCashOuts", jSONObjectBuildSessionRequest, tPayStatusCallback, 8000, 35000);
                }
                break;
            }
            case 8:
                // Ignored while a load is already running. Otherwise the paging cursor is cleared
                // so that loadTransactions(true) starts again from the first page.
                if (!tPayAgentActivity.loading) {
                    tPayAgentActivity.cursorTransactionId = "";
                    tPayAgentActivity.cursorCreatedAtMs = 0L;
                    tPayAgentActivity.hasMore = false;
                    tPayAgentActivity.loadTransactions(true);
                }
                break;
            case 9: {
                int defaultInt = TPayAgentActivity.DEFAULT_INT;
                AlertDialogBuilder builder = new AlertDialogBuilder(tPayAgentActivity).setTitle("T-Pay Cash-Out Tariff");
                builder.params.message = "";
                builder.setPositiveButton("", null);
                builder.show();
                break;
            }
            case 10: {
                int defaultInt = TPayAgentActivity.DEFAULT_INT;
                tPayAgentActivity.showCashOutDialog();
                break;
            }
            default: {
                int defaultInt = TPayAgentActivity.DEFAULT_INT;
                ViewGroup paddedColumn2 = tPayAgentActivity.createPaddedColumn();
                final EditText editTextCreateInputField4 = tPayAgentActivity.createInputField("National ID / accepted identity number", false);
                paddedColumn2.addView(editTextCreateInputField4);
                final EditText editTextCreateInputField5 = tPayAgentActivity.createInputField("Agent name shown to customers (custom business name allowed)", false);
                paddedColumn2.addView(editTextCreateInputField5);
                TextView textViewCreateTextView = tPayAgentActivity.createTextView(11, -10193781, "This can be different from your registered account name. It is the name customers will see when requesting cash-out.", false);
                // Adds 2 dp above and 8 dp below the hint, using the activity's dp conversion.
                textViewCreateTextView.setPadding(0, tPayAgentActivity.dp(2), 0, tPayAgentActivity.dp(8));
                paddedColumn2.addView(textViewCreateTextView);
                final EditText editTextCreateInputField6 = tPayAgentActivity.createInputField("Region", false);
                paddedColumn2.addView(editTextCreateInputField6);
                final EditText editTextCreateInputField7 = tPayAgentActivity.createInputField("District", false);
                paddedColumn2.addView(editTextCreateInputField7);
                final EditText editTextCreateInputField8 = tPayAgentActivity.createInputField("Detailed service location", false);
                editTextCreateInputField8.setSingleLine(false);
                editTextCreateInputField8.setMinLines(2);
                paddedColumn2.addView(editTextCreateInputField8);
                AlertDialogBuilder builder = new AlertDialogBuilder(tPayAgentActivity).setTitle("Apply for T-Pay Agent").setView(paddedColumn2);
                builder.setNegativeButton("CANCEL", null);
                builder.setPositiveButton("SUBMIT", null);
                AlertDialog2 alertDialog2Create2 = builder.create();
                // SUBMIT has no listener at build time. AgentApplyDialogListener gets the dialog
                // and all five fields when the dialog is shown.
                alertDialog2Create2.setOnShowListener(new AgentApplyDialogListener(alertDialog2Create2, editTextCreateInputField4, editTextCreateInputField5, editTextCreateInputField6, editTextCreateInputField7, editTextCreateInputField8, tPayAgentActivity));
                alertDialog2Create2.show();
                break;
            }
        }
    }
}
