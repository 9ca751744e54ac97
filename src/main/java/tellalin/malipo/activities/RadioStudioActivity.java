/*
 * Shows a scrollable studio console for the user's radio stations. onCreate builds a header and
 * three action buttons, then loadStations requests "radioListMyStations" with the reply going to
 * RadioStudioCallback mode 0. The list is requested again each time the activity resumes. The
 * remaining helpers build rows, clamped volume sliders and equal-width button layouts. They also
 * send station control actions or full mixer settings, each showing a status line first and
 * routing the reply to its own callback mode: 3 for control, 2 for mixer.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.DrawableUtils;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.StudioClickListener;
import unnamed.ViewCompatHelper;
import unnamed.SessionStore2;
import unnamed.RadioStudioCallback;
import unnamed.VolumeSeekListener;
import unnamed.CompositeCallbacks;
import unnamed.CloudRequests;
import unnamed.MixerChannel;

public class RadioStudioActivity extends BaseActivity {
    public static final int initialMode = 0;

    public SessionStore2 sessionStore;
    public LinearLayout stationListLayout;
    public ProgressBar loadingProgress;
    public TextView statusText;
    public ScrollView scrollView;
    /**
     * Page to focus, taken from the focusPageId or pageId extra; it is never null after onCreate.
     */
    public String focusPageId = "";

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        focusPageId = getIntent().getStringExtra("focusPageId");
        // A null or whitespace-only focusPageId falls back to pageId. For example, focusPageId "
        // " with pageId "p1" gives "p1", and with pageId missing the value ends as "".
        if (focusPageId == null || focusPageId.trim().isEmpty()) focusPageId = getIntent().getStringExtra("pageId");
        if (focusPageId == null) focusPageId = "";
        scrollView = new ScrollView(this);
        scrollView.setId(R.id.main);
        scrollView.setBackgroundColor(0xFFF3F6FC);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(18), dp(24), dp(18), dp(40));
        scrollView.addView(root);

        root.addView(createTextView(12, 0xFF7C3AED, "\uD83C\uDF99 CREATOR RADIO 24 STUDIO", true));
        root.addView(createTextView(30, 0xFF071D31, "Broadcast Console", true));
        TextView body = createTextView(13, 0xFF64748B, "Run the synchronized playlist all day, speak over the music with a HOST or CO-HOST microphone, mix both audio layers, auto-duck music while speaking, send emergency announcements and control the playlist without taking the station off air.", false);
        body.setPadding(0, dp(4), 0, dp(12));
        root.addView(body);

        Button create = createActionButton(0xFF7C3AED, "+ CREATE NEW 24/7 RADIO");
        // StudioClickListener modes 0, 1 and 2 tell the create, browse and refresh buttons apart.
        create.setOnClickListener(new StudioClickListener(this, 0));
        LinearLayout.LayoutParams createParams = new LinearLayout.LayoutParams(-1, dp(54)); root.addView(create, createParams);
        Button listen = createActionButton(0xFF0F766E, "\uD83C\uDFA7 BROWSE RADIO NOW");
        listen.setOnClickListener(new StudioClickListener(this, 1));
        LinearLayout.LayoutParams listenParams = new LinearLayout.LayoutParams(-1, dp(52)); root.addView(listen, listenParams);
        Button refresh = createActionButton(0xFF334155, "REFRESH STATIONS");
        refresh.setOnClickListener(new StudioClickListener(this, 2));
        LinearLayout.LayoutParams refreshParams = new LinearLayout.LayoutParams(-1, dp(50)); root.addView(refresh, refreshParams);
        loadingProgress = new ProgressBar(this); root.addView(loadingProgress);
        statusText = createTextView(12, 0xFF64748B, "Loading stations…", true); root.addView(statusText);
        stationListLayout = new LinearLayout(this); stationListLayout.setOrientation(LinearLayout.VERTICAL); root.addView(stationListLayout);
        ViewCompatHelper.setInsetsListener(scrollView, new CompositeCallbacks(29));
        setContentView(scrollView);
        loadStations();
    }

    /**
     * Reloads on every resume so returning from another screen shows current stations; the null
     * check skips the reload if the views were never built.
     */
    @Override public final void onResume() { super.onResume(); if (stationListLayout != null) loadStations(); }
    /**
     * A missing token becomes "" rather than null.
     */
    public final String getSessionToken() { String value = sessionStore.getString("walletSessionToken"); return value == null ? "" : value; }
    /**
     * Shows the progress bar before the request; if buildPayload returns null, no cloud call is
     * made.
     */
    public final void loadStations() { loadingProgress.setVisibility(View.VISIBLE); RadioStudioCallback callback = new RadioStudioCallback(this, 0); JSONObject payload = CloudRequests.buildPayload(getSessionToken(), callback); if (payload != null) CloudRequests.call("radioListMyStations", payload, callback); }

    public final LinearLayout createRowLayout() { LinearLayout row = new LinearLayout(this); row.setOrientation(LinearLayout.HORIZONTAL); row.setGravity(Gravity.CENTER_VERTICAL); return row; }
    public final TextView createTextView(int sp, int color, String value, boolean bold) { TextView view = new TextView(this); view.setText(value); view.setTextSize(sp); view.setTextColor(color); if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD); view.setPadding(0, dp(4), 0, dp(4)); return view; }
    public final Button createActionButton(int color, String label) { Button button = new Button(this); button.setText(label); button.setTextSize(10f); button.setTextColor(0xFFFFFFFF); DrawableUtils.styleButton(button, Typeface.DEFAULT, Typeface.BOLD, color); return button; }
    /**
     * Zero width with weight 1 makes every button added with these params share a horizontal row
     * equally.
     */
    public final LinearLayout.LayoutParams createButtonParams() { LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(48), 1f); params.setMargins(dp(2), dp(5), dp(2), 0); return params; }
    public final int dp(int value) { return Math.round(value * getResources().getDisplayMetrics().density); }

    /**
     * Clamps percent to 0..100 for both the label and the slider: 140 shows "Music • 100%" with
     * the slider at 100, and -5 shows 0%. The row and slider are returned together in a
     * MixerChannel.
     */
    public final MixerChannel createVolumeRow(int percent, String title) { LinearLayout row = new LinearLayout(this); row.setOrientation(LinearLayout.VERTICAL); TextView label = createTextView(12, 0xFF334155, title + " • " + Math.max(0, Math.min(100, percent)) + "%", true); SeekBar slider = new SeekBar(this); slider.setMax(100); slider.setProgress(Math.max(0, Math.min(100, percent))); slider.setOnSeekBarChangeListener(new VolumeSeekListener(label, title)); row.addView(label); row.addView(slider, new LinearLayout.LayoutParams(-1, dp(36))); return new MixerChannel(3, row, slider); }
    /**
     * Sends one named action for a page. A JSON error reports "Invalid radio control" through the
     * same callback instead of calling the cloud.
     */
    public final void sendStationControl(String pageId, String action) { statusText.setText("Updating station…"); RadioStudioCallback callback = new RadioStudioCallback(this, 3); JSONObject payload = CloudRequests.buildPayload(getSessionToken(), callback); if (payload == null) return; try { payload.put("pageId", pageId); payload.put("action", action); } catch (Exception e) { callback.onFailure("Invalid radio control"); return; } CloudRequests.call("radioControlStation", payload, callback); }
    /**
     * Sends the whole mix in one request with the values as given, without clamping here; a null
     * emergency message is sent as an empty string.
     */
    public final void sendMixerUpdate(String pageId, int musicVolume, int hostMicVolume, int coHostMicVolume, boolean autoDuck, int duckPercent, int fadeMs, boolean emergencyActive, String emergencyMessage) { statusText.setText("Updating live audio mix…"); RadioStudioCallback callback = new RadioStudioCallback(this, 2); JSONObject payload = CloudRequests.buildPayload(getSessionToken(), callback); if (payload == null) return; try { payload.put("pageId", pageId); payload.put("musicVolume", musicVolume); payload.put("hostMicVolume", hostMicVolume); payload.put("coHostMicVolume", coHostMicVolume); payload.put("autoDuck", autoDuck); payload.put("duckPercent", duckPercent); payload.put("fadeMs", fadeMs); payload.put("emergencyActive", emergencyActive); payload.put("emergencyMessage", emergencyMessage == null ? "" : emergencyMessage); } catch (Exception e) { callback.onFailure("Invalid radio mixer settings"); return; } CloudRequests.call("radioUpdateMixer", payload, callback); }
}
