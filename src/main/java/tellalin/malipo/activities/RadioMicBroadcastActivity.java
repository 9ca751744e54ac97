/*
 * Runs one live microphone layer for a radio page. onCreate reads the page, slot and title from
 * the launching intent and builds the screen in code. It also checks or requests the record-audio
 * permission and asks the cloud to provision a mic stream for that page and slot. startMicSetup
 * prepares the encoder, and updateGoLiveButton gates going live on shared flags.
 * StreamStatusListener events are handed to the main thread. stopMic, onStop and onDestroy tear
 * down the stream, the pending tasks and the server-side live state.
 */
package tellalin.malipo.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import unnamed.MicBroadcastCallback;
import unnamed.DrawableUtils;
import unnamed.BaseActivity;
import unnamed.StreamStatusListener;
import unnamed.StreamController;
import unnamed.ThemeHelper;
import unnamed.StreamObserver;
import unnamed.SessionStore2;
import unnamed.MultiTaskRunnable;
import unnamed.JsonApiCallback;
import unnamed.ThemeColors;
import unnamed.CloudRequests;
import unnamed.StreamProfile;
import unnamed.LongValueRunnable;
import unnamed.MicClickListener;
import unnamed.MicEventRunnable;
import unnamed.RadioMicHolder;

public class RadioMicBroadcastActivity extends BaseActivity implements StreamStatusListener {
    public StreamController micController;
    public TextView statusText;
    public TextView hintText;
    public ProgressBar progressBar;
    public Button muteButton;
    public Button goLiveButton;
    /**
     * Main-looper handler that stopMic cancels retryTask and keepAliveTask from, and that
     * onDestroy clears entirely.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public SessionStore2 sessionStore;
    public StreamObserver micBridge;
    public String pageId = "";
    /**
     * After onCreate this is only "HOST" or "COHOST".
     */
    public String slot = "HOST";
    public String title = "Radio";
    /**
     * While this is empty, updateGoLiveButton keeps the go-live button disabled.
     */
    public String streamId = "";
    public boolean micReady = false;
    public boolean connecting = false;
    /**
     * Set by stopMic so repeated stop requests do nothing and go-live stays disabled afterward.
     */
    public boolean micStopped = false;
    public boolean streaming = false;
    /**
     * retryTask and keepAliveTask share one holder class and are told apart by index 0 or 1.
     */
    public final RadioMicHolder retryTask = new RadioMicHolder(this, 0);
    public final RadioMicHolder keepAliveTask = new RadioMicHolder(this, 1);

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        String givenPage = getIntent().getStringExtra("pageId");
        pageId = givenPage == null ? "" : givenPage;
        String givenSlot = getIntent().getStringExtra("slot");
        // The match ignores case, so "cohost" or "CoHost" become "COHOST", while null or any other
        // value becomes "HOST".
        slot = "COHOST".equalsIgnoreCase(givenSlot) ? "COHOST" : "HOST";
        String givenTitle = getIntent().getStringExtra("title");
        title = givenTitle == null ? "" : givenTitle;
        // Without a page id nothing can be provisioned, so the activity closes before building any
        // views.
        if (pageId.isEmpty()) { finish(); return; }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(36), dp(20), dp(28));
        root.setBackgroundColor(0xFF020617);

        root.addView(text(12, 0xFFFF6B6B, "● RADIO 24 • " + ("COHOST".equals(slot) ? "CO-HOST MIC" : "HOST MIC"), true));
        TextView heading = text(27, 0xFFFFFFFF, title, true);
        heading.setPadding(0, dp(8), 0, dp(4));
        root.addView(heading);
        root.addView(text(13, 0xFFCBD5E1, "Your microphone is a separate live layer. The 24/7 playlist keeps running even if this microphone disconnects.", false));

        LinearLayout visual = new LinearLayout(this);
        visual.setGravity(Gravity.CENTER);
        GradientDrawable visualBg = DrawableUtils.solidBackground(0xFF111827);
        visualBg.setCornerRadius(dp(24));
        visual.setBackground(visualBg);
        TextView mic = text(28, 0xFF5EEAD4, "🎙\n▂ ▄ ▆ █ ▆ ▄ ▂", true);
        mic.setGravity(Gravity.CENTER);
        visual.addView(mic, new LinearLayout.LayoutParams(-1, -1));
        LinearLayout.LayoutParams visualParams = new LinearLayout.LayoutParams(-1, dp(210));
        visualParams.setMargins(0, dp(18), 0, dp(14));
        root.addView(visual, visualParams);

        statusText = text(14, 0xFFFBBF24, "Preparing microphone…", true); statusText.setGravity(Gravity.CENTER); root.addView(statusText);
        hintText = text(12, 0xFF94A3B8, "", false); hintText.setGravity(Gravity.CENTER); root.addView(hintText);
        progressBar = new ProgressBar(this);
        root.addView(progressBar, new LinearLayout.LayoutParams(-1, dp(5)));

        muteButton = new Button(this);
        muteButton.setText("MUTE MIC");
        muteButton.setTextColor(0xFFFFFFFF);
        DrawableUtils.styleButton(muteButton, Typeface.DEFAULT, 1, 0xFF475569);
        muteButton.setEnabled(false);
        muteButton.setOnClickListener(new MicClickListener(this, 0));
        LinearLayout.LayoutParams muteParams = new LinearLayout.LayoutParams(-1, dp(54));
        muteParams.setMargins(0, dp(20), 0, 0);
        root.addView(muteButton, muteParams);

        goLiveButton = new Button(this);
        goLiveButton.setText("GO LIVE MIC");
        goLiveButton.setTextColor(0xFFFFFFFF);
        goLiveButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        goLiveButton.setBackgroundTintList(android.content.res.ColorStateList.valueOf(0xFFDC2626));
        goLiveButton.setEnabled(false);
        goLiveButton.setOnClickListener(new MicClickListener(this, 1));
        LinearLayout.LayoutParams goParams = new LinearLayout.LayoutParams(-1, dp(60));
        goParams.setMargins(0, dp(10), 0, 0);
        root.addView(goLiveButton, goParams);

        root.addView(text(12, 0xFF94A3B8, "Tip: use earphones when monitoring your own station to avoid acoustic feedback. Music/host/co-host levels and auto-duck are controlled from Radio Studio.", false));
        setContentView(root);

        // Setup runs now only if the permission is already granted. Otherwise it waits for
        // onRequestPermissionsResult with request code 7410, the same value as REQ_MIC.
        if (ThemeColors.checkPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) startMicSetup();
        else ThemeColors.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 7410);
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText("Preparing secure Radio 24 microphone input…");
        // Provisioning starts whatever the permission state is, so the server request and the
        // encoder setup proceed independently; callback mode 0 handles the reply.
        MicBroadcastCallback callback = new MicBroadcastCallback(this, 0);
        JSONObject payload = CloudRequests.buildPayload(getSessionToken(), callback);
        // buildPayload also receives the callback, and a null payload ends onCreate without any
        // cloud call.
        if (payload == null) return;
        try {
            payload.put("pageId", pageId);
            payload.put("slot", slot);
        } catch (Exception e) {
            callback.onFailure("Invalid radio microphone");
            return;
        }
        // The provisioning call is given two timeouts, 30000 ms and 900000 ms (30 seconds and 15
        // minutes).
        CloudRequests.callWithTimeouts("radioProvisionMicStream", payload, callback, 30000, 900000);
    }

    /**
     * Request code that ties the permission request in onCreate to onRequestPermissionsResult.
     */
    private static final int REQ_MIC = 7410;

    /**
     * After a successful preparation the micReady guard turns repeat calls into no-ops. A failed
     * attempt leaves micReady false, so a later call, for example after the permission dialog,
     * tries again.
     */
    public final void startMicSetup() {
        if (micReady) return;
        try {
            micBridge = new StreamObserver();
            micController = new StreamController(this, this, new StreamProfile(2), micBridge);
            micController.engine.settings.enabled = true;
            micController.engine.settings.limit = 10L;
            // The single & runs both prepare calls even if the first fails, and micReady is true
            // only when both return true.
            boolean prepared = micController.prepareVideo() & micController.prepareAudio();
            micReady = prepared;
            statusText.setText(micReady ? "Microphone encoder ready • secure carrier ready • waiting for Radio 24 server" : "This device could not prepare the microphone transport");
            updateGoLiveButton();
        } catch (Exception e) {
            // On an exception the error text replaces the status line, and updateGoLiveButton is
            // not called on this path.
            micReady = false;
            statusText.setText("Microphone setup failed: " + (e.getMessage() == null ? "" : e.getMessage()));
        }
    }

    /**
     * Cancels any pending retry. With no page it resets the flags; otherwise it sets streaming and
     * asks the server to release this page and slot's mic stream, with callback mode 2 handling
     * the reply.
     */
    public final void restartLiveSession() {
        mainHandler.removeCallbacks(retryTask);
        if (pageId.isEmpty()) { streaming = false; micStopped = false; updateGoLiveButton(); return; }
        streaming = true;
        CloudRequests.releaseMicStream(getSessionToken(), pageId, slot, new MicBroadcastCallback(this, 2));
    }

    public final void stopMic() {
        // The guard makes stopMic run once, so a second call, such as from onStop after the user
        // already stopped, returns immediately.
        if (micStopped) return;
        micStopped = true;
        mainHandler.removeCallbacks(retryTask);
        mainHandler.removeCallbacks(keepAliveTask);
        try {
            // Exceptions from stopping the encoder are swallowed so the UI reset and server
            // notification below still run.
            if (micController != null && micController.isStreaming) micController.stopStreamInternal();
        } catch (Exception ignored) {}
        goLiveButton.setText("GO LIVE MIC");
        muteButton.setText("MUTE MIC");
        muteButton.setEnabled(false);
        hintText.setText("");
        statusText.setText("Microphone off • Radio 24 playlist continues");
        // Tells the server this slot's mic is no longer live; the reply goes to a JsonApiCallback
        // and is not read here.
        CloudRequests.setMicLive(getSessionToken(), pageId, slot, false, new JsonApiCallback(14));
        restartLiveSession();
    }

    public final TextView text(int sp, int color, String value, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(value);
        textView.setTextSize(sp);
        textView.setTextColor(color);
        if (bold) textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        textView.setPadding(0, dp(5), 0, dp(5));
        return textView;
    }

    /**
     * Converts dp to pixels rounded to nearest: at density 2.75, dp(20) is round(55.0) = 55 and
     * dp(5) is round(13.75) = 14.
     */
    public final int dp(int value) { return Math.round(value * getResources().getDisplayMetrics().density); }
    /**
     * A missing token yields "" so callers never get null.
     */
    public final String getSessionToken() { String value = sessionStore.getString("walletSessionToken"); return value == null ? "" : value; }

    public final void updateGoLiveButton() {
        // All four conditions must hold; for example, micReady true and streamId "abc" still leave
        // the button disabled while connecting is true.
        goLiveButton.setEnabled(micReady && !streamId.isEmpty() && !connecting && !micStopped);
    }

    /**
     * Each listener event goes through runOnUiThread so its runnable touches views on the main
     * thread, and the integer chooses which event branch runs.
     */
    @Override public final void onNewBitrate(long bitrate) { runOnUiThread(new LongValueRunnable(this, bitrate, 1)); }
    @Override public final void onDisconnect() { runOnUiThread(new MicEventRunnable(this, 1)); }
    @Override public final void onAuthError() { runOnUiThread(new MicEventRunnable(this, 2)); }
    @Override public final void onConnectionFailed(String reason) { runOnUiThread(new MultiTaskRunnable(18, this, reason)); }
    @Override public final void onConnectionSuccess() { runOnUiThread(new MicEventRunnable(this, 0)); }
    @Override public final void onAuthSuccess() { runOnUiThread(new MicEventRunnable(this, 3)); }
    @Override public final void onConnectionStarted() { runOnUiThread(new MicEventRunnable(this, 4)); }

    /**
     * Reads the permission state again instead of using grantResults. A denial shows a toast and
     * closes the activity, since the screen cannot work without recording.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQ_MIC) return;
        if (ThemeColors.checkPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) startMicSetup();
        else { Toast.makeText(this, "Microphone permission is required for live host audio.", Toast.LENGTH_LONG).show(); finish(); }
    }

    @Override public final void onStop() {
        // Stops if either this activity's flag or the controller reports an active stream, so
        // leaving the screen shuts the mic whichever one reflects it.
        if (streaming) stopMic();
        else if (micController != null && micController.isStreaming) stopMic();
        super.onStop();
    }

    @Override public final void onDestroy() {
        // Releases the server-side stream again if the streaming flag is still set at destruction.
        if (streaming) CloudRequests.releaseMicStream(getSessionToken(), pageId, slot, new JsonApiCallback(14));
        // Passing null removes every pending callback and message on the handler, including the
        // retry and keep-alive tasks.
        mainHandler.removeCallbacksAndMessages(null);
        // Stopping and preview cleanup share one try block, so an exception while stopping skips
        // clearPreview.
        try { if (micController != null && micController.isStreaming) micController.stopStreamInternal(); if (micController != null) micController.clearPreview(); } catch (Exception ignored) {}
        super.onDestroy();
    }
}
