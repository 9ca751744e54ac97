/*
 * Routes the result of an asynchronous request to one of several screens, chosen by an integer
 * mode. Each constructor only fills the three untyped fields target, payload and extra. onSuccess
 * and onFailure both switch on the same mode and cast those fields to the types that mode expects.
 * The caller must therefore build the callback with the layout its mode needs, or a cast throws
 * ClassCastException when the response arrives. Modes 0 to 10 have their own cases, and every
 * other value falls to the default, which shows a code-saving dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.MarketplaceProductActivity;
import tellalin.malipo.activities.PublicPlatformActivity;

public final class ActionCallback implements ResponseCallback {

    // Selects which screen's response handling runs.
    public final int mode;
    /**
     * The screen or view that the result is handed back to; each case casts it to a concrete
     * activity or view type.
     */
    public final Object target;
    /**
     * Holds a per-mode value such as a label, video id, file name, key or dialog. Its type is
     * fixed only by the mode, so changing what a mode stores here means updating both switch
     * methods.
     */
    public final Object payload;
    /**
     * The second per-mode value. For the comment and report modes it is the button that onFailure
     * re-enables, while payload holds the dialog that onSuccess dismisses.
     */
    public final Object extra;

    /**
     * General form in which the caller supplies the mode and all three values in the order the
     * chosen case casts them.
     */
    public ActionCallback(int mode, Object target, Object payload, Object extra) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Download form that fixes mode 9, so no mode argument is taken. The dialog goes to extra, the
     * screen to target and the fallback file name to payload, matching the casts in case 9.
     */
    public ActionCallback(ProgressDialog progressDialog, Activity activity, String fileName) {
        this.mode = 9;
        this.extra = progressDialog;
        this.target = activity;
        this.payload = fileName;
    }

    /**
     * Stream form for modes 2 and 6. The video JSON goes to extra so its stream fields can be
     * updated in place, and the id goes to payload as the cache key.
     */
    public ActionCallback(BaseActivity activity, JSONObject video, String videoId, int mode) {
        this.mode = mode;
        this.target = activity;
        this.extra = video;
        this.payload = videoId;
    }

    @Override
    public void onSuccess(JSONObject response) {
        switch (mode) {
            // A server-supplied url replaces the first share argument when data is present;
            // otherwise the share uses the values given at construction, the same call that
            // onFailure makes.
            case 0: {
                CreatorChannelActivity activity = (CreatorChannelActivity) target;
                String requestLabel = (String) payload;
                String channelUrl = (String) extra;
                response = response.optJSONObject("data");
                if (response != null) {
                    requestLabel = response.optString("url", requestLabel);
                }
                activity.shareChannel(requestLabel, channelUrl);
                return;
            }
            // Closes the comment dialog before reloading, so the list refreshes with the new
            // entry.
            case 1: {
                ((AlertDialog) payload).dismiss();
                ((EducationCommentsView) target).loadComments();
                return;
            }
            case 2: {
                EducationVideoFeedActivity activity = (EducationVideoFeedActivity) target;
                JSONObject video = (JSONObject) extra;
                String videoId = (String) payload;
                JSONObject data = response.optJSONObject("data");
                // A missing data object or streamUrl key yields an empty string, which sends
                // control to the storage-path fallback below.
                String streamUrl = data == null ? "" : data.optString("streamUrl");
                if (!TextUtils.isEmpty(streamUrl)) {
                    // The expiry defaults to 1200 seconds and never drops below 120. A server
                    // value of 60 becomes 120, and a missing value stamps an expiry of now plus
                    // 1,200,000 ms on the video.
                    long expireSeconds = data == null ? 20L * 60L : Math.max(120L, data.optLong("streamExpiresInSeconds", 20L * 60L));
                    try {
                        video.put("streamUrl", streamUrl);
                        video.put("streamExpiresInSeconds", expireSeconds);
                        video.put("streamExpiresAtMs", System.currentTimeMillis() + expireSeconds * 1000L);
                    } catch (Exception ignored) {}
                    activity.cacheStream(videoId, Uri.parse(streamUrl), expireSeconds);
                } else {
                    String storagePath = data == null ? "" : data.optString("storagePath");
                    if (!TextUtils.isEmpty(storagePath) && activity.isSignedIn()) {
                        // Requests a download URL asynchronously for the storage path; the
                        // listeners receive this callback and the video id to finish the lookup
                        // later.
                        DownloadManager2.getInstance().getReference().child(storagePath).getDownloadUrl()
                                .addOnSuccessListener(new CallbackDispatcher2(3, this, videoId))
                                .addOnFailureListener(new FailureListener2(this, videoId, 0));
                    } else {
                        // Passing a null URI with zero lifetime is the same outcome onFailure
                        // reports, so the screen handles missing streams in one way.
                        activity.cacheStream(videoId, null, 0L);
                    }
                }
                return;
            }
            case 3: {
                ((ProgressDialog) payload).dismiss();
                JSONObject data = response.optJSONObject("data");
                String paymentId = data == null ? "" : data.optString("paymentId");
                // Covers both a missing data object and a missing key, since both leave the id
                // empty.
                if (paymentId.isEmpty()) {
                    Toast.makeText((EducationVideoFeedActivity) target, "Could not prepare Payment ID.", Toast.LENGTH_LONG).show();
                    return;
                }
                JSONObject video = (JSONObject) extra;
                EducationVideoFeedActivity activity = (EducationVideoFeedActivity) target;
                LinearLayout box = new LinearLayout(activity);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setPadding(activity.dpToPx(20), activity.dpToPx(4), activity.dpToPx(20), 0);
                // A missing price shows as zero after thousands formatting.
                box.addView(activity.createTextView(26, -16221621,
                        "TZS ".concat(EducationVideoFeedActivity.formatThousands(video.optLong("price", 0L))), true));
                box.addView(activity.createTextView(13, -10063739,
                        "Enter Wallet PIN to unlock this video without leaving the feed.", false));
                EditText pinInputField = new EditText(activity);
                pinInputField.setHint("Wallet PIN");
                pinInputField.setSingleLine(true);
                pinInputField.setInputType(0x00000012);
                box.addView(pinInputField, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dpToPx(56)));
                TextView paymentIdField = activity.createTextView(11, -10063739, "Payment ID: ".concat(paymentId), false);
                paymentIdField.setPadding(0, activity.dpToPx(8), 0, 0);
                box.addView(paymentIdField);
                AlertDialogBuilder prompt = new AlertDialogBuilder(activity).setTitle(video.optString("title", "Video")).setView(box);
                // The buttons are registered with null listeners here; the show listener is given
                // the dialog, PIN field, payment id and video once the dialog appears.
                prompt.setNegativeButton("CANCEL", null);
                prompt.setNeutralButton("USE PAYMENT ID", null);
                prompt.setPositiveButton("PAY & UNLOCK", null);
                AlertDialog2 promptDialog = prompt.create();
                promptDialog.setOnShowListener(new DialogShowListener3(0, promptDialog, activity, pinInputField, paymentId, video));
                promptDialog.show();
                return;
            }
            case 4: {
                ((AlertDialog2) payload).dismiss();
                JSONObject data = response.optJSONObject("data");
                // Defaults to false when data is absent, so the normal confirmation is shown.
                boolean alreadyReported = data != null && data.optBoolean("alreadyReported", false);
                Toast.makeText((EducationalCenterActivity) target,
                        alreadyReported ? "This content is already under review." : "✓ Report submitted for review.",
                        Toast.LENGTH_LONG).show();
                return;
            }
            // Same flow as mode 1, but for the other comment view type.
            case 5: {
                ((AlertDialog) payload).dismiss();
                ((CommentsSection) target).loadComments();
                return;
            }
            // Mirrors mode 2 for the general feed; only the screen type and the listener codes
            // passed to the download-URL lookup differ.
            case 6: {
                GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) target;
                JSONObject video = (JSONObject) extra;
                String videoId = (String) payload;
                JSONObject data = response.optJSONObject("data");
                String streamUrl = data == null ? "" : data.optString("streamUrl");
                if (!TextUtils.isEmpty(streamUrl)) {
                    long expireSeconds = data == null ? 20L * 60L : Math.max(120L, data.optLong("streamExpiresInSeconds", 20L * 60L));
                    try {
                        video.put("streamUrl", streamUrl);
                        video.put("streamExpiresInSeconds", expireSeconds);
                        video.put("streamExpiresAtMs", System.currentTimeMillis() + expireSeconds * 1000L);
                    } catch (Exception ignored) {}
                    activity.cacheStreamUri(videoId, Uri.parse(streamUrl), expireSeconds);
                } else {
                    String storagePath = data == null ? "" : data.optString("storagePath");
                    if (!TextUtils.isEmpty(storagePath) && activity.isSignedIn()) {
                        DownloadManager2.getInstance().getReference().child(storagePath).getDownloadUrl()
                                .addOnSuccessListener(new CallbackDispatcher2(4, this, videoId))
                                .addOnFailureListener(new FailureListener2(this, videoId, 1));
                    } else {
                        activity.cacheStreamUri(videoId, null, 0L);
                    }
                }
                return;
            }
            // Mirrors mode 3 for the general feed, using that screen's label builder and number
            // formatter.
            case 7: {
                ((ProgressDialog) payload).dismiss();
                JSONObject data = response.optJSONObject("data");
                String paymentId = data == null ? "" : data.optString("paymentId");
                if (paymentId.isEmpty()) {
                    Toast.makeText((GeneralVideoFeedActivity) target, "Could not prepare Payment ID.", Toast.LENGTH_LONG).show();
                    return;
                }
                JSONObject video = (JSONObject) extra;
                GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) target;
                LinearLayout box = new LinearLayout(activity);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setPadding(activity.dpToPx(20), activity.dpToPx(4), activity.dpToPx(20), 0);
                box.addView(activity.createLabel(26, 0xFF087A4B,
                        "TZS ".concat(GeneralVideoFeedActivity.formatGroupedNumber(video.optLong("price", 0))), true));
                box.addView(activity.createLabel(13, 0xFF667085,
                        "Enter Wallet PIN to unlock this video without leaving the feed.", false));
                EditText pinInputField = new EditText(activity);
                pinInputField.setHint("Wallet PIN");
                pinInputField.setSingleLine(true);
                pinInputField.setInputType(0x00000012);
                box.addView(pinInputField, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dpToPx(56)));
                TextView paymentIdField = activity.createLabel(11, 0xFF667085, "Payment ID: ".concat(paymentId), false);
                paymentIdField.setPadding(0, activity.dpToPx(8), 0, 0);
                box.addView(paymentIdField);
                AlertDialogBuilder prompt = new AlertDialogBuilder(activity).setTitle(video.optString("title", "Video")).setView(box);
                prompt.setNegativeButton("CANCEL", null);
                prompt.setNeutralButton("USE PAYMENT ID", null);
                prompt.setPositiveButton("PAY & UNLOCK", null);
                AlertDialog2 promptDialog = prompt.create();
                promptDialog.setOnShowListener(new DialogShowListener3(1, promptDialog, activity, pinInputField, paymentId, video));
                promptDialog.show();
                return;
            }
            // A server-supplied url replaces the construction-time request URL; with no data the
            // product is shared with the original values.
            case 8: {
                MarketplaceProductActivity activity = (MarketplaceProductActivity) target;
                String shareTitle = (String) payload;
                String requestUrl = (String) extra;
                response = response.optJSONObject("data");
                if (response != null) {
                    requestUrl = response.optString("url", requestUrl);
                }
                activity.shareProduct(shareTitle, requestUrl);
                return;
            }
            case 9: {
                Activity activity = (Activity) target;
                ProgressDialog progressDialog = (ProgressDialog) extra;
                // Guarded so that a dialog the user has already closed is not dismissed again.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only this case tolerates a null response; a missing data object or files array
                // ends with the no-file message.
                JSONObject data = response == null ? null : response.optJSONObject("data");
                JSONArray files = data == null ? null : data.optJSONArray("files");
                if (files == null || files.length() == 0) {
                    Toast.makeText(activity, "No downloadable file is available for this content.", Toast.LENGTH_LONG).show();
                    return;
                }
                int queued = 0;
                // Each entry is handled on its own. Non-object entries and entries without a url
                // are skipped, and they do not count towards queued.
                for (int i = 0; i < files.length(); i++) {
                    JSONObject file = files.optJSONObject(i);
                    if (file == null) {
                        continue;
                    }
                    String url = file.optString("url");
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    String originalName = file.optString("fileName");
                    String contentType = file.optString("contentType");
                    // The title prefers the server file name, then the name from construction,
                    // then a fixed fallback.
                    String title = !TextUtils.isEmpty(originalName) ? originalName : (String) payload;
                    if (TextUtils.isEmpty(title)) {
                        title = "NOVAPLAY-content";
                    }
                    // Strip characters that are not allowed in file names and cap the length.
                    title = title.replaceAll("[\\\\/:*?\"<>|\\r\\n\\t]+", "_")
                            .replaceAll("\\s+", " ").trim();
                    // Runs of the listed characters become one underscore and whitespace collapses
                    // to a single space, so "My:Video?  Part" becomes "My_Video_ Part" before the
                    // cut to 140 characters.
                    if (title.length() > 140) title = title.substring(0, 140).trim();
                    // Only titles that do not already end in a dot and 1 to 8 letters or digits
                    // get an extension, taken from the lower-cased content type; for example
                    // "clip" with video/mp4 becomes "clip.mp4".
                    if (!title.matches(".*\\.[A-Za-z0-9]{1,8}$")) {
                        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType == null ? "" : contentType.toLowerCase(Locale.US));
                        if (!TextUtils.isEmpty(extension)) title = TextUtils2.concat(title, ".", extension);
                    }
                    // Number the later files unless the server name already ends in a number.
                    if (i > 0 && (originalName == null || !originalName.matches(".*[-_ ]\\d+(\\.[A-Za-z0-9]{1,8})?$"))) {
                        title = FileNames.appendSuffix(title, "-" + (i + 1));
                    }
                    String mimeType = file.optString("contentType");
                    // Any failure from a missing service, a bad URL or enqueue skips only this
                    // file, so the loop goes on and queued counts only requests actually enqueued.
                    try {
                        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                        if (downloadManager == null) continue;
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.setTitle(title);
                        request.setDescription("Saving your NOVAPLAY content to Downloads");
                        request.setAllowedOverMetered(true);
                        request.setAllowedOverRoaming(true);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        if (!TextUtils.isEmpty(mimeType)) request.setMimeType(mimeType);
                        // The saved file name gets the clock reading modulo 1,000,000 as a suffix;
                        // a reading ending in 123456 adds "_123456". The notification title keeps
                        // the name without it.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                FileNames.appendSuffix(title, "_" + (System.currentTimeMillis() % 1000000L)));
                        downloadManager.enqueue(request);
                        queued++;
                    } catch (Exception ignored) {}
                }
                // The message reports one file, several files or none, based only on the requests
                // that were enqueued.
                if (queued > 0) {
                    Toast.makeText(activity, queued == 1 ? "Download started. Check your Downloads folder."
                            : queued + " files are downloading. Check your Downloads folder.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, "Could not start the download.", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 10: {
                // Shows the confirmation first and then runs the optional follow-up action, which
                // may be null.
                PublicPlatformActivity activity = (PublicPlatformActivity) target;
                String successMessage = (String) payload;
                activity.showToast(successMessage);
                Runnable afterAction = (Runnable) extra;
                if (afterAction != null) afterAction.run();
                return;
            }
            // Handles every mode not listed above. payload names the key to read from data, and a
            // missing key or data leaves the message empty. The COPY button gets this callback and
            // the shown code.
            default: {
                JSONObject data = response.optJSONObject("data");
                String key = (String) payload;
                String code = data == null ? "" : data.optString(key);
                new AlertDialog.Builder((PublicPlatformActivity) target)
                        .setTitle(((String) extra).concat(" — save now"))
                        .setMessage(code)
                        .setPositiveButton("COPY", new DialogActionListener(23, this, code))
                        .show();
                return;
            }
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        switch (mode) {
            // Falls back to sharing with the values given at construction, so a failed request
            // still shares.
            case 0: {
                CreatorChannelActivity activity = (CreatorChannelActivity) target;
                String requestLabel = (String) payload;
                String channelUrl = (String) extra;
                activity.shareChannel(requestLabel, channelUrl);
                return;
            }
            // Restores the submit button so the user can retry; here extra is the button, not the
            // dialog used on success.
            case 1: {
                Button submitButton = (Button) extra;
                submitButton.setEnabled(true);
                submitButton.setText("SAVE");
                Toast.makeText(((EducationCommentsView) target).context, errorMessage, Toast.LENGTH_LONG).show();
                return;
            }
            // Reports no stream, the same as an empty success response without a usable storage
            // path.
            case 2: {
                EducationVideoFeedActivity activity = (EducationVideoFeedActivity) target;
                String videoId = (String) payload;
                activity.cacheStream(videoId, null, 0L);
                return;
            }
            // Closes the progress dialog and shows the server error; no payment dialog is built.
            case 3: {
                ((ProgressDialog) payload).dismiss();
                Toast.makeText((EducationVideoFeedActivity) target, errorMessage, Toast.LENGTH_LONG).show();
                return;
            }
            // Re-enables the report button and restores its label so the report can be sent again.
            case 4: {
                Button reportButton = (Button) extra;
                reportButton.setEnabled(true);
                reportButton.setText("REPORT");
                Toast.makeText((EducationalCenterActivity) target, errorMessage, Toast.LENGTH_LONG).show();
                return;
            }
            // Same restore as mode 1; the toast uses the activity held by the comments section.
            case 5: {
                Button submitButton = (Button) extra;
                submitButton.setEnabled(true);
                submitButton.setText("SAVE");
                Toast.makeText((Activity) ((CommentsSection) target).activity, errorMessage, Toast.LENGTH_LONG).show();
                return;
            }
            // Reports no stream for the general feed, matching its success fallback.
            case 6: {
                GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) target;
                String videoId = (String) payload;
                activity.cacheStreamUri(videoId, null, 0L);
                return;
            }
            // Closes the progress dialog and shows the error for the general feed.
            case 7: {
                ((ProgressDialog) payload).dismiss();
                Toast.makeText((GeneralVideoFeedActivity) target, errorMessage, Toast.LENGTH_LONG).show();
                return;
            }
            // Shares with the original request URL, as success does when the response has no data.
            case 8: {
                MarketplaceProductActivity activity = (MarketplaceProductActivity) target;
                String shareTitle = (String) payload;
                String requestUrl = (String) extra;
                activity.shareProduct(shareTitle, requestUrl);
                return;
            }
            // The dialog is closed before the message, and an empty error is replaced with a
            // generic one.
            case 9: {
                Activity activity = (Activity) target;
                ProgressDialog progressDialog = (ProgressDialog) extra;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, TextUtils.isEmpty(errorMessage) ? "Could not prepare your content download." : errorMessage, Toast.LENGTH_LONG).show();
                return;
            }
            // Only the error is shown; the follow-up action in extra runs only on success.
            case 10: {
                PublicPlatformActivity activity = (PublicPlatformActivity) target;
                activity.showToast(errorMessage);
                return;
            }
            // Shows the error on the public platform screen that the default success path also
            // uses.
            default: {
                PublicPlatformActivity activity = (PublicPlatformActivity) target;
                activity.showToast(errorMessage);
                return;
            }
        }
    }
}
