/*
 * Shows the creator's LIVE events. The screen has a header, buttons to create a checkout and to
 * refresh, a progress spinner, a status line and an event list that starts empty. The list is
 * loaded from liveListMyStreams on open and again whenever REFRESH is tapped. startOrStopStream is
 * the single path for changing an event: starting calls liveStartStream with the page id, and
 * ending goes through ApiClient.stopLiveStream. Both replies go to an ActivityResponseHandler that
 * carries the start flag. The pageId extra is stored as given.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import unnamed.ActivityResponseHandler;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.LiveStudioCallback;
import unnamed.SessionStore2;

/**
 * The creator's LIVE events: each card shows its state and the actions that state allows (prepare
 * the server, go live, start or end, controls, share).
 */
public class LiveStudioActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public SessionStore2 sessionStore;
    public String pageId = "";
    public ProgressBar progressBar;
    public TextView statusText;
    public LinearLayout streamListLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        String extra = getIntent().getStringExtra("pageId");
        // Not trimmed here; only a missing extra is replaced by an empty string.
        pageId = extra == null ? "" : extra;
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(0xFFF3F6FC);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(18), dp(24), dp(18), dp(40));
        root.addView(createTextView(28, 0xFF071D31, "LIVE Studio", true));
        View create = createButton(0xFFDC2626, "+ CREATE LIVE CHECKOUT");
        // Opens the checkout form with no extras.
        create.setOnClickListener(v -> startActivity(new Intent(this, LiveCheckoutActivity.class)));
        root.addView(create);
        View refresh = createButton(0xFF334155, "REFRESH");
        refresh.setOnClickListener(v -> loadStreams());
        root.addView(refresh);
        progressBar = new ProgressBar(this);
        root.addView(progressBar);
        statusText = createTextView(12, 0xFF64748B, "Loading LIVE events…", true);
        root.addView(statusText);
        streamListLayout = new LinearLayout(this);
        streamListLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(streamListLayout);
        scroll.addView(root);
        setContentView(scroll);
        loadStreams();
    }

    public final String getSessionToken() {
        return sessionStore.getString("walletSessionToken");
    }

    public final void loadStreams() {
        // The spinner is shown first; if the request can't be built, the method returns and
        // nothing here hides the spinner again.
        progressBar.setVisibility(View.VISIBLE);
        LiveStudioCallback callback = new LiveStudioCallback(this, 0);
        JSONObject request = ApiClient.buildSessionRequest(getSessionToken(), callback);
        if (request == null) return;
        ApiClient.invokeFunction("liveListMyStreams", request, callback);
    }

    // start true starts an external HLS event; false ends the event.
    public final void startOrStopStream(String pageId, boolean start) {
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText(start ? "Starting LIVE event…" : "Ending LIVE event…");
        // The start flag travels with the handler, so one handler type serves both starting and
        // ending.
        ActivityResponseHandler callback = new ActivityResponseHandler(this, start, 2);
        if (!start) {
            // Ending needs no request object here, because stopLiveStream takes the token and page
            // id directly.
            ApiClient.stopLiveStream(getSessionToken(), pageId, callback);
            return;
        }
        JSONObject request = ApiClient.buildSessionRequest(getSessionToken(), callback);
        if (request == null) return;
        try {
            request.put("pageId", pageId);
        } catch (Exception e) {
            // When the id can't be added, the error is reported through the callback instead of a
            // request being sent.
            callback.onFailure("Invalid live checkout");
            return;
        }
        ApiClient.invokeFunction("liveStartStream", request, callback);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public final TextView createTextView(int sp, int color, String value, boolean bold) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        view.setPadding(0, dp(4), 0, dp(4));
        return view;
    }

    public final View createButton(int color, String label) {
        Button button = new Button(this);
        button.setText(label);
        button.setTextColor(0xFFFFFFFF);
        button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // The tint recolours the default button background and keeps its shape.
        button.setBackgroundTintList(android.content.res.ColorStateList.valueOf(color));
        return button;
    }

    public final int dp(int value) {
        // Rounds to the nearest pixel, as in the other screens' dp helpers.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
