/*
 * Builds a form in code for selling a digital file, makes promotional assets for videos, and
 * drives a server checkout flow through named cloud calls. For a video, createThumbnailAndPreview
 * writes a JPEG thumbnail to the cache directory, or reuses a custom one. It also cuts the first N
 * seconds into a separate MP4 trailer. prepareCheckout sends the form and file metadata as
 * "digitalPrepareCheckout". uploadPreviewMedia streams the trailer file to storage, and
 * finalizeCheckout activates the draft identified by pageId. If a step fails, cancelCheckoutDraft
 * and showError undo the server draft and delete the temporary files. The Uri, File and metadata
 * fields are shared state between these steps and the handler objects given this activity.
 */
package tellalin.malipo.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Locale;
import java.util.WeakHashMap;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ActivityResultLauncherFactory;
import unnamed.ApiCallback3;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher2;
import unnamed.ClickListenerAdapter;
import unnamed.CloudRequests;
import unnamed.DigitalContentResultHandler;
import unnamed.DownloadTask;
import unnamed.DrawableUtils;
import unnamed.FileUploadJob;
import unnamed.Failures;
import unnamed.FrameExtractor;
import unnamed.JsonApiCallback;
import unnamed.StorageException;
import unnamed.Request2;
import unnamed.SessionStore2;
import unnamed.TaskCompleteHandler;
import unnamed.TextUtils2;
import unnamed.ThemeHelper;
import unnamed.UploadDeleteCallback;
import unnamed.UploadSuccessCallback;
import unnamed.ViewCompatHelper;
import unnamed.al5;
import unnamed.au4;

/**
 * Keeps the selected file's metadata and the generated assets in public fields. This lets the
 * click, result and upload handlers, each built with a reference to this activity, read and update
 * them across asynchronous steps.
 */
public class DigitalContentCheckoutActivity extends BaseActivity {
    public static final int REQUEST_NONE = 0;

    public SessionStore2 sessionStore;
    public EditText nameInput;
    public EditText descriptionInput;
    public EditText priceInput;
    public EditText slugInput;
    public EditText previewSecondsInput;
    public EditText accessDaysInput;
    public EditText maxDownloadsInput;
    public EditText maxDevicesInput;
    public EditText maxSalesInput;
    public EditText expiryDaysInput;
    public Spinner accessSpinner;
    public TextView fileStatusView;
    public TextView videoHintView;
    public TextView thumbnailStatusView;
    public TextView progressMessageView;
    public Button selectFileButton;
    public Button thumbnailButton;
    public Button createCheckoutButton;
    public ProgressBar progressBar;
    public ImageView thumbnailImage;
    public LinearLayout videoSection;

    /**
     * The chosen source file. createThumbnailAndPreview reads it both for frame extraction and for
     * trailer muxing.
     */
    public Uri sourceUri;
    /**
     * A user-picked thumbnail. When it is set, no frame is extracted and clearTempFiles keeps
     * thumbnailUri pointing at it.
     */
    public Uri customThumbnailUri;
    /**
     * The thumbnail actually used: either the custom Uri or a file Uri of the generated JPEG in
     * thumbnailFile.
     */
    public Uri thumbnailUri;
    public Uri trailerUri;
    /**
     * Temporary outputs owned by this activity. clearTempFiles deletes both and nulls the fields,
     * so each new generation starts empty.
     */
    public File thumbnailFile;
    public File trailerFile;
    public String fileName = "";
    /**
     * MIME type of the selected file. isVideoSelected tests it, and it is sent as "contentType"
     * when preparing the checkout.
     */
    public String contentType = "";
    public String customThumbnailName = "";
    public long fileSize = 0;
    public long previewDuration = 0;
    /**
     * A value of zero or less makes createThumbnailAndPreview read the duration from the video's
     * own metadata instead.
     */
    public long videoDurationMs = 0;
    /**
     * Id of the server-side draft. While it is empty, cancelCheckoutDraft sends nothing;
     * finalizeCheckout sends it as "pageId".
     */
    public String pageId = "";
    public final ActivityResultLauncher customThumbnailLauncher;
    public final ActivityResultLauncher videoPickLauncher;

