/*
 * Collects a station name, a description and an optional cover image, then creates a radio station
 * and opens the studio. createStation checks the name and the stored wallet session token and
 * marks the screen busy. It then either calls finalizeStation directly or first uploads the cover
 * to a per-user storage path. coverPath is the state shared between the upload and the request,
 * and it stays "" when no cover is chosen. finalizeStation posts name, description and coverPath
 * to radioCreateStation; on success it passes the returned pageId to RadioStudioActivity, and on
 * failure it shows the message and clears the busy state.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CompositeCallbacks;
import unnamed.DownloadManager2;
import unnamed.ProgressCallback;
import unnamed.ResponseCallback;
import unnamed.ResultContract;
import unnamed.SessionStore2;
import unnamed.SuccessDispatcher;
import unnamed.ViewCompatHelper;
import unnamed.if5;

/**
 * Creates a creator radio station: the optional cover goes to Storage first (ProgressCallback 2
 * shows the upload, SuccessDispatcher 8 continues), then finalizeStation asks the backend for the
 * station and opens it in the studio.
 */
public class RadioCreateActivity extends BaseActivity {
    public static final int defaultFlags = 0;
    public static final int initTrigger = 0;

    public SessionStore2 sessionStore;
    public EditText nameInput;
    public EditText descriptionInput;
    public TextView coverText;
    public Button createButton;
    public ProgressBar progressBar;
    public TextView statusText;
    public Uri coverUri;
    public String coverPath = "";

    /**
     * A null result means the user backed out, which keeps any earlier choice; a pick only
     * replaces coverUri and uploads nothing until createStation runs.
     */
    public final ActivityResultLauncher coverPicker = registerForActivityResult(result -> {
        if (result == null) return;
        coverUri = (Uri) result;
        coverText.setText("Cover selected");
    }, new ResultContract(1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        LinearLayout root = verticalLayout(20);
        TextView title = new TextView(this);
        title.setText("Create radio station");
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        nameInput = new EditText(this);
        nameInput.setHint("Station name");
        root.addView(nameInput);
        descriptionInput = new EditText(this);
        descriptionInput.setHint("Description");
        root.addView(descriptionInput);
        coverText = new TextView(this);
        coverText.setText("No cover selected");
        root.addView(coverText);
        Button coverButton = new Button(this);
        coverButton.setText("CHOOSE COVER");
        // Asks the picker for any image type; the chosen Uri arrives in coverPicker's callback.
        coverButton.setOnClickListener(view -> coverPicker.launch("image/*"));
        root.addView(coverButton);
        createButton = new Button(this);
        createButton.setText("CREATE STATION");
        createButton.setOnClickListener(view -> createStation());
        root.addView(createButton);
        // Horizontal style so setProgress values are drawn; with a maximum of 100, progress values
        // read as percentages.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        statusText = new TextView(this);
        root.addView(statusText);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        ViewCompatHelper.setOnApplyWindowInsetsListener(scroll, new CompositeCallbacks(26));
        setContentView(scroll);
    }

    public final void createStation() {
        // Trimmed so a name made only of spaces is rejected; this check runs before setBusy, so
        // the button stays enabled for another try.
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            statusText.setText("Enter a station name");
            return;
        }
        // Stops the user before any upload starts, since finalizeStation needs this token to build
        // its request.
        if (TextUtils.isEmpty(sessionStore.getString("walletSessionToken"))) {
            statusText.setText("Please sign in to create a station.");
            return;
        }
        // Disables the create button so a second tap cannot start a second upload or request while
        // this one runs.
        setBusy(true);
        if (coverUri == null) {
            finalizeStation();
            return;
        }
        // The cover upload fills the last tenth of the bar.
        progressBar.setProgress(90);
        statusText.setText("Uploading station cover • 0%");
        // The path has the form radio_covers/<userId>/<millis>.jpg, for example
        // radio_covers/u42/123456789.jpg; the millisecond part separates repeated uploads by one
        // user. It is kept in the field because finalizeStation sends it.
        coverPath = "radio_covers/" + sessionStore.getString("userId") + "/" + System.currentTimeMillis() + ".jpg";
        if5 upload = DownloadManager2.getInstance().root().child(coverPath).upload(coverUri, null);
        upload.progressListeners.add(null, null, new ProgressCallback(this, 2));
        upload.addOnSuccessListener(new SuccessDispatcher(this, 8));
        // The station is not created; clearing the busy state lets the user tap again, which
        // uploads again under a new timestamped path.
        upload.addOnFailureListener(error -> {
            setBusy(false);
            statusText.setText("Could not upload the station cover.");
        });
    }

    public final void finalizeStation() {
        // 95 follows the 90 set before the upload, so the bar moves forward whether or not a cover
        // was uploaded.
        progressBar.setProgress(95);
        statusText.setText("Creating station…");
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                setBusy(false);
                JSONObject data = response.optJSONObject("data");
                // A missing data object or pageId gives "", and the studio is still opened with
                // that empty focus id.
                String pageId = data == null ? "" : data.optString("pageId", "");
                statusText.setText("Station created");
                startActivity(new Intent(RadioCreateActivity.this, RadioStudioActivity.class).putExtra("focusPageId", pageId));
                // Closes the form, so Back from the studio does not return to it.
                finish();
            }

            @Override
            public void onFailure(String message) {
                setBusy(false);
                statusText.setText(message);
            }
        };
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), callback);
        if (request == null) return;
        try {
            request.put("name", nameInput.getText().toString().trim());
            request.put("description", descriptionInput.getText().toString().trim());
            // Holds "" when no cover was picked, so the key is present in every request.
            request.put("coverPath", coverPath);
        } catch (JSONException e) {
            // Uses the callback's failure path, so the busy state is cleared and the message is
            // shown just as for a server error.
            callback.onFailure("Could not prepare the station.");
            return;
        }
        ApiClient.invokeFunction("radioCreateStation", request, callback);
    }

    /**
     * The button and the progress bar are toggled together, so the bar is visible exactly while
     * creation is locked.
     */
    public final void setBusy(boolean busy) {
        createButton.setEnabled(!busy);
        progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
    }
}
