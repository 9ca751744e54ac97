/*
 * Lays out check boxes and inputs for guest comments, slow mode, sponsor text, scoreboard names
 * and scores, and replay, followed by publish and clear-comments buttons. It then loads the
 * current settings for the page id from liveGetCommunityControls, with a ControlsCallback given
 * this activity receiving the reply. The buttons send action 1 (publish) and action 0 (clear) to a
 * LiveControlsClickListener. setBusy ties both buttons to one busy state, so they are always
 * enabled or disabled together.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ControlsCallback;
import unnamed.LiveControlsClickListener;
import unnamed.SessionStore2;

/**
 * The creator's controls of one LIVE event: guest comments and slow mode, sponsor text, the
 * scoreboard and replay. Changes reach current viewers when published.
 */
public class LiveCreatorControlsActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public SessionStore2 sessionStore;
    public String liveId = "";
    public CheckBox guestCommentsCheck;
    public EditText slowModeInput;
    public EditText sponsorInput;
    public CheckBox scoreboardCheck;
    public EditText homeNameInput;
    public EditText awayNameInput;
    public EditText homeScoreInput;
    public EditText awayScoreInput;
    public CheckBox replayCheck;
    public TextView replayStatusText;
    public TextView statusText;
    public Button publishButton;
    public Button clearCommentsButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        String extra = getIntent().getStringExtra("pageId");
        // A missing extra becomes an empty string, and that empty value is still sent as the
        // pageId.
        liveId = extra == null ? "" : extra.trim();
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = verticalLayout(18);
        TextView title = new TextView(this);
        title.setText("LIVE CONTROLS");
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        statusText = new TextView(this);
        root.addView(statusText);
        guestCommentsCheck = addCheck(root, "Guest comments");
        slowModeInput = addInput(root, "Seconds between comments", InputType.TYPE_CLASS_NUMBER);
        sponsorInput = addInput(root, "Sponsor text", InputType.TYPE_CLASS_TEXT);
        scoreboardCheck = addCheck(root, "Show scoreboard");
        homeNameInput = addInput(root, "Home name", InputType.TYPE_CLASS_TEXT);
        awayNameInput = addInput(root, "Away name", InputType.TYPE_CLASS_TEXT);
        homeScoreInput = addInput(root, "Home score", InputType.TYPE_CLASS_NUMBER);
        awayScoreInput = addInput(root, "Away score", InputType.TYPE_CLASS_NUMBER);
        replayCheck = addCheck(root, "Keep a replay");
        replayStatusText = new TextView(this);
        root.addView(replayStatusText);
        publishButton = new Button(this);
        publishButton.setText("PUBLISH CONTROLS");
        publishButton.setOnClickListener(new LiveControlsClickListener(this, 1));
        root.addView(publishButton);
        clearCommentsButton = new Button(this);
        clearCommentsButton.setText("CLEAR COMMENTS");
        clearCommentsButton.setOnClickListener(new LiveControlsClickListener(this, 0));
        root.addView(clearCommentsButton);
        scroll.addView(root);
        setContentView(scroll);
        // Called after every view exists, because setBusy writes to statusText and both buttons.
        loadControls();
    }

    public final void loadControls() {
        ControlsCallback callback = new ControlsCallback(this, 0);
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), callback);
        // With no request nothing is shown, and the buttons stay enabled.
        if (request == null) return;
        try {
            request.put("pageId", liveId);
        } catch (Exception e) {
            // If the id can't be added, the error goes to the same callback that would handle the
            // reply, and no request is sent.
            callback.onError("Invalid live checkout");
            return;
        }
        // Marked busy only once the request is complete, so the early returns above leave the
        // controls usable.
        setBusy("Loading LIVE controls...", true);
        ApiClient.invokeFunction("liveGetCommunityControls", request, callback);
    }

    public final void setBusy(String message, boolean busy) {
        statusText.setText(message);
        publishButton.setEnabled(!busy);
        clearCommentsButton.setEnabled(!busy);
    }

    // The trimmed whole number of the field; anything else the fallback.
    public static int parseIntOrDefault(EditText input, int fallback) {
        try {
            // For example, " 30 " gives 30. An empty field, "3.5" or a value above 2147483647
            // yields the fallback.
            return Integer.parseInt(input.getText().toString().trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    public final CheckBox addCheck(LinearLayout root, String text) {
        CheckBox check = new CheckBox(this);
        check.setText(text);
        root.addView(check);
        return check;
    }
}
