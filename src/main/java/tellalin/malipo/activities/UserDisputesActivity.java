package tellalin.malipo.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.DisputeTypeAdapter;
import unnamed.ResponseCallback;
import unnamed.SessionStore2;

/**
 * The user's payment disputes: opens a new one for a payment and lists those already open.
 */
public class UserDisputesActivity extends BaseActivity {
    public static final String[] DISPUTE_CATEGORIES = {
            "PAYMENT_NOT_RECEIVED", "WRONG_AMOUNT", "DUPLICATE_CHARGE", "ITEM_NOT_DELIVERED", "UNAUTHORIZED", "OTHER"
    };

    public SessionStore2 sessionStore;
    public Spinner categorySpinner;
    public EditText paymentInput;
    public EditText descriptionInput;
    public LinearLayout disputeList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = verticalLayout(18);
        root.addView(createText("MY DISPUTES", 24, true));
        categorySpinner = new Spinner(this);
        categorySpinner.setAdapter(new DisputeTypeAdapter(this, this, DISPUTE_CATEGORIES));
        root.addView(categorySpinner);
        paymentInput = new EditText(this);
        paymentInput.setHint("Payment or transaction id");
        root.addView(paymentInput);
        descriptionInput = new EditText(this);
        descriptionInput.setHint("What went wrong?");
        root.addView(descriptionInput);
        Button submit = new Button(this);
        submit.setText("OPEN DISPUTE");
        submit.setOnClickListener(view -> submitDispute());
        root.addView(submit);
        disputeList = new LinearLayout(this);
        disputeList.setOrientation(LinearLayout.VERTICAL);
        root.addView(disputeList);
        scroll.addView(root);
        setContentView(scroll);
        loadDisputes();
    }

    public final void submitDispute() {
        String paymentId = paymentInput.getText().toString().trim();
        String description = descriptionInput.getText().toString().trim();
        if (TextUtils.isEmpty(paymentId) || TextUtils.isEmpty(description)) {
            Toast.makeText(this, "Enter the payment id and describe the problem", Toast.LENGTH_SHORT).show();
            return;
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Toast.makeText(UserDisputesActivity.this, "Dispute opened", Toast.LENGTH_SHORT).show();
                paymentInput.setText("");
                descriptionInput.setText("");
                loadDisputes();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(UserDisputesActivity.this, message, Toast.LENGTH_LONG).show();
            }
        };
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), callback);
        if (request == null) return;
        try {
            request.put("category", DISPUTE_CATEGORIES[categorySpinner.getSelectedItemPosition()]);
            request.put("paymentId", paymentId);
            request.put("description", description);
        } catch (JSONException e) {
            return;
        }
        ApiClient.invokeFunction("userCreateDispute", request, callback);
    }

    public final void loadDisputes() {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                disputeList.removeAllViews();
                JSONObject data = response.optJSONObject("data");
                JSONArray items = data == null ? null : data.optJSONArray("items");
                if (items == null || items.length() == 0) {
                    disputeList.addView(createText("No disputes yet.", 14, false));
                    return;
                }
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item == null) continue;
                    disputeList.addView(createText(item.optString("category", "OTHER").replace('_', ' ') + " • "
                            + item.optString("status").replace('_', ' ') + "\nPayment: " + item.optString("paymentId")
                            + "\n" + item.optString("description"), 13, false));
                }
            }

            @Override
            public void onFailure(String message) {
                disputeList.removeAllViews();
                disputeList.addView(createText(message, 14, false));
            }
        };
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), callback);
        if (request == null) return;
        ApiClient.invokeFunction("userListDisputes", request, callback);
    }

    public final TextView createText(String text, int sp, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.rgb(15, 23, 42));
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return view;
    }
}