    /**
     * Launchers are registered in the constructor because the Activity Result API requires
     * registration before the activity reaches the started state. Both use the same handler type,
     * built with 0 and 1 respectively.
     */
    public DigitalContentCheckoutActivity() {
        ActivityResultLauncherFactory firstContract = new ActivityResultLauncherFactory(5);
        customThumbnailLauncher = registerForActivityResult(new DigitalContentResultHandler(this, 0), firstContract);
        ActivityResultLauncherFactory secondContract = new ActivityResultLauncherFactory(5);
        videoPickLauncher = registerForActivityResult(new DigitalContentResultHandler(this, 1), secondContract);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ThemeHelper.apply(this);
        sessionStore = new SessionStore2(getApplicationContext(), 0);

        ScrollView root = new ScrollView(this);
        root.setId(R.id.main);
        root.setBackgroundColor(0xFFF3F6FC);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // Padding is converted through dpToPx so spacing scales with screen density.
        content.setPadding(dpToPx(18), dpToPx(24), dpToPx(18), dpToPx(42));
        root.addView(content);

        content.addView(createLabel(12, 0xFF0F766E, "T-PAY \u2022 DIGITAL CONTENT CHECKOUT", true));
        content.addView(createLabel(29, 0xFF071D31, "Upload. Preview. Price. Share. Sell.", true));
        TextView intro = createLabel(14, 0xFF64748B,
                "Sell PDFs, e-books, music, videos, images, ZIP packages and other supported digital files. For videos, add a custom thumbnail or let T-Pay create one automatically, then choose how many preview seconds buyers may watch before BUY FULL CONTENT.",
                false);
        intro.setPadding(0, dpToPx(6), 0, dpToPx(18));
        content.addView(intro);

        nameInput = createInput("Content / product name", false);
        content.addView(nameInput);

        descriptionInput = createInput("Description \u2014 tell buyers what they will receive", false);
        descriptionInput.setMinLines(3);
        content.addView(descriptionInput);

        priceInput = createInput("Price (TZS)", true);
        content.addView(priceInput);

        slugInput = createInput("Custom checkout short name (optional)", false);
        content.addView(slugInput);

        TextView fileHeading = createLabel(15, 0xFF071D31, "DIGITAL FILE", true);
        fileHeading.setPadding(0, dpToPx(18), 0, dpToPx(6));
        content.addView(fileHeading);

        selectFileButton = createButton(0xFF2563EB, "SELECT DIGITAL CONTENT FILE");
        selectFileButton.setOnClickListener(new ClickListenerAdapter(this, 0));
        content.addView(selectFileButton, new LinearLayout.LayoutParams(-1, dpToPx(54)));

        fileStatusView = createLabel(13, 0xFF64748B, "No file selected", false);
        fileStatusView.setPadding(0, dpToPx(10), 0, dpToPx(16));
        content.addView(fileStatusView);

        // The video-only controls start hidden (GONE), so they take no space in the layout until
        // other code makes them visible.
        videoSection = new LinearLayout(this);
        videoSection.setOrientation(LinearLayout.VERTICAL);
        videoSection.setVisibility(View.GONE);
        videoSection.setPadding(0, dpToPx(4), 0, dpToPx(12));
        videoSection.addView(createLabel(15, 0xFF071D31, "VIDEO SELLING EXPERIENCE", true));
        videoHintView = createLabel(12, 0xFF475569,
                "Thumbnail makes the checkout attractive. Preview seconds create a separate safe trailer clip; the full original video remains private until payment.",
                false);
        videoHintView.setPadding(0, dpToPx(5), 0, dpToPx(10));
        videoSection.addView(videoHintView);

        thumbnailImage = new ImageView(this);
        thumbnailImage.setAdjustViewBounds(true);
        thumbnailImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnailImage.setBackgroundColor(0xFFE2E8F0);
        thumbnailImage.setVisibility(View.GONE);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(-1, dpToPx(190));
        imageParams.setMargins(0, 0, 0, dpToPx(8));
        videoSection.addView(thumbnailImage, imageParams);

        thumbnailButton = createButton(0xFF7C3AED, "ADD CUSTOM THUMBNAIL (OPTIONAL)");
        thumbnailButton.setOnClickListener(new ClickListenerAdapter(this, 1));
        videoSection.addView(thumbnailButton, new LinearLayout.LayoutParams(-1, dpToPx(52)));

        thumbnailStatusView = createLabel(12, 0xFF64748B, "No custom thumbnail selected \u2022 T-Pay will automatically choose a clear frame from the video.", false);
        thumbnailStatusView.setPadding(0, dpToPx(7), 0, dpToPx(10));
        videoSection.addView(thumbnailStatusView);

        // Defaults to 0. Passed through as previewSecondsAtPrepare, a value of 0 or less makes
        // createThumbnailAndPreview skip the trailer entirely.
        previewSecondsInput = createInput("Free preview / trailer seconds (0 = no preview)", true);
        previewSecondsInput.setText("0");
        videoSection.addView(previewSecondsInput);
        TextView previewHint = createLabel(12, 0xFF64748B,
                "Example: 45 means buyers can watch a 45-second trailer. When it ends, the checkout highlights BUY FULL CONTENT. Maximum preview: 600 seconds.",
                false);
        previewHint.setPadding(0, dpToPx(4), 0, dpToPx(4));
        videoSection.addView(previewHint);
        content.addView(videoSection);

        content.addView(createLabel(15, 0xFF071D31, "BUYER ACCESS CONTROL", true));
        String[] accessOptions = new String[] {
                "Lifetime access",
                "Timed access",
                "One-time download",
                "Limited downloads",
                "Device-limited timed access"
        };
        accessSpinner = new Spinner(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, accessOptions);
        accessSpinner.setAdapter(adapter);
        content.addView(accessSpinner);

        // The numeric defaults below are plain text. Each is later read through parseLongOrZero,
        // so a cleared field is sent as 0.
        accessDaysInput = createInput("Access duration days (timed access)", true);
        accessDaysInput.setText("30");
        content.addView(accessDaysInput);

        maxDownloadsInput = createInput("Maximum downloads (limited downloads)", true);
        maxDownloadsInput.setText("3");
        content.addView(maxDownloadsInput);

        maxDevicesInput = createInput("Maximum devices (0 = no device limit)", true);
        maxDevicesInput.setText("0");
        content.addView(maxDevicesInput);

        maxSalesInput = createInput("Maximum sales (0 = unlimited)", true);
        maxSalesInput.setText("0");
        content.addView(maxSalesInput);

        expiryDaysInput = createInput("Checkout link expiry days (0 = never)", true);
        expiryDaysInput.setText("0");
        content.addView(expiryDaysInput);

        TextView footer = createLabel(12, 0xFF475569,
                "🔒 Full paid content remains private. Video thumbnails and generated preview clips are promotional assets served through T-Pay. Full-video access is still granted only after payment and remains protected by the existing entitlement/device rules.",
                false);
        footer.setPadding(0, dpToPx(16), 0, dpToPx(16));
        content.addView(footer);

        createCheckoutButton = createButton(0xFF0F766E, "CREATE DIGITAL CHECKOUT");
        createCheckoutButton.setOnClickListener(new ClickListenerAdapter(this, 2));
        content.addView(createCheckoutButton, new LinearLayout.LayoutParams(-1, dpToPx(56)));

        // The bar runs from 0 to 100. setBusy resets it to 0 and finalizeCheckout sets it to 100.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(-1, dpToPx(8));
        progressParams.setMargins(0, dpToPx(14), 0, 0);
        content.addView(progressBar, progressParams);

        progressMessageView = createLabel(12, 0xFF0F766E, "", true);
        progressMessageView.setVisibility(View.GONE);
        content.addView(progressMessageView);
        // The insets listener is attached to the scroll root before setContentView, so it applies
        // to the whole screen.
        Failures insetsListener = new Failures(16);
        WeakHashMap insetsRegistry = al5.a;
        ViewCompatHelper.setWindowInsetsListener(root, insetsListener);
        setContentView(root);
    }

