/*
 * Builds, entirely in code, an owner editing screen for one radio station whose data arrives as a
 * JSON string in the launching intent and is kept in stationJson. The form is filled from that
 * JSON, and existing tracks are drawn as rows with move-up, move-down and remove buttons. Newly
 * picked audio files pass local checks and wait in pendingTracks. Reordering sends the full
 * ordered list of track ids to the "radioReorderTracks" cloud function. Uploads go through
 * uploadTrack one position at a time, tagged with pageId, trackId and draftId, and
 * "radioFinalizeTrackAdd" is called once the position reaches the end of pendingTracks.
 */
package tellalin.malipo.activities;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ActionClickListener2;
import unnamed.ActionDispatcher;
import unnamed.CloudRequests;
import unnamed.CompositeCallbacks;
import unnamed.DrawableUtils;
import unnamed.EditorClickListener;
import unnamed.ErrorListener2;
import unnamed.JsonApiCallback;
import unnamed.PendingTrack;
import unnamed.ResponseDispatcher;
import unnamed.SessionStore2;
import unnamed.TrackActionClickListener;
import unnamed.TrackAddCallback;
import unnamed.UploadFailureCallback;
import unnamed.UploadSuccessCallback;
import unnamed.al5;
import unnamed.ee;
import unnamed.eu4;
import unnamed.fb1;
import unnamed.gr1;
import unnamed.Request2;
import unnamed.RequestBuilder;
import unnamed.p6;
import unnamed.pk5;

public class RadioEditActivity extends ee {
    public static final int NO_FLAGS = 0x00000000;
    /**
     * AndroidX requires registration before the activity reaches STARTED, so the launcher is
     * created in the constructor rather than in a click handler.
     */
    public final ActivityResultLauncher pickAudioLauncher;
    /**
     * Holds PendingTrack entries that have been picked but not uploaded; addAudioFile rejects
     * duplicate URIs and counts these together with existing tracks against the 100-track cap.
     */
    public final ArrayList pendingTracks = new ArrayList<>();
    public SessionStore2 sessionStore;
    public JSONObject stationJson;
    public String pageId = "";
    /**
     * Empty means no track add is in progress; while non-empty it is sent with every upload and
     * the finalize call, and onDestroy cancels it on the server.
     */
    public String draftId = "";

    public EditText titleInput;
    public EditText descriptionInput;
    public EditText priceInput;
    public EditText freeMinutesInput;
    public EditText accessDaysInput;
    public EditText donationInput;
    public Spinner accessModeSpinner;
    public CheckBox loopCheckBox;
    public CheckBox commentsCheckBox;
    public LinearLayout playlistContainer;
    public LinearLayout newAudioContainer;
    public Button uploadButton;
    public ProgressBar uploadProgressBar;
    public TextView uploadStatusText;

