/*
 * Lists the followers or the followed accounts of one creator, chosen by intent extras. onCreate
 * normalises the creator id, name and direction, then builds a header with a back control, a
 * status line and a scroll list with a centred spinner laid over it. It then checks, in order, for
 * a creator id and for a stored session token. If the creator id is missing it shows a message; if
 * the token is missing it opens sign-in. Otherwise it sends one "creatorListConnections" request
 * with retries, guarded by loadStarted, and ResponseHandler2 handles the reply.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NameUtil;
import unnamed.BaseActivity;
import unnamed.LoadingSpinner;
import unnamed.BalanceClickListener;
import unnamed.ResponseHandler2;
import unnamed.TextUtils2;
import unnamed.SessionStore2;
import unnamed.CloudRequests;

public class CreatorConnectionsActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public String creatorUserId = "";
    public String creatorName = "Creator";
    public String direction = "FOLLOWERS";
    public SessionStore2 session;
    public LinearLayout connectionList;
    public LoadingSpinner loadingSpinner;
    public TextView loadingText;
    public boolean loadStarted;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionStore2(getApplicationContext(), 0);
        String userIdExtra = getIntent().getStringExtra("creatorUserId");
        // The id is trimmed so a whitespace-only extra counts as missing below.
        creatorUserId = userIdExtra == null ? "" : userIdExtra.trim();
        creatorName = NameUtil.orDefault(getIntent().getStringExtra("creatorName"), "Creator");
        String directionExtra = getIntent().getStringExtra("direction");
        // Locale.US keeps upper-casing independent of the device locale, where rules such as
        // Turkish dotted and dotless i would change the result.
        direction = (directionExtra == null ? "" : directionExtra.trim()).toUpperCase(Locale.US);
        // Only an exact "FOLLOWING" after trim and upper-case is kept: " following " becomes
        // FOLLOWING, while null, "" or "fans" fall back to FOLLOWERS.
        if (!"FOLLOWING".equals(direction)) {
            direction = "FOLLOWERS";
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(18), dp(16), dp(18));
        root.setBackgroundColor(0xfff6f8fc);

        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = createText(34, 0xff0f172a, "\u2039", false);
        back.setGravity(Gravity.CENTER);
        // The back arrow uses the shared BalanceClickListener with index 7.
        back.setOnClickListener(new BalanceClickListener(this, 7));
        header.addView(back, new LinearLayout.LayoutParams(dp(44), dp(48)));
        LinearLayout heading = new LinearLayout(this);
        heading.setOrientation(LinearLayout.VERTICAL);
        heading.addView(createText(27, 0xff0f172a, "FOLLOWING".equals(direction) ? "Following" : "Followers", true));
        heading.addView(createText(12, 0xff64748b, TextUtils2.append(new StringBuilder(), creatorName, " \u2022 creator connections"), false));
        // Width 0 with weight 1 gives the heading all the row width beside the 44dp back control.
        header.addView(heading, new LinearLayout.LayoutParams(0, -2, 1f));
        root.addView(header);

        loadingText = createText(12, 0xff0f766e, "", true);
        loadingText.setPadding(dp(4), dp(4), 0, dp(8));
        root.addView(loadingText);

        // The FrameLayout stacks the spinner over the scroll list, centred, so both share one
        // area.
        FrameLayout content = new FrameLayout(this);
        ScrollView scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);
        connectionList = new LinearLayout(this);
        connectionList.setOrientation(LinearLayout.VERTICAL);
        connectionList.setPadding(0, dp(2), 0, dp(30));
        scrollView.addView(connectionList);
        content.addView(scrollView, new FrameLayout.LayoutParams(-1, -1));

        loadingSpinner = new LoadingSpinner(this);
        loadingSpinner.setSpokeColor(0xff16878b);
        FrameLayout.LayoutParams spinnerParams = new FrameLayout.LayoutParams(dp(74), dp(74), Gravity.CENTER);
        content.addView(loadingSpinner, spinnerParams);
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);

        String storedToken = session.get("walletSessionToken");
        String sessionToken = storedToken == null ? "" : storedToken.trim();
        // The creator check runs first, so a missing creator shows its message even when the user
        // is signed out.
        if (creatorUserId.isEmpty()) {
            showMessage("Creator unavailable.", true);
            return;
        }
        if (sessionToken.isEmpty()) {
            // finish() removes this screen so that going back from sign-in does not return to it.
            startActivity(new Intent(this, SignInActivity.class));
            finish();
            return;
        }
        // loadStarted makes sure only one request is sent from this activity instance.
        if (!loadStarted) {
            loadStarted = true;
            loadingSpinner.setVisibility(android.view.View.VISIBLE);
            // For example, this shows "Loading followers…".
            loadingText.setText(new StringBuilder().append("Loading ").append("FOLLOWING".equals(direction) ? "following" : "followers").append("\u2026").toString());
            String id = creatorUserId;
            String relationship = direction;
            ResponseHandler2 callback = new ResponseHandler2(this, 7);
            // A null payload means no request can be sent, and the callback passed in handles that
            // case.
            JSONObject requestPayload = CloudRequests.buildSessionRequest(sessionToken, callback);
            if (requestPayload == null) {
                return;
            }
            try {
                requestPayload.put("creatorUserId", id == null ? "" : id);
                requestPayload.put("direction", relationship == null ? "FOLLOWERS" : relationship);
            } catch (JSONException exception) {
                // A JSON error is reported through the reply callback and no request is sent.
                callback.onFailure("Could not load creator connections.");
                return;
            }
            // Uses the retrying call, passing the two timing values 6000 and 20000 unchanged.
            CloudRequests.invokeFunctionWithRetry("creatorListConnections", requestPayload, callback, 6000, 20000);
        }
    }

    /**
     * Replaces the whole list with one centred message. With warning set, the status line reads
     * "Could not refresh" and the message is red and bold; otherwise the status text is kept and
     * the message is grey.
     */
    public final void showMessage(String message, boolean warning) {
        connectionList.removeAllViews();
        loadingText.setText(warning ? "Could not refresh" : loadingText.getText());
        TextView text = createText(14, warning ? 0xffb91c1c : 0xff64748b, message, warning);
        text.setGravity(Gravity.CENTER);
        text.setPadding(dp(16), dp(36), dp(16), dp(16));
        connectionList.addView(text);
    }

    /**
     * Text size is in sp. Padding is 2dp above and below, tighter than the other screens.
     */
    public final TextView createText(int size, int color, String value, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(value);
        textView.setTextSize(size);
        textView.setTextColor(color);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        textView.setPadding(0, dp(2), 0, dp(2));
        return textView;
    }

    /**
     * Rounds dp times screen density: 74dp at density 2.0 gives 148px for the spinner.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

}
