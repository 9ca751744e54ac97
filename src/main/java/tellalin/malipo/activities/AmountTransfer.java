/*
 * Builds a send-money screen: a balance line read from the session, a receiver-number field
 * watched by TextWatcherHost, an amount field, a send button wired to ClickHandler in mode 2, and
 * a list of this user's transactions. On creation it reads the user's document in "all_users"
 * through TextUtils2 and queries "transactions" for documents whose userId matches the session's.
 * The busy flag and the refreshListener timer together govern when the send button is usable
 * again.
 */
package tellalin.malipo.activities;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.DialogFailureListener;
import unnamed.FailureLogger2;
import unnamed.SessionStore2;
import unnamed.SuccessCallback;
import unnamed.SuccessListener2;
import unnamed.TextUtils2;
import unnamed.TextWatcherHost;
import unnamed.ThemeHelper;

/**
 * Sends money from this user's wallet to another TELLALIN number, and lists this user's transfers.
 */
public class AmountTransfer extends BaseActivity {
    public static final int defaultMode = 0;
    public SessionStore2 session;
    public TextView balanceText;
    public EditText receiverIdInput;
    public TextView receiverNameText;
    public EditText amountInput;
    public Button transferButton;
    public ListView transactionList;
    // True from a send tap until refreshListener frees the button again.
    public boolean busy = false;
    public CountDownTimer refreshListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        session = new SessionStore2(this, 0);
        LinearLayout root = verticalLayout(18);
        TextView title = new TextView(this);
        title.setText("TUMA PESA");
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        balanceText = new TextView(this);
        // Shows the session's stored balance at start, before loadUsers answers.
        balanceText.setText("Balance: " + session.getString("mainBalance") + " TZS");
        root.addView(balanceText);
        receiverIdInput = new EditText(this);
        receiverIdInput.setHint("Receiver TELLALIN number");
        receiverIdInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Mode 2 ties this watcher to the receiver field.
        receiverIdInput.addTextChangedListener(new TextWatcherHost(this, 2));
        root.addView(receiverIdInput);
        receiverNameText = new TextView(this);
        root.addView(receiverNameText);
        amountInput = new EditText(this);
        amountInput.setHint("Amount (TZS)");
        // The decimal flag allows fractional amounts to be typed.
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        root.addView(amountInput);
        transferButton = new Button(this);
        transferButton.setText("TUMA");
        transferButton.setOnClickListener(new ClickHandler(this, 2));
        root.addView(transferButton);
        transactionList = new ListView(this);
        // Zero height with weight 1 lets the list fill the space left under the form.
        root.addView(transactionList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // A send tap is answered within a few seconds; the button then takes a new send.
        refreshListener = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The timer's callbacks run on the thread that created it, here the main thread,
                // so the button can be touched directly.
                busy = false;
                transferButton.setEnabled(true);
            }
        };
        loadUsers();
        loadTransactions();
    }

    // The sender's balance, shown and kept in the session.
    public final void loadUsers() {
        TextUtils2.loadDocument(FirebaseFirestore.getInstance(), "all_users", session.getString("userId"))
                .addOnSuccessListener(new SuccessCallback(this, 0))
                .addOnFailureListener(new FailureLogger2(0));
    }

    public final void loadTransactions() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading transaction reports...");
        // A non-cancelable dialog cannot be dismissed with back; it is handed to both the success
        // and the failure listener.
        dialog.setCancelable(false);
        dialog.show();
        String userId = session.getString("userId");
        // Only an equality filter is applied, with no order or limit, so every transaction with
        // this userId is fetched.
        FirebaseFirestore.getInstance().collection("transactions").whereEqualTo("userId", userId).get()
                .addOnSuccessListener(new SuccessListener2(0, this, dialog))
                .addOnFailureListener(new DialogFailureListener(dialog, 0));
    }
}
