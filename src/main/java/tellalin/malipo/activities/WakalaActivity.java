/*
 * Shows the user's main balance and profile details from their "all_users" document, along with
 * five voucher text views and a buy button. loadUserProfile and loadBalance make two separate
 * reads of that document, on create and again on every resume. Each read has its own listeners,
 * which receive this activity. The buy button's handler also receives the activity, whose public
 * fields hold the views and the session.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.ErrorReporter;
import unnamed.FailureLogger2;
import unnamed.SuccessCallback;
import unnamed.TextUtils2;
import unnamed.ThemeHelper;
import unnamed.ViewCompatHelper;
import unnamed.SessionStore2;
import unnamed.WakalaFailureListener;
import unnamed.WakalaSuccessListener;

public class WakalaActivity extends BaseActivity {

    public SessionStore2 userSession;
    public EditText voucherValueInput;
    public Button buyVoucherButton;
    public TextView firstVoucherText, secondVoucherText, thirdVoucherText, fourthVoucherText, fifthVoucherText;
    public TextView mainBalanceText;
    /**
     * The initializer already fetches Firestore, and onCreate assigns it again; getInstance
     * returns the same default instance both times.
     */
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_wakala);

        userSession = new SessionStore2(this, 0);
        FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        voucherValueInput = findViewById(R.id.inputVoucherValue);
        mainBalanceText = findViewById(R.id.wakalaMainBalance);
        firstVoucherText = findViewById(R.id.first_voucher);
        secondVoucherText = findViewById(R.id.secound_voucher);
        thirdVoucherText = findViewById(R.id.third_voucher);
        fourthVoucherText = findViewById(R.id.fourth_voucher);
        fifthVoucherText = findViewById(R.id.fifth_voucher);
        buyVoucherButton = findViewById(R.id.buyVoucher);

        // Both reads are asynchronous and may complete in either order.
        loadBalance();
        loadUserProfile();

        View mainView = findViewById(R.id.main);
        ErrorReporter windowInsetsListener = new ErrorReporter(24);
        ViewCompatHelper.setOnApplyWindowInsetsListener(mainView, windowInsetsListener);

        buyVoucherButton.setOnClickListener(new ClickHandler(this, 10));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The calls here run in the reverse order of onCreate, but being asynchronous, their call
        // order does not fix the order of results.
        loadUserProfile();
        loadBalance();
    }

    public final void loadUserProfile() {
        String userId = userSession.get("userId");
        // The profile read is skipped when the session holds no user id, because a null document
        // id would make Firestore throw.
        if (userId != null) {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference userDocRef = db.collection("all_users").document(userId);
            userDocRef.get()
                    .addOnSuccessListener(new WakalaSuccessListener(this, 0))
                    .addOnFailureListener(new WakalaFailureListener(this, 1));
        }
    }

    public final void loadBalance() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Reads the same user document as loadUserProfile, but through TextUtils2.getDocument and
        // with separate listeners.
        TextUtils2.getDocument(db, "all_users", userSession.get("userId"))
                .addOnSuccessListener(new SuccessCallback(this, 10))
                .addOnFailureListener(new FailureLogger2(27));
    }
}
