/*
 * Delivery-network hub built in code, with four action buttons over a status line and a scrolling
 * job list. loadJobs is the one path to the server. It clears the list and shows a loading line.
 * It then wraps the stored wallet session token into a request with ApiClient.buildSessionRequest,
 * adds the scope and calls the "deliveryListJobs" function, and DeliveryResultCallback carries the
 * scope for the reply. The screen opens on the "MINE" scope, and the four buttons share
 * DeliveryDialogClickListener with codes 0 to 3.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.DeliveryDialogClickListener;
import unnamed.DeliveryResultCallback;
import unnamed.SessionStore2;
import unnamed.TextFormat;

public class DeliveryNetworkActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public SessionStore2 sessionStore;
    public LinearLayout jobsContainer;
    public TextView statusText;

    /**
     * A missing token becomes an empty string, so callers never pass null on to ApiClient.
     */
    public final String getSessionToken() {
        String token = sessionStore.getValue("walletSessionToken");
        return token == null ? "" : token;
    }

    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final TextView createTextView(int sp, int color, String value, boolean bold) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.BOLD);
        view.setPadding(0, dpToPx(4), 0, dpToPx(4));
        return view;
    }

    public final EditText createEditText(String hint) {
        EditText input = new EditText(this);
        input.setHint(hint);
        return input;
    }

    public final Button createButton(int color, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        TextFormat.applyTextStyle(button, android.graphics.Typeface.DEFAULT, android.graphics.Typeface.BOLD, color);
        return button;
    }

    /**
     * Needs jobsContainer, statusText and sessionStore from onCreate. scope.toLowerCase turns
     * "MINE" into "Loading mine delivery jobs...", and old rows are removed first so rows from a
     * previous scope are gone before new ones arrive.
     */
    public final void loadJobs(String scope) {
        jobsContainer.removeAllViews();
        statusText.setText("Loading " + scope.toLowerCase() + " delivery jobs...");
        String token = getSessionToken();
        DeliveryResultCallback callback = new DeliveryResultCallback(this, scope, 0);
        JSONObject payload = ApiClient.buildSessionRequest(token, callback);
        // With no payload nothing is sent, and the loading text stays as set above.
        if (payload == null) {
            return;
        }
        // JSONObject.put only throws for a null name or a non-finite number, so with a string
        // value this catch exists for the checked exception.
        try { payload.put("scope", scope); } catch (JSONException ignored) {}
        ApiClient.invokeFunction("deliveryListJobs", payload, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(16), dpToPx(22), dpToPx(16), dpToPx(18));
        root.setBackgroundColor(0xFFF4F7FB);
        root.addView(createTextView(12, 0xFF0369A1, "🚚 T-PAY DELIVERY NETWORK", true));
        root.addView(createTextView(26, 0xFF071D31, "Protected commerce meets local delivery", true));
        root.addView(createTextView(13, 0xFF64748B,
                "Couriers can accept delivery jobs, but only the buyer's existing protected-order confirmation can release seller funds.", false));

        LinearLayout actions = new LinearLayout(this);
        Button become = createButton(0xFF0369A1, "BECOME COURIER");
        Button available = createButton(0xFF078A58, "AVAILABLE JOBS");
        // Width 0 with weight 1 on each button splits the row evenly between the two 52 dp
        // buttons.
        actions.addView(become, new LinearLayout.LayoutParams(0, dpToPx(52), 1));
        actions.addView(available, new LinearLayout.LayoutParams(0, dpToPx(52), 1));
        root.addView(actions);

        LinearLayout actions2 = new LinearLayout(this);
        Button mine = createButton(0xFF173B6D, "MY DELIVERY JOBS");
        Button request = createButton(0xFF7C3AED, "REQUEST DELIVERY");
        actions2.addView(mine, new LinearLayout.LayoutParams(0, dpToPx(52), 1));
        actions2.addView(request, new LinearLayout.LayoutParams(0, dpToPx(52), 1));
        root.addView(actions2);

        statusText = createTextView(12, 0xFF64748B, "", true);
        root.addView(statusText);
        ScrollView scroll = new ScrollView(this);
        jobsContainer = new LinearLayout(this);
        jobsContainer.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(jobsContainer);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        become.setOnClickListener(new DeliveryDialogClickListener(this, 0));
        available.setOnClickListener(new DeliveryDialogClickListener(this, 1));
        mine.setOnClickListener(new DeliveryDialogClickListener(this, 2));
        request.setOnClickListener(new DeliveryDialogClickListener(this, 3));

        setContentView(root);
        // Runs last, after setContentView and after every field loadJobs touches has been set.
        loadJobs("MINE");
    }
}