    /**
     * setTextSize(float) interprets the value as scaled pixels (sp), so 12 here respects the
     * user's font scale.
     */
    public final TextView createLabel(int textSizeSp, int color, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(textSizeSp);
        view.setTextColor(color);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        return view;
    }

    /**
     * TYPE_CLASS_NUMBER limits the keyboard to digits, without sign or decimal. Numeric fields
     * therefore normally hold non-negative whole numbers for parseLongOrZero.
     */
    public final EditText createInput(String hint, boolean numeric) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setTextSize(15);
        input.setPadding(dpToPx(12), dpToPx(12), dpToPx(12), dpToPx(12));
        if (numeric) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        return input;
    }

    public final Button createButton(int backgroundColor, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        DrawableUtils.styleButton(button, Typeface.DEFAULT, Typeface.BOLD, backgroundColor);
        return button;
    }

    /**
     * Rounds dp times the display density. Example: at density 2.625, 18 dp gives 47.25, which
     * rounds to 47 px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Collects the form and file metadata into a JSON payload and calls "digitalPrepareCheckout".
     * Two argument names differ from their keys: maxDownloads is sent as "maxAccessUses" and
     * maxSales as "maximumPayments".
     */
    public final void prepareCheckout(String token, String title, long requestedPrice, String accessPolicy,
                                 int accessDays, int maxDownloads, int maxDevices, int previewSecondsAtPrepare) {
        progressMessageView.setText("Preparing private checkout...");
        String description = TextUtils2.textOf(descriptionInput);
        String slug = TextUtils2.textOf(slugInput);
        // The file fields are copied into locals so the payload uses the values present at this
        // moment.
        String safeFileName = fileName;
        String safeContentType = contentType;
        long safeFileSize = fileSize;
        // Empty or unparsable fields become 0, which the form labels describe as unlimited or
        // never.
        int maxSales = (int) parseLongOrZero(maxSalesInput);
        int expiryDays = (int) parseLongOrZero(expiryDaysInput);

        ApiCallback3 callback = new ApiCallback3(this, 0);
        JSONObject params = CloudRequests.buildPayload(token, callback);
        // A null payload from buildPayload stops the call here, so no request is sent.
        if (params == null) {
            return;
        }

        try {
            params.put("title", title);
            params.put("description", description);
            params.put("fixedAmount", requestedPrice);
            params.put("slug", slug);
            params.put("fileName", safeFileName);
            params.put("contentType", safeContentType);
            params.put("fileSize", safeFileSize);
            params.put("accessPolicy", accessPolicy);
            params.put("accessDays", accessDays);
            params.put("maxAccessUses", maxDownloads);
            params.put("maxDevices", maxDevices);
            params.put("maximumPayments", maxSales);
            params.put("expiryDays", expiryDays);
            params.put("previewSeconds", previewSecondsAtPrepare);
        } catch (Exception e) {
            callback.onFailure("Could not prepare digital content checkout.");
            return;
        }

        CloudRequests.call("digitalPrepareCheckout", params, callback);
    }

    /**
     * Uploads the generated trailer through a FileUploadJob built from the given storage reference
     * and request. The upload reads from an input stream opened here. If the trailer is missing or
     * empty, the server draft is cancelled before the error is shown, so no half-created checkout
     * remains.
     */
    public final void uploadPreviewMedia(au4 storage, Request2 request, int previewSecondsAtPrepare) {
        File trailer = trailerFile;
        if (trailer == null || !trailer.exists() || trailer.length() <= 0) {
            cancelCheckoutDraft();
            showError("Generated video preview disappeared before upload. Please try again.");
            return;
        }

        FileInputStream previewInput;
        try {
            previewInput = new FileInputStream(trailer);
        } catch (Exception e) {
            cancelCheckoutDraft();
            showError("Preview upload failed: " + messageOf(e));
            return;
        }

        // Listeners are added after start(). The success, failure and completion handlers each
        // receive the same stream instance, and the failure handler also gets the storage and
        // request.
        DownloadTask task = new FileUploadJob(storage, request, previewInput);
        task.start();
        task.progressListeners.addListener(null, null, new UploadDeleteCallback(this, trailer, previewSecondsAtPrepare));
        task.successListeners.addListener(null, null, new CallbackDispatcher2(2, this, previewInput));
        task.failureListeners.addListener(null, null, new UploadSuccessCallback(this, previewInput, previewSecondsAtPrepare, storage, request));
        task.completeListeners.addListener(null, null, new TaskCompleteHandler(this, previewInput));
    }

    /**
     * Final step of the flow: marks progress complete and calls "digitalFinalizeCheckout" with the
     * stored session token and pageId.
     */
    public final void finalizeCheckout() {
        progressBar.setProgress(100);
        progressMessageView.setText("Securing content and activating checkout...");

        String token = sessionStore.getString("walletSessionToken");
        String digitalPageId = pageId;
        ApiCallback3 callback = new ApiCallback3(this, 1);
        JSONObject params = CloudRequests.buildPayload(token, callback);
        if (params == null) {
            return;
        }

        try {
            params.put("pageId", digitalPageId);
        } catch (Exception e) {
            callback.onFailure("Invalid digital checkout");
            return;
        }

        CloudRequests.call("digitalFinalizeCheckout", params, callback);
    }

    /**
     * Ends any busy state, deletes generated files and shows a toast. An empty or null message
     * falls back to a generic text.
     */
    public final void showError(String message) {
        setBusy("", false);
        clearTempFiles();
        Toast.makeText(this, TextUtils.isEmpty(message)
                ? "Digital checkout could not be created."
                : message, Toast.LENGTH_LONG).show();
    }

    /**
     * Toggles the buttons and progress views together. The progress and message are reset only
     * when entering the busy state. thumbnailButton is checked for null before use.
     */
    public final void setBusy(String message, boolean busy) {
        createCheckoutButton.setEnabled(!busy);
        selectFileButton.setEnabled(!busy);
        if (thumbnailButton != null) {
            thumbnailButton.setEnabled(!busy);
        }
        progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        progressMessageView.setVisibility(busy ? View.VISIBLE : View.GONE);
        if (busy) {
            progressBar.setProgress(0);
            progressMessageView.setText(message);
        }
    }

    /**
     * The comparison ignores case, so "Video/MP4" counts as a video; an empty contentType does
     * not.
     */
    public final boolean isVideoSelected() {
        return !TextUtils.isEmpty(contentType) && contentType.toLowerCase(Locale.US).startsWith("video/");
    }

    /**
     * Uses binary thresholds of 2^30, 2^20 and 2^10. Example: 1536 gives "1.5 KB", and 5,000,000
     * gives 4.77, formatted as "4.8 MB".
     */
    public static String formatBytes(long bytes) {
        if (bytes >= 1073741824L) {
            return String.format(Locale.US, "%.2f GB", bytes / 1073741824.0);
        }
        if (bytes >= 1048576L) {
            return String.format(Locale.US, "%.1f MB", bytes / 1048576.0);
        }
        if (bytes >= 1024L) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        }
        return bytes + " B";
    }

    /**
     * Trims the text first. Empty text, non-digits or a number outside the long range all return
     * 0.
     */
    public static long parseLongOrZero(EditText input) {
        try {
            return Long.parseLong(input.getText().toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A null error, or one with a null or empty message, gives "Unknown error".
     */
    public static String messageOf(Throwable error) {
        String message = error == null ? "" : error.getMessage();
        return TextUtils.isEmpty(message) ? "Unknown error" : message;
    }

    /**
     * Cancels the draft first. For storage errors it then adds the storage code and HTTP result
     * code to the toast text, for example "Preview upload failed: msg (Storage c, HTTP h)".
     */
    public final void handlePreviewUploadError(Exception error) {
        cancelCheckoutDraft();
        StringBuilder message = new StringBuilder();
        message.append("Preview upload failed: ");
        if (error instanceof StorageException) {
            StorageException mediaError = (StorageException) error;
            message.append(messageOf(mediaError))
                    .append(" (Storage ")
                    .append(mediaError.code)
                    .append(", HTTP ")
                    .append(mediaError.httpResultCode)
                    .append(')');
        } else {
            message.append(messageOf(error));
        }
        showError(message.toString());
    }

    /**
     * Produces thumbnailUri and, when previewSecondsAtPrepare > 0, trailerUri. Every failure is
     * thrown to the caller. clearTempFiles runs first so outputs from an earlier attempt are
     * deleted before new ones are written.
     */
    public final void createThumbnailAndPreview(int previewSecondsAtPrepare) throws Exception {
        clearTempFiles();
        if (customThumbnailUri != null) {
            thumbnailUri = customThumbnailUri;
        } else {
            File output = thumbnailFile = new File(getCacheDir(), "tpay_thumb_" + System.currentTimeMillis() + ".jpg");
            Uri video = sourceUri;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap selected = null;
            try {
                retriever.setDataSource(this, video);
                long duration = videoDurationMs;
                if (duration <= 0) {
                    String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    duration = TextUtils.isEmpty(durationText) ? 0 : Long.parseLong(durationText);
                }
                long[] sampleTimesMs;
                if (duration > 0) {
                    // Samples four points inside the video. Example: a 60,000 ms video is sampled
                    // at 9000, 21000, 33000 and 45000 ms, which avoids the often-dark first and
                    // last frames.
                    sampleTimesMs = new long[] { duration * 15 / 100, duration * 35 / 100, duration * 55 / 100, duration * 75 / 100 };
                } else {
                    // If the duration is unknown, fixed early timestamps are used instead.
                    // Timestamps past the real end may return null and are then skipped.
                    sampleTimesMs = new long[] { 1000L, 3000L, 5000L, 8000L };
                }
                double bestScore = -Double.MAX_VALUE;
                for (long sampleMs : sampleTimesMs) {
                    Bitmap candidate;
                    // From API 27 a scaled frame is requested with a height proportional to a 720
                    // px width. Example: 1920×1080 gives 1080/1920×720 = 405, matching the
                    // default, while portrait 1080×1920 gives 1280.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        int targetHeight = 405;
                        try {
                            String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                            String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                            int videoWidth = TextUtils.isEmpty(widthText) ? 0 : Integer.parseInt(widthText);
                            int videoHeight = TextUtils.isEmpty(heightText) ? 0 : Integer.parseInt(heightText);
                            if (videoWidth > 0 && videoHeight > 0) {
                                targetHeight = Math.max(1, Math.round((float) videoHeight / videoWidth * 720f));
                            }
                        } catch (Exception ignored) {
                        }
                        // The timestamp is multiplied by 1000 because frame APIs take
                        // microseconds.
                        candidate = FrameExtractor.scaledFrameAt(retriever, sampleMs * 1000L, targetHeight);
                    } else {
                        candidate = retriever.getFrameAtTime(sampleMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    }
                    if (candidate == null) {
                        continue;
                    }

                    // Score the frame by luminance contrast, penalising frames far from mid-grey.
                    int imageWidth = candidate.getWidth();
                    int imageHeight = candidate.getHeight();
                    // Samples roughly a 36×24 grid of pixels, starting half a step in, instead of
                    // every pixel, to keep scoring cheap.
                    int sampleStep = Math.max(1, imageWidth / 36);
                    int rowStep = Math.max(1, imageHeight / 24);
                    double sum = 0;
                    double sumSquare = 0;
                    int count = 0;
                    for (int y = rowStep / 2; y < imageHeight; y += rowStep) {
                        for (int x = sampleStep / 2; x < imageWidth; x += sampleStep) {
                            int color = candidate.getPixel(x, y);
                            // Luminance uses the Rec. 709 weights for red, green and blue.
                            double lum = 0.2126 * Color.red(color) + 0.7152 * Color.green(color) + 0.0722 * Color.blue(color);
                            sum += lum;
                            sumSquare += lum * lum;
                            count++;
                        }
                    }
                    double score;
                    if (count == 0) {
                        score = -1.0;
                    } else {
                        double mean = sum / (double) count;
                        double variance = Math.max(0, (sumSquare / (double) count) - mean * mean);
                        double brightnessPenalty = Math.abs(mean - 128.0);
                        // Higher contrast raises the score; distance from mid-grey lowers it.
                        // Example: mean 40 and variance 900 give 900 − 88 × 1.4 = 776.8.
                        score = variance - brightnessPenalty * 1.4;
                    }
                    // Only the best bitmap is kept and every losing one is recycled at once, so at
                    // most two frames are held in memory together.
                    if (selected == null || score > bestScore) {
                        if (selected != null && selected != candidate) {
                            selected.recycle();
                        }
                        selected = candidate;
                        bestScore = score;
                    } else {
                        candidate.recycle();
                    }
                }
                if (selected == null) {
                    throw new Exception("T-Pay could not extract a thumbnail from this video. Add a custom thumbnail and try again.");
                }
                try (FileOutputStream stream = new FileOutputStream(output)) {
                    // Saves as JPEG at quality 88. A false return from compress is treated as an
                    // error.
                    if (!selected.compress(Bitmap.CompressFormat.JPEG, 88, stream)) {
                        throw new Exception("Could not save automatic thumbnail");
                    }
                }
            } finally {
                if (selected != null && !selected.isRecycled()) {
                    selected.recycle();
                }
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            thumbnailUri = Uri.fromFile(thumbnailFile);
        }

        if (previewSecondsAtPrepare <= 0) {
            trailerUri = null;
            return;
        }
        // The trailer goes to the no-backup directory while the thumbnail goes to the cache
        // directory. The directory must exist before MediaMuxer can create the file.
        File previewDirectory = new File(getNoBackupFilesDir(), "tpay_preview_uploads");
        if (!previewDirectory.exists() && !previewDirectory.mkdirs()) {
            throw new Exception("Could not prepare secure trailer storage");
        }
        File output = trailerFile = new File(previewDirectory, "tpay_preview_" + System.currentTimeMillis() + ".mp4");
        Uri video = sourceUri;
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        // The copy buffer starts at 1 MiB. It grows to the largest track's declared
        // KEY_MAX_INPUT_SIZE, capped at 16 MiB, so a single sample always fits.
        int bufferSize = 1024 * 1024;
        try {
            extractor.setDataSource(this, video, null);
            int trackCount = extractor.getTrackCount();
            if (trackCount <= 0) {
                throw new Exception("This video container is not supported for automatic preview creation");
            }

            muxer = new MediaMuxer(output.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps extractor track indexes to muxer track indexes. Only video and audio tracks are
            // selected and added; other tracks stay unselected.
            HashMap<Integer, Integer> trackMap = new HashMap<>();
            boolean hasVideo = false;

            for (int source = 0; source < trackCount; source++) {
                MediaFormat format = extractor.getTrackFormat(source);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null) {
                    continue;
                }
                if (mime.startsWith("video/") || mime.startsWith("audio/")) {
                    extractor.selectTrack(source);
                    int target = muxer.addTrack(format);
                    trackMap.put(source, target);
                    if (mime.startsWith("video/")) {
                        hasVideo = true;
                    }
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        try {
                            int size = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                            bufferSize = Math.max(bufferSize, Math.min(16 * 1024 * 1024, size));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            // At least one video track is required; an audio-only file cannot produce a trailer.
            if (!hasVideo || trackMap.isEmpty()) {
                throw new Exception("A playable video track was not found");
            }

            // Copies the source rotation as an orientation hint, which MediaMuxer accepts only
            // before start(). Failures here are ignored, so an unrotated trailer is still
            // produced.
            try {
                MediaMetadataRetriever metadata = new MediaMetadataRetriever();
                metadata.setDataSource(this, video);
                String rotation = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (!TextUtils.isEmpty(rotation)) {
                    muxer.setOrientationHint(Integer.parseInt(rotation));
                }
                metadata.release();
            } catch (Exception ignored) {
            }

            // MediaMuxer requires every addTrack call to happen before start().
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Converts seconds to microseconds. Example: 45 becomes 45,000,000 µs.
            long maxDurationUs = previewSecondsAtPrepare * 1000000L;

            // Copy samples up to the preview limit into the separate trailer file.
            while (true) {
                int source = extractor.getSampleTrackIndex();
                if (source < 0) {
                    break;
                }
                long sampleTime = extractor.getSampleTime();
                if (sampleTime < 0 || sampleTime > maxDurationUs) {
                    break;
                }
                Integer target = trackMap.get(source);
                if (target == null) {
                    extractor.advance();
                    continue;
                }
                buffer.clear();
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                info.offset = 0;
                info.size = size;
                info.presentationTimeUs = sampleTime;
                // Extractor sample flags are passed straight through: the extractor's sync flag
                // and the codec's key-frame flag share the same bit value.
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(target, buffer, info);
                extractor.advance();
            }
        } finally {
            try {
                extractor.release();
            } catch (Exception ignored) {
            }
            if (muxer != null) {
                try {
                    muxer.stop();
                } catch (Exception ignored) {
                }
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }

        if (!trailerFile.exists() || trailerFile.length() <= 0) {
            throw new Exception("Could not create the trailer clip");
        }
        trailerUri = Uri.fromFile(trailerFile);
    }

    /**
     * Deletes the generated thumbnail and trailer. thumbnailUri is kept when it refers to a custom
     * thumbnail, because that Uri is user content rather than a temporary file.
     */
    public final void clearTempFiles() {
        if (thumbnailFile != null && thumbnailFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            thumbnailFile.delete();
        }
        if (trailerFile != null && trailerFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            trailerFile.delete();
        }
        thumbnailFile = null;
        trailerFile = null;
        if (customThumbnailUri == null) {
            thumbnailUri = null;
        }
        trailerUri = null;
    }

    /**
     * Clears everything tied to the previous video, including the custom thumbnail. Because
     * customThumbnailUri is nulled first, the following clearTempFiles also drops thumbnailUri.
     */
    public final void resetSelection() {
        customThumbnailUri = null;
        thumbnailUri = null;
        trailerUri = null;
        customThumbnailName = "";
        previewDuration = 0;
        videoDurationMs = 0;
        if (thumbnailImage != null) {
            thumbnailImage.setImageDrawable(null);
            thumbnailImage.setVisibility(View.GONE);
        }
        if (thumbnailStatusView != null) {
            thumbnailStatusView.setText("No custom thumbnail selected \u2022 T-Pay will automatically choose a clear frame from the video.");
            thumbnailStatusView.setTextColor(0xFF64748B);
        }
        clearTempFiles();
    }

    /**
     * Sends "digitalCancelCheckoutDraft" only when a draft id exists. Its result goes to a
     * separate JsonApiCallback and is not awaited.
     */
    public final void cancelCheckoutDraft() {
        if (!TextUtils.isEmpty(pageId)) {
            String token = sessionStore.getString("walletSessionToken");
            String digitalPageId = pageId;
            JsonApiCallback callback = new JsonApiCallback(0);
            JSONObject params = CloudRequests.buildPayload(token, callback);
            if (params == null) {
                return;
            }

            try {
                params.put("pageId", digitalPageId);
            } catch (Exception e) {
                return;
            }

            CloudRequests.call("digitalCancelCheckoutDraft", params, callback);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Temporary files are deleted only when the activity is really finishing, not when it is
        // destroyed for a configuration change.
        if (isFinishing()) {
            clearTempFiles();
        }
    }

}
