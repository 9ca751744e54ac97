/*
 * Reads a trimmed pageId extra and, when it is missing or blank, only shows a notice. Otherwise it
 * shows the live status, arms the end report and posts a TaskRunner to a main-thread handler.
 * Leaving the screen, whether through END LIVE (which calls finish) or any other way, reaches
 * onDestroy. onDestroy first drops every pending handler callback and then reports the end through
 * ApiClient.stopLiveStream. The two boolean flags make that report go out at most once, and only
 * for a broadcast that actually started.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.LiveBroadcastHolder;
import unnamed.ResponseHandler2;
import unnamed.SessionStore2;
import unnamed.TaskRunner;

/**
 * A creator's live broadcast of one page: a heartbeat keeps it marked live, and ending the screen
 * tells the server the stream stopped.
 */
public class LiveBroadcastActivity extends BaseActivity {
    public SessionStore2 sessionStore;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String pageId = "";
    // True while the server still has to hear that this broadcast ended.
    public boolean notifyServerOnEnd = false;
    // True while the end report is on its way.
    public boolean serverNotified = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        String extra = getIntent().getStringExtra("pageId");
        pageId = extra == null ? "" : extra.trim();
        LinearLayout root = verticalLayout(18);
        TextView title = new TextView(this);
        title.setText("LIVE BROADCAST");
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        TextView status = new TextView(this);
        root.addView(status);
        Button endButton = new Button(this);
        endButton.setText("END LIVE");
        endButton.setOnClickListener(v -> finish());
        root.addView(endButton);
        setContentView(root);
        if (pageId.isEmpty()) {
            status.setText("No live page was chosen.");
            return;
        }
        status.setText("You are live • " + pageId);
        // Armed only on the live path, so an empty pageId never leads to a stop call.
        notifyServerOnEnd = true;
        // Posted only after the flag is armed, so the task never runs for a screen that has no
        // page.
        handler.post(new TaskRunner(this, 22));
    }

    public final String getSessionToken() {
        return sessionStore.getString("walletSessionToken");
    }

    public final void reportBroadcastEnded() {
        // Returns early when the broadcast never started, and on any second call once the report
        // has been sent.
        if (!notifyServerOnEnd || serverNotified) return;
        // Set before the network call, so a re-entry while it is sending cannot send a second
        // report.
        serverNotified = true;
        ApiClient.stopLiveStream(getSessionToken(), pageId, new ResponseHandler2(new LiveBroadcastHolder(this), 18));
    }

    @Override
    public final void onDestroy() {
        // The null token removes every callback and message, so the posted task can't run after
        // the screen is gone.
        handler.removeCallbacksAndMessages(null);
        reportBroadcastEnded();
        super.onDestroy();
    }
}
