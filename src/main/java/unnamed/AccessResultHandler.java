/*
 * Turns the server's reply to an access request into changes on UniversalAccessActivity, with
 * `mode` choosing what happens. Mode 0 renders the access page: the response's "data" object
 * becomes the activity's pageInfo, and rootLayout is rebuilt with a header, a title, an optional
 * thumbnail, a details block, and buttons picked from the content flags and status. Mode 0 may
 * also run a pending autoAction once. Any other mode handles the result of an action: managed
 * content is downloaded into app storage by a storage task, otherwise a gateway URL is opened and
 * checkAccess reloads the page. Errors show either a renew button (mode 0) or a toast followed by
 * checkAccess.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

import tellalin.malipo.activities.UniversalAccessActivity;

public final class AccessResultHandler implements ResponseCallback {
    public final UniversalAccessActivity activity;
    /**
     * Mode 0 means the reply describes the access page, and any other value means it answers an
     * action started from that page.
     */
    public final int mode;

    public AccessResultHandler(UniversalAccessActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        switch (this.mode) {
            // For every mode except 0, the message shows as a long toast (1 is Toast.LENGTH_LONG)
            // and checkAccess fetches the page again so the view matches the server.
            default:
                Toast.makeText(this.activity, message, 1).show();
                UniversalAccessActivity host = this.activity;
                int accessMode = UniversalAccessActivity.MODE_ALL;
                host.checkAccess();
                return;
            case 0:
                // In page mode the whole layout is replaced by the error text and one renew
                // button, so no content buttons from an earlier render stay clickable.
                this.activity.rootLayout.removeAllViews();
                this.activity.rootLayout.addView(this.activity.createLabel(18, -6671342, message, true));
                Button button = new Button(this.activity);
                button.setText("RENEW / BUY ACCESS AGAIN");
                button.setOnClickListener(new AccessButtonListener(this.activity, 0));
                this.activity.rootLayout.addView(button);
                return;
        }
    }

    @Override
    public final void onSuccess(JSONObject response) {
        switch (this.mode) {
            case 0: {
                UniversalAccessActivity host = this.activity;
                JSONObject data = response.optJSONObject("data");
                // A missing or non-object "data" becomes an empty object, so each opt read below
                // yields its default (empty string, false or 0) instead of throwing.
                if (data == null) {
                    data = new JSONObject();
                }
                host.pageInfo = data;
                // Clearing first lets this run again on the same activity without stacking a
                // second copy of the page.
                host.rootLayout.removeAllViews();
                String status = host.pageInfo.optString("status");
                String policy = host.pageInfo.optString("accessPolicy");
                boolean managed = host.pageInfo.optBoolean("managedContent", false);
                boolean education = host.pageInfo.optBoolean("educationContent", false);
                boolean video = host.pageInfo.optBoolean("videoContent", false);
                boolean live = host.pageInfo.optBoolean("liveContent", false);
                boolean radio = host.pageInfo.optBoolean("radioContent", false);
                boolean market = host.pageInfo.optBoolean("marketContent", false);
                String thumbnailUrl = host.pageInfo.optString("thumbnailUrl", "");
                // Header text follows the precedence market, radio, live, managed, then generic; a
                // reply with both radioContent and liveContent true gets the radio text and
                // colour. The colour has no managed case, so managed content uses the generic
                // colour.
                host.rootLayout.addView(host.createLabel(12, market ? -14326805 : radio ? -8635667 : live ? -2349530 : -15763858, market ? "📈 T-PAY • CREATOR MARKET ACCESS" : radio ? "🎙 T-PAY • RADIO ACCESS" : live ? "🔴 T-PAY • PAID LIVE ACCESS" : managed ? "T-PAY • PRIVATE DIGITAL CONTENT" : "T-PAY • CONTROLLED ACCESS", true));
                host.rootLayout.addView(host.createLabel(26, -16310991, host.pageInfo.optString("title"), true));
                // The thumbnail is shown only for video, live or radio content with a non-empty
                // URL. Its height is 220 dp converted by screen density (density 2.0 gives 440
                // px), and -1 is MATCH_PARENT width.
                if ((video || live || radio) && !TextUtils.isEmpty(thumbnailUrl)) {
                    ImageView imageView = new ImageView(host);
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    host.rootLayout.addView(imageView, new LinearLayout.LayoutParams(-1, Math.round(host.getResources().getDisplayMetrics().density * 220.0f)));
                    ((ImageRequest) com.bumptech.glide.Glide.with(host).load(thumbnailUrl).centerCrop()).into(imageView);
                }
                StringBuilder details = TextUtils2.builderOf("Status: ", status, "\nPolicy: ");
                // Underscores become spaces, so "ONE_TIME" shows as "ONE TIME".
                details.append(policy.replace('_', ' '));
                details.append("\nExpires: ");
                // isNull is true both for a JSON null and for an absent key, so either case prints
                // "Never".
                details.append(host.pageInfo.isNull("expiresAt") ? "Never" : host.pageInfo.optString("expiresAt"));
                details.append("\nUses: ");
                details.append(host.pageInfo.optInt("usageCount"));
                // A limit is shown only when positive: usageCount 2 with maxAccessUses 5 gives
                // "Uses: 2 / 5", and with 0 it gives "Uses: 2".
                if (host.pageInfo.optInt("maxAccessUses") > 0) {
                    details.append(" / ");
                    details.append(host.pageInfo.optInt("maxAccessUses"));
                }
                details.append("\nDevices: ");
                details.append(host.pageInfo.optInt("deviceCount"));
                if (host.pageInfo.optInt("maxDevices") > 0) {
                    details.append(" / ");
                    details.append(host.pageInfo.optInt("maxDevices"));
                }
                if (managed) {
                    details.append("\nFile: ");
                    details.append(host.pageInfo.optString("fileName", "Digital content"));
                    long fileSize = host.pageInfo.optLong("fileSize", 0);
                    // The size is only added when positive. Its unit step is picked by dividing by
                    // 1024 until the value is under 1024, up to a fourth step; 3,145,728 bytes
                    // becomes 3072 KB, which is not under 1024, so it goes to 3 MB.
                    if (fileSize > 0) {
                        details.append("");
                        String sizeText;
                        if (fileSize < 1024) {
                            sizeText = LabelFormatter.concat("", fileSize);
                        } else {
                            double kilobytes = ((double) fileSize) / 1024.0d;
                            if (kilobytes < 1024.0d) {
                                sizeText = String.format(Locale.US, "", new Object[]{Double.valueOf(kilobytes)});
                            } else {
                                double megabytes = kilobytes / 1024.0d;
                                if (megabytes < 1024.0d) {
                                    sizeText = String.format(Locale.US, "", new Object[]{Double.valueOf(megabytes)});
                                } else {
                                    sizeText = String.format(Locale.US, "", new Object[]{Double.valueOf(megabytes / 1024.0d)});
                                }
                            }
                        }
                        details.append(sizeText);
                    }
                }
                TextView detailsLabel = host.createLabel(15, -12102295, details.toString(), false);
                // 10 dp of padding above and below separates the details from the header and the
                // buttons.
                detailsLabel.setPadding(0, Math.round(host.getResources().getDisplayMetrics().density * 10.0f), 0, Math.round(host.getResources().getDisplayMetrics().density * 10.0f));
                host.rootLayout.addView(detailsLabel);
                // Only the exact, case-sensitive status "ACTIVE" gets content buttons; any other
                // status, including an empty one, gets the renew button.
                if (status.equals("ACTIVE")) {
                    // At most one branch runs, in the order market, radio, live, managed
                    // education, single-button content, then managed video. Each passes its own
                    // code to AccessButtonListener.
                    if (market) {
                        Button button = new Button(host);
                        button.setText("📈 OPEN FULL CREATOR MARKET CONTENT");
                        button.setOnClickListener(new AccessButtonListener(host, 3));
                        host.rootLayout.addView(button);
                    } else if (radio) {
                        Button button = new Button(host);
                        button.setText("🎙 LISTEN LIVE RADIO 24");
                        button.setOnClickListener(new AccessButtonListener(host, 4));
                        host.rootLayout.addView(button);
                    } else if (live) {
                        Button button = new Button(host);
                        button.setText("🔴 WATCH LIVE NOW");
                        button.setOnClickListener(new AccessButtonListener(host, 5));
                        host.rootLayout.addView(button);
                    } else if (managed && education) {
                        Button button = new Button(host);
                        button.setText("📚 SAVE / OPEN IN EDUCATIONAL CENTER");
                        button.setOnClickListener(new AccessButtonListener(host, 6));
                        host.rootLayout.addView(button);
                    } else if (!managed || !video) {
                        Button button = new Button(host);
                        if (managed) {
                            String label;
                            // One-time and limited policies drop "OPEN" from the label, so the
                            // text differs from unlimited managed content.
                            if (policy.equals("ONE_TIME") || policy.equals("LIMITED")) {
                                label = "DOWNLOAD DIGITAL CONTENT";
                            } else {
                                label = "OPEN / DOWNLOAD DIGITAL CONTENT";
                            }
                            button.setText(label);
                            button.setOnClickListener(new AccessButtonListener(host, 1));
                        } else {
                            button.setText(policy.equals("LIMITED") || policy.equals("ONE_TIME") ? "OPEN / CONSUME ACCESS" : "OPEN PROTECTED CONTENT / SERVICE");
                            button.setOnClickListener(new AccessButtonListener(host, 2));
                        }
                        host.rootLayout.addView(button);
                    } else {
                        Button playButton = new Button(host);
                        playButton.setText("▶ PLAY FULL VIDEO INSIDE T-PAY");
                        playButton.setOnClickListener(new ActionClickListener3(2, host, thumbnailUrl));
                        host.rootLayout.addView(playButton);
                        Button downloadButton = new Button(host);
                        downloadButton.setText("⇩ DOWNLOAD VIDEO");
                        downloadButton.setOnClickListener(new AccessButtonListener(host, 7));
                        host.rootLayout.addView(downloadButton);
                    }
                    // autoAction is cleared before dispatch, so it is used at most once even when
                    // no branch below matches it.
                    String pendingAction = host.autoAction;
                    host.autoAction = "";
                    // post queues the action on the UI thread after the current work, so the
                    // buttons added above are already attached. Managed education with DOWNLOAD is
                    // tested before plain managed DOWNLOAD and so gets code 2, not 3.
                    if (market && "OPEN".equalsIgnoreCase(pendingAction)) {
                        host.rootLayout.post(new ActionRunnable(host, 0));
                        return;
                    } else if (radio && "WATCH".equalsIgnoreCase(pendingAction)) {
                        host.rootLayout.post(new ActionRunnable(host, 1));
                        return;
                    } else if (managed && education && "DOWNLOAD".equalsIgnoreCase(pendingAction)) {
                        host.rootLayout.post(new ActionRunnable(host, 2));
                        return;
                    } else if (managed && "DOWNLOAD".equalsIgnoreCase(pendingAction)) {
                        host.rootLayout.post(new ActionRunnable(host, 3));
                        return;
                    } else if (live && "WATCH".equalsIgnoreCase(pendingAction)) {
                        host.rootLayout.post(new ActionRunnable(host, 4));
                        return;
                    } else {
                        return;
                    }
                } else {
                    Button button = new Button(host);
                    button.setText("RENEW / BUY ACCESS AGAIN");
                    button.setOnClickListener(new AccessButtonListener(host, 0));
                    host.rootLayout.addView(button);
                    return;
                }
            }
            default: {
                // Action-result mode takes the same empty-object fallback for a missing "data" as
                // page mode.
                JSONObject data = response.optJSONObject("data");
                if (data == null) {
                    data = new JSONObject();
                }
                if (data.optBoolean("managedContent", false)) {
                    UniversalAccessActivity host = this.activity;
                    int accessMode = UniversalAccessActivity.MODE_ALL;
                    String storagePath = data.optString("storagePath");
                    String fileName = data.optString("fileName", "digital-content");
                    String safeName;
                    if (fileName == null) {
                        safeName = "digital-content";
                    } else {
                        // A name that comes out empty falls back to "digital-content", so the
                        // target File always has a non-empty name.
                        safeName = fileName.replaceAll("", "_").trim();
                    }
                    if (safeName.isEmpty()) {
                        safeName = "digital-content";
                    }
                    String contentType = data.optString("contentType", "application/octet-stream");
                    // Without a storage path nothing can be fetched, so the user is told and the
                    // page is reloaded.
                    if (TextUtils.isEmpty(storagePath)) {
                        Toast.makeText(host, "Digital content is not ready for download.", 1).show();
                        host.checkAccess();
                        return;
                    }
                    // getExternalFilesDir returns null when shared storage is unavailable, and the
                    // app's internal cache directory is used instead.
                    File externalFilesDir = host.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    if (externalFilesDir == null) {
                        externalFilesDir = host.getCacheDir();
                    }
                    // The download stops here only if the directory neither exists nor can be
                    // created.
                    if (!externalFilesDir.exists() && !externalFilesDir.mkdirs()) {
                        Toast.makeText(host, "Could not prepare secure download storage.", 1).show();
                        host.checkAccess();
                        return;
                    }
                    File file = new File(externalFilesDir, safeName);
                    // An earlier file of the same name is removed so the task writes a fresh copy.
                    if (file.exists()) {
                        file.delete();
                    }
                    Toast.makeText(host, "Secure download started...", 0).show();
                    // The task resolves storagePath under the storage root and writes into `file`.
                    // On success, ResultDispatcher (code 8) gets the file and content type; on
                    // failure, ErrorListener2 (code 15) is called. checkAccess is not run on this
                    // path.
                    DownloadTask task = DownloadManager2.getInstance().getRootReference().child(storagePath).downloadTo(file);
                    ResultDispatcher dispatcher = new ResultDispatcher(8, host, file, contentType);
                    task.successListeners.register(null, null, dispatcher);
                    task.addFailureListener(new ErrorListener2(host, 15));
                    return;
                }
                String gatewayUrl = data.optString("gatewayUrl");
                // Non-managed content opens gatewayUrl with an ACTION_VIEW intent when one is
                // given, and the page is then refreshed whether or not a URL was present.
                if (!gatewayUrl.isEmpty()) {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(gatewayUrl)));
                }
                UniversalAccessActivity host = this.activity;
                int accessMode = UniversalAccessActivity.MODE_ALL;
                host.checkAccess();
                return;
            }
        }
    }
}