    public RadioEditActivity() {
        p6 contract = new p6(5);
        pickAudioLauncher = registerForActivityResult(new ActionDispatcher(this, 19), contract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fb1.a(this);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        String pageIdExtra = getIntent().getStringExtra("pageId");
        // A missing extra becomes "" so the isEmpty fallback below can run without a null check.
        pageId = pageIdExtra == null ? "" : pageIdExtra;
        try {
            String stationExtra = getIntent().getStringExtra("stationJson");
            // new JSONObject("") throws, so a missing extra ends in the catch with an empty
            // object, and every later optX read then returns its default.
            stationJson = new JSONObject(stationExtra == null ? "" : stationExtra);
        } catch (Exception error) {
            stationJson = new JSONObject();
        }
        // The explicit "pageId" extra wins; the station's own pageId field is used only when that
        // extra was absent or empty.
        if (pageId.isEmpty()) pageId = stationJson.optString("pageId");
        ScrollView root = new ScrollView(this);
        root.setId(R.id.main);
        root.setBackgroundColor(0xfff3f6fc);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dpToPx(16), dpToPx(22), dpToPx(16), dpToPx(42));
        root.addView(content);
        content.addView(createTextView(12, 0xff7c3aed, "🎙 RADIO24 • OWNER EDITOR", true));
        content.addView(createTextView(28, 0xff071d31, "Update this station", true));
        TextView intro = createTextView(13, 0xff64748b,
            "Keep one station and grow its playlist over time. Add new audio, change the order, remove old tracks, and update how listeners access the station.", false);
        intro.setPadding(0, dpToPx(4), 0, dpToPx(12));
        content.addView(intro);
        titleInput = createInput("Station name", false);
        descriptionInput = createInput("Description", false);
        descriptionInput.setMinLines(2);
        // The order of these labels is the index mapping fillForm relies on: 0 FREE, 1 PAID, 2
        // DONATION.
        String[] modes = {"FREE • anyone can listen", "PAID • free time then pay", "DONATION • free + listener support"};
        accessModeSpinner = new Spinner(this);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, modes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accessModeSpinner.setAdapter(adapter);
        GradientDrawable spinnerBg = new GradientDrawable();
        spinnerBg.setColor(Color.WHITE);
        spinnerBg.setCornerRadius(dpToPx(12));
        accessModeSpinner.setBackground(spinnerBg);
        accessModeSpinner.setPadding(dpToPx(8), 0, dpToPx(8), 0);
        // -1 is MATCH_PARENT, so the spinner spans the full width at a fixed 52dp height.
        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(-1, dpToPx(52));
        accessModeSpinner.setLayoutParams(spinnerParams);
        priceInput = createInput("Paid access price (TZS)", true);
        freeMinutesInput = createInput("Free listening minutes before payment", true);
        accessDaysInput = createInput("Paid access duration days (0 = lifetime)", true);
        donationInput = createInput("Minimum support / donation (TZS)", true);
        loopCheckBox = new CheckBox(this);
        loopCheckBox.setText("24/7 LOOP playlist");
        commentsCheckBox = new CheckBox(this);
        commentsCheckBox.setText("Allow listener comments");
        content.addView(titleInput);
        content.addView(descriptionInput);
        content.addView(accessModeSpinner);
        content.addView(priceInput);
        content.addView(freeMinutesInput);
        content.addView(accessDaysInput);
        content.addView(donationInput);
        content.addView(loopCheckBox);
        content.addView(commentsCheckBox);
        Button saveButton = createButton(0xff0f766e, "SAVE STATION DETAILS");
        content.addView(saveButton, new LinearLayout.LayoutParams(-1, dpToPx(52)));
        // The five editor buttons share one listener class and are told apart by the integer
        // selector 0 to 4 given at construction.
        saveButton.setOnClickListener(new EditorClickListener(this, 0));
        TextView playlistTitle = createTextView(14, 0xff071d31, "CURRENT PLAYLIST", true);
        playlistTitle.setPadding(0, dpToPx(18), 0, dpToPx(5));
        content.addView(playlistTitle);
        playlistContainer = new LinearLayout(this);
        playlistContainer.setOrientation(LinearLayout.VERTICAL);
        content.addView(playlistContainer);
        TextView newTitle = createTextView(14, 0xff071d31, "ADD MORE AUDIO TO THIS RADIO", true);
        newTitle.setPadding(0, dpToPx(18), 0, dpToPx(5));
        content.addView(newTitle);
        Button pickButton = createButton(0xff2563eb, "+ SELECT AUDIO FILES");
        content.addView(pickButton, new LinearLayout.LayoutParams(-1, dpToPx(50)));
        pickButton.setOnClickListener(new EditorClickListener(this, 1));
        newAudioContainer = new LinearLayout(this);
        newAudioContainer.setOrientation(LinearLayout.VERTICAL);
        content.addView(newAudioContainer);
        uploadButton = createButton(0xff7c3aed, "UPLOAD & ADD TO PLAYLIST");
        content.addView(uploadButton, new LinearLayout.LayoutParams(-1, dpToPx(52)));
        uploadButton.setOnClickListener(new EditorClickListener(this, 2));
        uploadProgressBar = new ProgressBar(this, null,
            android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100, the value passed to setUploadState is shown directly as a
        // percentage.
        uploadProgressBar.setMax(100);
        uploadProgressBar.setVisibility(View.GONE);
        content.addView(uploadProgressBar, new LinearLayout.LayoutParams(-1, dpToPx(8)));
        uploadStatusText = createTextView(12, 0xff475569, "", true);
        uploadStatusText.setVisibility(View.GONE);
        content.addView(uploadStatusText);
        Button deleteButton = createButton(0xffb91c1c,
            "DELETE THIS RADIO & ITS SERVER FILES");
        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(-1, dpToPx(52));
        deleteParams.setMargins(0, dpToPx(20), 0, 0);
        content.addView(deleteButton, deleteParams);
        deleteButton.setOnClickListener(new EditorClickListener(this, 3));
        Button backButton = createButton(0xff334155, "BACK TO MY RADIO");
        content.addView(backButton, new LinearLayout.LayoutParams(-1, dpToPx(48)));
        backButton.setOnClickListener(new EditorClickListener(this, 4));
        CompositeCallbacks insetsListener = new CompositeCallbacks(27);
        // Reading the static field makes sure its class is initialized before the listener is set
        WeakHashMap viewState = al5.a;
        pk5.u(root, insetsListener);
        setContentView(root);
        // The views must already exist because fillForm writes into the input fields and both
        // refresh methods clear and refill their containers.
        fillForm();
        refreshPlaylist();
        refreshNewAudioList();
    }
    @Override
    public final void onDestroy() {
        // isFinishing is false on a configuration change such as rotation, so an in-progress draft
        // is cancelled only when the screen is really leaving.
        if (isFinishing() && !draftId.isEmpty()) cancelPendingTrackAdd();
        super.onDestroy();
    }
    /**
     * Missing keys fall back to price 1000, 30 free minutes, 0 access days, minimum donation 500,
     * and loop and comments both on.
     */
    public final void fillForm() {
        titleInput.setText(stationJson.optString("title"));
        descriptionInput.setText(stationJson.optString("description"));
        String mode = stationJson.optString("accessMode", "FREE");
        // Only the exact strings "PAID" and "DONATION" select items 1 and 2; any other value, such
        // as lowercase "paid", shows FREE.
        accessModeSpinner.setSelection("PAID".equals(mode) ? 1 :
            ("DONATION".equals(mode) ? 2 : 0));
        priceInput.setText(String.valueOf(stationJson.optLong("price", 1000)));
        freeMinutesInput.setText(String.valueOf(stationJson.optInt("freeMinutes", 30)));
        accessDaysInput.setText(String.valueOf(stationJson.optInt("accessDays", 0)));
        donationInput.setText(String.valueOf(stationJson.optInt("minimumDonation", 500)));
        loopCheckBox.setChecked(stationJson.optBoolean("loop", true));
        commentsCheckBox.setChecked(stationJson.optBoolean("commentsEnabled", true));
    }
    /**
     * Rebuilds the whole list from stationJson on each call, so it must be called again after
     * stationJson changes for the screen to match.
     */
    public final void refreshPlaylist() {
        playlistContainer.removeAllViews();
        JSONArray tracks = stationJson.optJSONArray("tracks");
        int total = tracks == null ? 0 : tracks.length();
        playlistContainer.addView(createTextView(12, 0xff0f766e,
            total + " track(s) • use ↑ ↓ to change the synchronized playlist order", true));
        for (int i = 0; i < total; i++) {
            JSONObject track = tracks.optJSONObject(i);
            // Null entries are skipped but still use up an index, so the numbering in the labels
            // follows the raw array position.
            if (track == null) continue;
            String trackId = track.optString("trackId");
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dpToPx(8), dpToPx(7), dpToPx(6), dpToPx(7));
            GradientDrawable rowBg = new GradientDrawable();
            rowBg.setColor(Color.WHITE);
            rowBg.setCornerRadius(dpToPx(12));
            row.setBackground(rowBg);
            TextView label = createTextView(12, 0xff0f172a,
                (i + 1) + ". " + track.optString("title", track.optString("fileName")) +
                "\n" + formatDuration(track.optLong("durationMs")), true);
            row.addView(label, new LinearLayout.LayoutParams(0, -2, 1));
            Button up = createIconButton("↑");
            Button down = createIconButton("↓");
            Button remove = createIconButton("✕");
            // With 3 tracks, row 0 has up disabled and row 2 has down disabled, so no move can go
            // past either end.
            up.setEnabled(i > 0);
            down.setEnabled(i < total - 1);
            // Remove is disabled when only one track remains, so the playlist cannot be emptied
            // from this screen.
            remove.setEnabled(total > 1);
            int currentIndex = i;
            // Selector 0 is the up action and 1 the down action on the same listener class;
            // selector 2 is used below for pending-file removal.
            up.setOnClickListener(new TrackActionClickListener(this, currentIndex, 0));
            down.setOnClickListener(new TrackActionClickListener(this, currentIndex, 1));
            // Removal gets both the id and the whole track object rather than the row index.
            remove.setOnClickListener(new ActionClickListener2(14, this, trackId, track));
            row.addView(up);
            row.addView(down);
            row.addView(remove);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
            rowParams.setMargins(0, dpToPx(6), 0, 0);
            playlistContainer.addView(row, rowParams);
        }
    }
    /**
     * Like refreshPlaylist, it rebuilds from scratch; the header text and color switch between the
     * empty and non-empty states.
     */
    public final void refreshNewAudioList() {
        newAudioContainer.removeAllViews();
        newAudioContainer.addView(createTextView(12,
            pendingTracks.isEmpty() ? 0xff64748b : 0xff0f766e,
            pendingTracks.isEmpty() ? "No new audio selected" :
            pendingTracks.size() + " new audio file(s) ready", true));
        for (int i = 0; i < pendingTracks.size(); i++) {
            PendingTrack item = (PendingTrack) pendingTracks.get(i);
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView text = createTextView(12, 0xff0f172a,
                item.title + " • " + formatDuration(item.durationMs), true);
            row.addView(text, new LinearLayout.LayoutParams(0, -2, 1));
            Button remove = createIconButton("✕");
            int pendingPosition = i;
            remove.setOnClickListener(new TrackActionClickListener(this, pendingPosition, 2));
            row.addView(remove);
            newAudioContainer.addView(row);
        }
    }
    /**
     * Only appends to pendingTracks; the pending list on screen changes only when
     * refreshNewAudioList is called.
     */
    public final void addAudioFile(Uri uri) {
        if (uri == null) return;
        JSONArray currentTracks = stationJson == null ? null : stationJson.optJSONArray("tracks");
        int currentCount = currentTracks == null ? 0 : currentTracks.length();
        // At most 100 tracks per station; further picks are ignored
        if (currentCount + pendingTracks.size() >= 100) {
            // For example, 98 saved tracks plus 2 pending gives 100, so the pick is dropped
            // without any toast.
            return;
        }
        for (int i = 0; i < pendingTracks.size(); i++) {
            // Duplicates are detected by URI equality, so the same file reached through a
            // different URI is not caught.
            if (((PendingTrack) pendingTracks.get(i)).uri.equals(uri)) return;
        }
        String mime = getContentResolver().getType(uri);
        // When the provider reports no type, the file is assumed to be MPEG audio and so passes
        // the audio check below.
        if (TextUtils.isEmpty(mime)) mime = "audio/mpeg";
        // Lowercasing lets a type such as "Audio/MP3" still match the "audio/" prefix.
        mime = mime.toLowerCase(Locale.US);
        if (!mime.startsWith("audio/")) {
            showToast("Only audio files can be added");
            return;
        }
        long size = 0;
        // The "_size" column is the size field of OpenableColumns; a failed query or a missing or
        // null value leaves size at 0, which is rejected below.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_size");
                if (index >= 0 && !cursor.isNull(index)) size = cursor.getLong(index);
            }
        } catch (Exception ignored) {
        }
        long duration = 0;
        // Duration is read in milliseconds from the file's metadata; any failure in reading or
        // parsing leaves it at 0.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
        } catch (Exception ignored) {
        } finally {
            try {
                // Release sits in finally so the retriever is freed on success and on failure, and
                // a failing release is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Files of unknown size or shorter than one second are refused; an 800 ms clip is
        // rejected.
        if (size <= 0 || duration < 1000) {
            showToast("Could not read this audio file");
            return;
        }
        String fileName = "audio";
        // A second query fetches the display name, and a missing column or null name falls back to
        // "audio".
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_display_name");
                if (index >= 0) fileName = cursor.getString(index);
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(fileName)) fileName = "audio";
        pendingTracks.add(new PendingTrack(uri, fileName, mime, size, duration));
    }
    /**
     * Nulls are dropped before the move, and the server is sent the complete reordered id list,
     * not just the two swapped tracks; stationJson itself is left untouched here.
     */
    public final void moveTrack(int index, int delta) {
        JSONArray array = stationJson.optJSONArray("tracks");
        if (array == null) return;
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i) != null) list.add(array.optJSONObject(i));
        }
        int target = index + delta;
        // index and target must both lie inside the list. For ids [a,b,c], index 2 with delta -1
        // gives target 1 and the order [a,c,b].
        if (index < 0 || target < 0 || index >= list.size() || target >= list.size()) return;
        Object moving = list.remove(index);
        list.add(target, moving);
        JSONArray orderedIds = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            orderedIds.put(((JSONObject) list.get(i)).optString("trackId"));
        }
        ResponseDispatcher callback = new ResponseDispatcher(16, this, "Playlist order updated");
        // A null result ends the method with nothing sent.
        JSONObject data = CloudRequests.buildSessionRequest(getSessionToken(), callback);
        if (data == null) return;
        try {
            data.put("pageId", pageId);
            data.put("trackIds", orderedIds);
        } catch (Exception error) {
            callback.onError("Could not update playlist order");
            return;
        }
        CloudRequests.invokeFunction("radioReorderTracks", data, callback);
    }
    /**
     * position indexes both pendingTracks and trackRequests, so the two must list the same files
     * in the same order.
     */
    public final void uploadTrack(int position, JSONArray trackRequests) {
        // Passing the end means every file has been handled, so the draft is finalized on the
        // server instead of uploading another file.
        if (position >= pendingTracks.size()) {
            TrackAddCallback callback = new TrackAddCallback(this, 1);
            JSONObject data = CloudRequests.buildSessionRequest(getSessionToken(), callback);
            if (data == null) return;
            try {
                data.put("pageId", pageId);
                data.put("draftId", draftId);
            } catch (Exception error) {
                callback.onError("Could not save radio audio");
                return;
            }
            CloudRequests.invokeFunctionWithRetry("radioFinalizeTrackAdd", data,
                callback, 20000, 180000);
            return;
        }
        PendingTrack track = (PendingTrack) pendingTracks.get(position);
        JSONObject request = trackRequests.optJSONObject(position);
        String uploadUrl = request == null ? "" : request.optString("uploadPath");
        String trackId = request == null ? "" : request.optString("trackId");
        // A missing path for any one file abandons the whole batch rather than skipping that file.
        if (uploadUrl.isEmpty()) {
            // This must run before showError, because showError goes through setUploadState and
            // clears draftId, after which cancel would send nothing.
            cancelPendingTrackAdd();
            showError("Audio upload path missing");
            return;
        }
        // The stored file carries its mime type plus pageId, trackId and draftId as custom
        // metadata, so it can be matched to this draft and track.
        RequestBuilder builder = new RequestBuilder(22, false);
        builder.setContentType(track.mimeType);
        builder.setCustomMetadata("pageId", pageId);
        builder.setCustomMetadata("trackId", trackId);
        builder.setCustomMetadata("draftId", draftId);
        Request2 metadata = builder.build();
        eu4 task = gr1.c().e().a(uploadUrl).f(track.uri, metadata);
        // The failure and success handlers both get the position, and the success handler also
        // gets trackRequests so the batch can continue from there.
        UploadFailureCallback failureCallback = new UploadFailureCallback(this, position, 2);
        task.f.c(null, null, failureCallback);
        UploadSuccessCallback successCallback = new UploadSuccessCallback(this, position, trackRequests, 1);
        task.b.c(null, null, successCallback);
        task.a(new ErrorListener2(this, 9));
    }
    /**
     * It is called both from onDestroy and when an upload path is missing, and it does nothing
     * without a draft.
     */
    public final void cancelPendingTrackAdd() {
        if (draftId.isEmpty()) return;
        // The request is sent without any screen update, and draftId is cleared locally whether or
        // not it could be built or sent.
        JsonApiCallback callback = new JsonApiCallback(13);
        JSONObject data = CloudRequests.buildSessionRequest(getSessionToken(), callback);
        if (data != null) {
            try {
                data.put("pageId", pageId);
                data.put("draftId", draftId);
            } catch (Exception ignored) {
                draftId = "";
                return;
            }
            CloudRequests.invokeFunction("radioCancelTrackAdd", data, callback);
        }
        draftId = "";
    }
    /**
     * busy disables the upload button and shows progress and status; returning to idle also clears
     * draftId, ending the local link to any draft.
     */
    public final void setUploadState(int progress, String message, boolean busy) {
        uploadButton.setEnabled(!busy);
        uploadProgressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        uploadStatusText.setVisibility(busy ? View.VISIBLE : View.GONE);
        if (busy) {
            uploadProgressBar.setProgress(progress);
            uploadStatusText.setText(message);
        } else {
            draftId = "";
        }
    }
    public final void showError(String message) {
        setUploadState(0, "", false);
        showToast(message);
    }
    /**
     * 125000 ms gives 125 s and "02:05". Minutes are not capped, so 3700 s gives "61:40", and
     * negative input shows "00:00".
     */
    public static String formatDuration(long ms) {
        long seconds = Math.max(0, ms / 1000);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
    /**
     * Surrounding spaces are trimmed first; empty, non-numeric or out-of-range text returns the
     * fallback instead of throwing.
     */
    public static long parseLongOr(EditText input, long fallback) {
        try {
            return Long.parseLong(input.getText().toString().trim());
        } catch (Exception error) {
            return fallback;
        }
    }
    /**
     * Square 40dp button with the minimum width and padding removed, so a single arrow or cross
     * fits beside the label.
     */
    public final Button createIconButton(String label) {
        Button b = createButton(0xff334155, label);
        b.setMinWidth(0);
        b.setPadding(0, 0, 0, 0);
        b.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(40), dpToPx(40)));
        return b;
    }
    public final TextView createTextView(int size, int color, String text, boolean bold) {
        TextView v = new TextView(this);
        v.setText(text);
        v.setTextSize(size);
        v.setTextColor(color);
        if (bold) v.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return v;
    }
    public final Button createButton(int color, String text) {
        Button b = new Button(this);
        b.setText(text);
        b.setTextSize(11);
        b.setTextColor(Color.WHITE);
        DrawableUtils.styleButton(b, Typeface.DEFAULT, Typeface.BOLD, color);
        return b;
    }
    /**
     * A numeric field only restricts the keyboard to digits; the text is still parsed later.
     */
    public final EditText createInput(String hint, boolean numeric) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setTextSize(14);
        input.setPadding(dpToPx(12), 0, dpToPx(12), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dpToPx(12));
        input.setBackground(bg);

        if (numeric) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, dpToPx(50));
        p.setMargins(0, dpToPx(7), 0, 0);
        input.setLayoutParams(p);
        return input;
    }
    /**
     * A missing token becomes "", so the request builders always receive a non-null string.
     */
    public final String getSessionToken() {
        String s = sessionStore.getString("walletSessionToken");
        return s == null ? "" : s;
    }
    /**
     * Scales by screen density and rounds, for example 16dp at density 2.75 gives 44px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
