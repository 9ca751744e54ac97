/*
 * Lets a signed-in user pick a video, fill in a form built entirely in code and send the upload
 * request to a cloud function, with an automatically chosen thumbnail and optional re-encoding of
 * large clips. onCreate checks the session and builds the views. prepareThumbnail hands thumbnail
 * work to a single background thread, tagging each job with a fresh selectionGeneration value.
 * prepareVideoForUpload either starts a VideoTransformer and polls its progress through
 * mainHandler, or copies the current selection into the upload fields and calls submitVideoUpload.
 * abortOptimization drops any re-encode and falls back to the original file. onDestroy bumps the
 * generation, stops background work and deletes the cached optimized file.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ViewRegistry;
import unnamed.DrawableUtils;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.TransformProgress;
import unnamed.HdmiState;
import unnamed.VideoInfo;
import unnamed.Preconditions2;
import unnamed.MediaRequestBuilder;
import unnamed.Buffer3;
import unnamed.EffectChain;
import unnamed.ActionClickListener;
import unnamed.ThumbnailTask;
import unnamed.StringUtil;
import unnamed.VideoTransformerBuilder;
import unnamed.DelayedAction;
import unnamed.ActivityResultLauncherFactory;
import unnamed.ViewCompatHelper;
import unnamed.TransformListener;
import unnamed.VideoTransformer;
import unnamed.TextUtils2;
import unnamed.ActionDispatcher;
import unnamed.SessionStore2;
import unnamed.ByteConverter;
import unnamed.MediaEntry;
import unnamed.AudioUtils;
import unnamed.CoroutineOwner;
import unnamed.ScaleEffect;
import unnamed.JsonApiCallback;
import unnamed.FreeToggleListener;
import unnamed.InsetsHandler;
import unnamed.CloudRequests;
import unnamed.ResponseDispatcher;
import unnamed.ThumbnailImage;

/**
 * The activity's fields are shared state between the UI thread, the background executor and the
 * transformer callbacks, so the flags below decide which step of the upload flow runs next.
 */
public class GeneralVideoUploadActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public SessionStore2 session;

    public Button selectVideoButton;
    public Button publishButton;
    public EditText titleInput;
    public EditText descriptionInput;
    public EditText hashtagsInput;
    public CheckBox freeCheckBox;
    public EditText priceInput;
    public CheckBox permissionCheckBox;
    public ProgressBar progressBar;
    public TextView statusText;
    public TextView selectedVideoLabel;

    /**
     * Describes the video currently picked; these values can change while the user keeps choosing
     * clips.
     */
    public Uri videoUri;
    public String videoFileName = "";
    public String videoContentType = "";
    public long videoSize = 0;

    /**
     * Snapshot of the selection taken by snapshotSelection; submitVideoUpload reads only these, so
     * the request describes the file fixed at the moment optimization was skipped or abandoned.
     */
    public Uri uploadVideoUri;
    public String uploadFileName = "";
    public String uploadContentType = "";
    public long uploadFileSize = 0;

    public Uri thumbnailUri;
    public File thumbnailFile;
    public String thumbnailFileName = "";
    public String thumbnailContentType = "";
    public long thumbnailSize = 0;

    /**
     * Cache file written by the transformer; deleteOptimizedFile removes it and nulls the field.
     */
    public File optimizedVideoFile;
    public VideoTransformer transformer;
    public CoroutineOwner transformProgress;
    /**
     * isOptimizing blocks new publish attempts and keeps the progress loop alive; isReadyToUpload
     * lets later taps skip straight to submitting.
     */
    public boolean isOptimizing = false;
    public boolean isReadyToUpload = false;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Incremented for every new selection and in onDestroy, so a thumbnail job holding an older
     * value can be told apart from the current one.
     */
    public int selectionGeneration = 0;
    public boolean hasSelectedVideo = false;
    public Uri selectedVideoUri;
    public boolean isThumbnailPending = false;

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches the started state.
     */
    public final ActivityResultLauncher pickVideoLauncher = registerForActivityResult(
            new ActionDispatcher(this, 4),
            new ActivityResultLauncherFactory(5)
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        session = new SessionStore2(getApplicationContext(), 0);

        // Any of the three missing session values sends the user to sign-in with the pending
        // action attached; finish and return stop the rest of the UI from being built.
        if (!session.getBoolean("isSignedIn")
                || TextUtils.isEmpty(session.getString("walletSessionToken"))
                || TextUtils.isEmpty(session.getString("userId"))) {
            Intent signIn = new Intent(this, SignInActivity.class);
            signIn.putExtra("generalVideoPendingAction", "ADD_VIDEO");
            startActivity(signIn);
            finish();
            return;
        }

        ScrollView root = new ScrollView(this);
        root.setId(R.id.main);
        root.setFillViewport(true);
        root.setBackgroundColor(0xFF080B12);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        // Paddings and sizes go through dp so layouts scale with screen density.
        page.setPadding(dp(18), dp(18), dp(18), dp(42));
        root.addView(page);

        LinearLayout top = new LinearLayout(this);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = createTextView(28, 0xFFFFFFFF, "↩", true);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(new ActionClickListener(this, 0));
        top.addView(back, new LinearLayout.LayoutParams(dp(48), dp(48)));
        TextView title = createTextView(25, 0xFFFFFFFF, "Post a video", true);
        top.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        page.addView(top);

        TextView subtitle = createTextView(13, 0xFF94A3B8,
                "Share with everyone. Choose free or paid; your profile, upload time, social counts and a smart video thumbnail are added automatically.", false);
        subtitle.setPadding(0, 0, 0, dp(16));
        page.addView(subtitle);

        selectVideoButton = createButton("SELECT VIDEO");
        page.addView(selectVideoButton, new LinearLayout.LayoutParams(-1, dp(54)));

        selectedVideoLabel = createTextView(12, 0xFF94A3B8, "No video selected", false);
        selectedVideoLabel.setPadding(0, dp(6), 0, dp(12));
        page.addView(selectedVideoLabel);

        selectVideoButton.setOnClickListener(new ActionClickListener(this, 1));

        titleInput = createInputField("Title", false);
        descriptionInput = createInputField("Description", false);
        descriptionInput.setMinLines(3);
        hashtagsInput = createInputField("Hashtags (optional, e.g. #music #fun)", false);
        page.addView(titleInput);
        page.addView(descriptionInput);
        page.addView(hashtagsInput);

        freeCheckBox = new CheckBox(this);
        freeCheckBox.setText("FREE video");
        freeCheckBox.setTextColor(0xFFFFFFFF);
        freeCheckBox.setTextSize(15);
        // FREE starts checked, so the price field below starts disabled and holding "0" to match.
        freeCheckBox.setChecked(true);
        freeCheckBox.setGravity(Gravity.CENTER_VERTICAL);
        freeCheckBox.setMinHeight(dp(52));
        freeCheckBox.setPadding(dp(4), dp(6), dp(4), dp(6));
        tintCheckBox(freeCheckBox);
        page.addView(freeCheckBox, new LinearLayout.LayoutParams(-1, dp(56)));

        // Numeric input keeps typed prices to digits, which parseLongOrZero then reads.
        priceInput = createInputField("Price (TZS) — used only for Paid video", true);
        priceInput.setText("0");
        priceInput.setEnabled(false);
        page.addView(priceInput);
        freeCheckBox.setOnCheckedChangeListener(new FreeToggleListener(this, 4));

        permissionCheckBox = new CheckBox(this);
        permissionCheckBox.setText("I created this video or have permission to publish it.");
        permissionCheckBox.setTextColor(0xFFFFFFFF);
        permissionCheckBox.setTextSize(12);
        permissionCheckBox.setGravity(Gravity.CENTER_VERTICAL);
        permissionCheckBox.setMinHeight(dp(58));
        permissionCheckBox.setPadding(dp(4), dp(8), dp(4), dp(8));
        permissionCheckBox.setSingleLine(false);
        permissionCheckBox.setMaxLines(2);
        tintCheckBox(permissionCheckBox);
        page.addView(permissionCheckBox, new LinearLayout.LayoutParams(-1, -2));

        publishButton = createButton("PUBLISH VIDEO");
        LinearLayout.LayoutParams publishParams = new LinearLayout.LayoutParams(-1, dp(58));
        publishParams.setMargins(0, dp(12), 0, 0);
        page.addView(publishButton, publishParams);
        publishButton.setOnClickListener(new ActionClickListener(this, 2));

        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        page.addView(progressBar);

        statusText = createTextView(13, 0xFF7DD3FC, "", true);
        statusText.setPadding(0, dp(8), 0, 0);
        page.addView(statusText);

        // The insets handler is attached to the root before setContentView so the first layout
        // pass already receives it.
        InsetsHandler systemInsets = new InsetsHandler(22);
        WeakHashMap views = ViewRegistry.views;
        ViewCompatHelper.setInsetsHandler(root, systemInsets);
        setContentView(root);
    }

    // Rates a frame as a thumbnail: favours contrast, detail and colour, penalises dark,
    // blown-out and later frames.
    public static double scoreFrame(long timeMs, Bitmap source) {
        // Missing or degenerate frames get the lowest possible score, so any real frame beats them
        // in the comparison in generateAutoThumbnail.
        if (source == null || source.getWidth() <= 1 || source.getHeight() <= 1) {
            return -Double.MAX_VALUE;
        }

        // Frames are shrunk to 96 px wide, keeping aspect ratio with height clamped to 48..160;
        // for example, 1920x1080 gives 96x54, while 1080x1920 computes 171 and is capped at 160.
        final int width = 96;
        final int height = Math.min(160,
                Math.max(48, Math.round(width * source.getHeight() / (float) Math.max(1, source.getWidth()))));
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        // The scaled copy is only needed until its pixels are read into the array.
        scaled.recycle();

        int i;
        double sum = 0;
        double sq = 0;
        double saturation = 0;
        double darkPixels = 0;
        double brightPixels = 0;
        for (i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            // The weights add up to 256, so the shift divides by 256 and luma stays in 0..255;
            // storing it back into pixels lets the edge pass below reuse the array as a grayscale
            // image.
            int luma = (r * 54 + g * 183 + b * 19) >> 8;
            pixels[i] = luma;
            sum += luma;
            sq += luma * (double) luma;
            saturation += Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
            // Near-black (under 24) and near-white (over 242) pixels are counted separately so
            // each can carry its own penalty.
            if (luma < 24) darkPixels++;
            if (luma > 242) brightPixels++;
        }

        double edge = 0;
        int gradients = 0;
        // Starting both loops at 1 gives every pixel a left and an upper neighbour; each pixel
        // adds two differences, so a 96x54 image yields 95*53*2 = 10070 gradients.
        for (int y = 1; y < height; y++) {
            for (int x = 1; x < width; x++) {
                int index = y * width + x;
                edge += Math.abs(pixels[index] - pixels[index - 1])
                        + Math.abs(pixels[index] - pixels[index - width]);
                gradients += 2;
            }
        }

        double count = Math.max(1, pixels.length);
        double mean = sum / count;
        // Clamped at zero because floating-point rounding can make E[x²] minus mean² slightly
        // negative, which would make sqrt return NaN.
        double variance = Math.max(0, sq / count - mean * mean);
        double contrast = Math.sqrt(variance);
        double avgSaturation = saturation / count;
        double edgeScore = gradients == 0 ? 0 : edge / gradients;
        // Detail and contrast dominate the score; brightness away from 132 costs 0.55 per level,
        // an all-dark frame loses 260 and an all-bright one 130, and time costs 2 points per
        // second capped at 18, so a frame at 2300 ms loses 4.6.
        return avgSaturation * 0.55
                + (edgeScore * 2.35 + contrast * 1.70)
                - Math.abs(mean - 132) * 0.55
                - darkPixels / count * 260
                - brightPixels / count * 130
                - Math.min(18, timeMs / 1000.0 * 2);
    }

    @Override
    public final void onDestroy() {
        // Bumping the generation first means any thumbnail job still running holds a stale value.
        selectionGeneration++;
        // shutdownNow interrupts the running thumbnail job and drops queued ones; the executor
        // cannot be reused afterwards.
        backgroundExecutor.shutdownNow();
        if (transformer != null) {
            try { transformer.cancel(); } catch (Exception ignored) {}
            transformer = null;
        }
        deleteOptimizedFile();
        // Removes pending progress polls and delayed follow-ups so none of them run after the
        // views are gone.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void prepareVideoForUpload() {
        // A tap during a re-encode only refreshes the busy status; it does not start a second
        // transformer.
        if (isOptimizing) {
            setStatus("Optimizing video for fast playback…", true);
            return;
        }
        // Once a file has been chosen for upload, later taps resend the request without measuring
        // or re-encoding again.
        if (isReadyToUpload) {
            submitVideoUpload();
            return;
        }

        VideoInfo info;
        // With no video the metadata is all zeros, and needsOptimization is false because it also
        // requires videoUri.
        if (videoUri == null) {
            info = new VideoInfo(0, 0, 0L);
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(this, videoUri);
                int width = (int) parseLongOrZero(retriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int height = (int) parseLongOrZero(retriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                long duration = parseLongOrZero(retriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION));
                long bitrate = parseLongOrZero(retriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_BITRATE));
                // When the container reports no bitrate it is derived from size and duration; for
                // example, a 60 MB file lasting 30000 ms gives 62914560*8*1000/30000 = 16777216
                // bit/s.
                if (bitrate <= 0 && duration > 0 && videoSize > 0) {
                    bitrate = Math.round(videoSize * 8.0 * 1000.0 / duration);
                }
                info = new VideoInfo(width, height, bitrate);
            } catch (Exception ignored) {
                info = new VideoInfo(0, 0, 0L);
            } finally {
                // Released in finally so the native retriever is freed even when metadata reading
                // throws.
                try { retriever.release(); } catch (Exception ignored) {}
            }
        }

        // Re-encode clips above 1280 px, over 48 MB, or over 24 MB with a high bitrate.
        boolean needsOptimization = videoUri != null
                && videoSize > 0
                && (Math.max(info.width, info.height) > 1280
                || videoSize > 48L * 1024L * 1024L
                || videoSize > 24L * 1024L * 1024L && info.bitrate > 7_000_000L);

        // For example, a 1280x720 clip of 30 MB at 5 Mbit/s is uploaded as is, while the same clip
        // at 8 Mbit/s is re-encoded.
        if (needsOptimization) {
            try {
                File root = new File(getCacheDir(), "general_video_optimized");
                // If the cache folder cannot be created, the original file is uploaded instead.
                if (!root.exists() && !root.mkdirs()) {
                    abortOptimization("Phone storage could not prepare optimization. Uploading original video…");
                    return;
                }
                // Deletes any earlier optimized file first; the timestamped name keeps new output
                // apart from older files.
                deleteOptimizedFile();
                optimizedVideoFile = new File(root, "optimized_" + System.currentTimeMillis() + ".mp4");
                if (optimizedVideoFile.exists()) optimizedVideoFile.delete();

                // Oversized clips are scaled so the longer side becomes 1280, never below a
                // quarter: 3840x2160 gives 0.333 and 8000 px is clamped to 0.25; size- or
                // bitrate-triggered clips within 1280 px get 0.95.
                float scale = Math.max(info.width, info.height) > 1280
                        ? Math.max(0.25f, Math.min(1f, 1280f / Math.max(info.width, info.height)))
                        : (videoSize > 48L * 1024L * 1024L || info.bitrate > 7_000_000L ? 0.95f : 1f);
                ScaleEffect resize = new ScaleEffect(scale, scale, 0f);
                EffectChain effects = new EffectChain(
                        Collections.EMPTY_LIST,
                        Collections.singletonList(resize)
                );
                MediaEntry item = MediaEntry.fromUri(videoUri);
                MediaRequestBuilder request = new MediaRequestBuilder();
                request.mediaEntry = item;
                request.durationUs = item.localSource == null
                        ? -9223372036854775807L
                        : AudioUtils.toMicros(item.localSource.durationMs);
                request.frameRate = -2147483647;
                request.effects = EffectChain.EMPTY;
                request.converter = ByteConverter.DEFAULT;
                request.hdmiState = HdmiState.DEFAULT;
                request.effects = effects;
                Buffer3 composition = new Buffer3(request);

                transformProgress = new CoroutineOwner(4, (byte) 0);
                // Set before the transformer starts so progress polls and repeated taps already
                // see an optimization in progress.
                isOptimizing = true;
                setStatus("Optimizing video for fast playback… 0%", true);
                VideoTransformerBuilder builder = new VideoTransformerBuilder(this);
                // Both MIME strings are validated before the builder receives them; a failed check
                // throws into the catch below, which falls back to the original upload.
                String videoMime = StringUtil.requireMime("video/avc");
                Preconditions2.checkArgument(videoMime, "Not a video MIME type: %s",
                        StringUtil.isVideoMime(videoMime));
                builder.videoMimeType = videoMime;
                String audioMime = StringUtil.requireMime("audio/mp4a-latm");
                Preconditions2.checkArgument(audioMime, "Not an audio MIME type: %s",
                        StringUtil.isAudioMime(audioMime));
                builder.audioMimeType = audioMime;
                TransformListener listener = new TransformListener(this);
                builder.listeners.add(listener);
                transformer = builder.build();
                // Output goes to optimizedVideoFile's path; snapshotSelection and
                // submitVideoUpload are not called here, so the upload waits for the transformer's
                // own outcome.
                transformer.start(composition, optimizedVideoFile.getAbsolutePath());
                // Starts the polling loop that re-posts itself every 450 ms.
                updateOptimizationProgress();
            } catch (Exception ignored) {
                // Any setup failure cancels partial work and uploads the unmodified file.
                abortOptimization("This phone could not optimize the clip. Uploading original video securely…");
                return;
            }
            return;
        }

        // The no-optimization path copies the selection and submits in the same step.
        snapshotSelection();
        isReadyToUpload = true;
        submitVideoUpload();
    }

    public final void updateOptimizationProgress() {
        // Ends the loop once abortOptimization or the transformer outcome has cleared the flag or
        // the objects.
        if (!isOptimizing || transformer == null || transformProgress == null) return;
        try {
            // The transformer must be read on its own looper; throwing here lands in the catch,
            // which skips this update but still lets polling continue.
            if (Looper.myLooper() != transformer.looper) {
                throw new IllegalStateException("Transformer is accessed on the wrong thread.");
            }
            TransformProgress tracker = transformer.progressTracker;
            // The text changes only when the tracker reports state 2; other states leave the
            // previous percentage on screen.
            int state = tracker == null ? 0 : tracker.getProgressState(transformProgress);
            if (state == 2) {
                // Clamped so the text always shows a value from 0 to 100.
                int percent = Math.max(0, Math.min(100, transformProgress.progress));
                statusText.setText("Optimizing video for fast playback… " + percent + "%");
            }
        } catch (Exception ignored) {}
        // The poll is posted to mainHandler, so onDestroy's removeCallbacksAndMessages stops it.
        if (isOptimizing) mainHandler.postDelayed(new DelayedAction(this, 1), 450);
    }

    public final void submitVideoUpload() {
        String token = session.getString("walletSessionToken");
        // Both the session token and a non-null value from FirebaseAuth are required before
        // anything is sent.
        if (TextUtils.isEmpty(token) || FirebaseAuth.getInstance().f == null) {
            setStatus("Sign in again before publishing.", false);
            return;
        }
        // All three URIs must be set; thumbnailUri is filled outside this method, so publishing
        // before the thumbnail job finishes only shows the waiting message.
        if (videoUri == null || uploadVideoUri == null || thumbnailUri == null) {
            setStatus("Video is still being prepared.", false);
            return;
        }

        String title = TextUtils2.textOf(titleInput);
        String description = TextUtils2.textOf(descriptionInput);
        boolean isFree = freeCheckBox.isChecked();
        // The price is read only for paid videos; blank or unparsable input becomes 0, so "1500"
        // sends 1500 and "" sends 0.
        long fixedAmount = isFree ? 0 : parseLongOrZero(priceInput.getText().toString());

        // A busy status disables both buttons until the request's callback changes the status
        // again.
        setStatus("Preparing secure upload…", true);
        String hashtags = TextUtils2.textOf(hashtagsInput);
        // The request uses the upload snapshot, not the live video fields, so it matches the file
        // chosen during preparation.
        String fileName = uploadFileName;
        String fileType = uploadContentType;
        long fileSize = uploadFileSize;
        String thumbName = thumbnailFileName;
        String thumbType = thumbnailContentType;
        long thumbSize = thumbnailSize;
        ResponseDispatcher uploadCall = new ResponseDispatcher(9, this, token);
        JSONObject body = CloudRequests.createRequestBody(token, uploadCall);
        if (body == null) return;
        try {
            body.put("title", title)
                    .put("description", description)
                    .put("fixedAmount", fixedAmount)
                    .put("free", isFree)
                    .put("category", "Video")
                    .put("hashtags", hashtags)
                    .put("fileName", fileName)
                    .put("contentType", fileType)
                    .put("fileSize", fileSize)
                    .put("thumbnailName", thumbName)
                    .put("thumbnailType", thumbType)
                    .put("thumbnailSize", thumbSize);
        } catch (Exception e) {
            // Failures building the JSON are reported through the same callback that handles the
            // server's reply.
            uploadCall.onFailure("Could not prepare video upload.");
            return;
        }
        CloudRequests.callFunction("generalVideoPrepareUpload", body, uploadCall, 8000, 35000);
    }

    public final Button createButton(String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        // The labels are already written in capitals, so turning off all-caps shows them exactly
        // as given.
        button.setAllCaps(false);
        DrawableUtils.styleButton(button, Typeface.DEFAULT, Typeface.BOLD, 0xFFEF4444);
        return button;
    }

    public final EditText createInputField(String hintText, boolean numeric) {
        EditText input = new EditText(this);
        input.setHint(hintText);
        input.setHintTextColor(0xFF64748B);
        input.setTextColor(0xFFFFFFFF);
        input.setTextSize(15);
        input.setBackgroundColor(0xFF111827);
        input.setPadding(dp(12), dp(10), dp(12), dp(10));
        // Numeric fields accept digits only; text fields capitalise the first letter of each
        // sentence.
        input.setInputType(numeric
                ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        input.setMaxWidth(Integer.MAX_VALUE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, dp(56));
        params.setMargins(0, dp(6), 0, dp(6));
        input.setLayoutParams(params);
        return input;
    }

    public final TextView createTextView(int sizeSp, int color, String text, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        if (bold) textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return textView;
    }

    public static String formatFileSize(long bytes) {
        // Below 1024 MB the size is shown in MB with one decimal, otherwise in GB with two:
        // 5242880 bytes gives "5.0 MB" and 1536 MB gives "1.50 GB"; Locale.US keeps the decimal
        // point a dot.
        double mb = bytes / 1024.0 / 1024.0;
        if (mb < 1024) return String.format(Locale.US, "%.1f MB", mb);
        return String.format(Locale.US, "%.2f GB", mb / 1024.0);
    }

    public static long parseLongOrZero(String value) {
        // Null, blank, non-numeric or out-of-range input all return 0; surrounding spaces are
        // trimmed first, and a negative number parses as negative.
        try { return Long.parseLong(value.trim()); } catch (Exception ignored) { return 0; }
    }

    public static Bitmap rotateBitmap(Bitmap source, int degrees) {
        // Only right angles rotate; every other value, including 0, returns the same instance,
        // which callers compare by identity to decide whether to recycle the source.
        if (degrees != 90 && degrees != 180 && degrees != 270) return source;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    // Picks the best-scoring early frame and stores it as a JPEG in the cache.
    public final ThumbnailImage generateAutoThumbnail(Uri uri) throws IOException {
        Bitmap selected = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, uri);
            long duration = parseLongOrZero(retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION));
            int rotation = (int) parseLongOrZero(retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // A missing duration (0) is treated as 250 ms, so latest becomes max(120, min(2600,
            // 170)) = 170.
            long safeDuration = Math.max(250, duration);
            long latest = Math.max(120, Math.min(2600, safeDuration - 80));
            Set<Long> moments = new LinkedHashSet<>();
            // Candidate times are capped at latest, and the LinkedHashSet drops duplicates while
            // keeping order: a 1000 ms clip gives 120, 320, 550, 800, 920, and a 10 s clip gives
            // the eight fixed times plus 2600.
            for (long time : new long[]{120, 320, 550, 800, 1100, 1450, 1850, 2300, latest}) {
                moments.add(Math.max(0, Math.min(time, latest)));
            }

            double bestScore = -Double.MAX_VALUE;
            for (long timeMs : new ArrayList<>(moments)) {
                Bitmap frame = null;
                try {
                    // getFrameAtTime takes microseconds; a frame that fails to decode is skipped.
                    frame = retriever.getFrameAtTime(timeMs * 1000,
                            MediaMetadataRetriever.OPTION_CLOSEST);
                } catch (Exception ignored) {}
                if (frame == null) continue;
                Bitmap oriented = rotateBitmap(frame, rotation);
                // When rotation produced a copy, the unrotated frame is no longer needed.
                if (oriented != frame) frame.recycle();
                double score = scoreFrame(timeMs, oriented);
                // Strictly greater means an earlier frame wins a tie; the previous best is
                // recycled as soon as it is replaced.
                if (score > bestScore) {
                    if (selected != null && !selected.isRecycled()) selected.recycle();
                    selected = oriented;
                    bestScore = score;
                } else if (!oriented.isRecycled()) {
                    oriented.recycle();
                }
            }

            if (selected == null) {
                // If no candidate decoded, the sync frame nearest time 0 is used, and the method
                // fails if even that is missing.
                Bitmap fallback = retriever.getFrameAtTime(0,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (fallback == null) throw new IllegalStateException("This video could not provide a thumbnail frame.");
                selected = rotateBitmap(fallback, rotation);
                if (selected != fallback) fallback.recycle();
            }

            Bitmap output = selected;
            int width = output.getWidth();
            int height = output.getHeight();
            int maxSide = Math.max(width, height);
            // Limits the longer side to 1280 px; for example, 1920x1080 becomes 1280x720.
            if (maxSide > 1280) {
                float factor = 1280f / maxSide;
                output = Bitmap.createScaledBitmap(output,
                        Math.max(1, Math.round(width * factor)),
                        Math.max(1, Math.round(height * factor)),
                        true);
            }
            // Recycles the full-size best frame once a scaled copy exists; when no scaling
            // happened, output and selected are the same bitmap, and the finally block recycles
            // it.
            if (output != selected && !selected.isRecycled()) selected.recycle();

            File dir = new File(getCacheDir(), "general_video_thumbnails");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("Could not prepare thumbnail cache.");
            }
            File jpeg = new File(dir, "auto_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(jpeg)) {
                if (!output.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                    throw new IllegalStateException("Could not save automatic thumbnail.");
                }
                stream.flush();
            } catch (Throwable failure) {
                if (!output.isRecycled()) output.recycle();
                throw failure;
            }
            if (output != selected && !output.isRecycled()) output.recycle();
            // Empty output or output over 10 MB is deleted and treated as a failure, so callers
            // never receive an unusable file.
            if (jpeg.length() <= 0 || jpeg.length() > 10L * 1024 * 1024) {
                jpeg.delete();
                throw new IllegalStateException("Automatic thumbnail was invalid.");
            }
            return new ThumbnailImage(jpeg, 13);
        } finally {
            // Runs on every exit path; selected is recycled here only if earlier steps have not
            // done so already.
            try { retriever.release(); } catch (Exception ignored) {}
            if (selected != null && !selected.isRecycled()) selected.recycle();
        }
    }

    public final void setStatus(String message, boolean busy) {
        // A busy status disables both buttons, which blocks a second selection or publish while
        // work is running.
        selectVideoButton.setEnabled(!busy);
        publishButton.setEnabled(!busy);
        progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        statusText.setText(message == null ? "" : message);
    }

    public static void tintCheckBox(CheckBox checkBox) {
        if (checkBox == null) return;
        // The first matching state wins, so a checked box uses the first colour even when
        // disabled, and an unchecked disabled box uses the second.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled},
                new int[]{}
        };
        int[] colors = new int[]{0xFF22C55E, 0xFF64748B, 0xFFE2E8F0};
        checkBox.setButtonTintList(new ColorStateList(states, colors));
        checkBox.setScaleX(1.0f);
        checkBox.setScaleY(1.0f);
    }

    public final int dp(int value) {
        // Rounds to whole pixels; at density 2.75, dp(18) = 49.5, which rounds to 50.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final void prepareThumbnail(Uri uri, boolean showStatus) {
        // A missing URI shows the prompt only when the caller asked for status text.
        if (uri == null) {
            if (showStatus) setStatus("Select a video first.", false);
            return;
        }
        // Picking the same video again enqueues no new job; when status is wanted, it is only
        // marked as pending and the waiting text is shown.
        if (hasSelectedVideo && uri.equals(selectedVideoUri)) {
            if (showStatus) {
                isThumbnailPending = true;
                statusText.setText("Creating smart video thumbnail…");
            }
            return;
        }

        // The pre-increment gives each job its own generation, and the URI is recorded before the
        // job is enqueued so an immediate repeat call takes the early return above; the
        // single-thread executor runs jobs in order.
        final int generation = ++selectionGeneration;
        hasSelectedVideo = true;
        selectedVideoUri = uri;
        backgroundExecutor.execute(new ThumbnailTask(this, uri, generation, 5));
    }

    public final void snapshotSelection() {
        // Called on both upload paths (no re-encode and abortOptimization) so the request fields
        // describe the chosen file even if the live selection changes later.
        uploadVideoUri = videoUri;
        uploadFileName = videoFileName;
        uploadContentType = videoContentType;
        uploadFileSize = videoSize;
    }

    public final void deleteThumbnailFile() {
        // Nulling the field after deleting makes repeated calls harmless.
        if (thumbnailFile != null && thumbnailFile.exists()) thumbnailFile.delete();
        thumbnailFile = null;
    }

    public final void deleteOptimizedFile() {
        if (optimizedVideoFile != null && optimizedVideoFile.exists()) optimizedVideoFile.delete();
        optimizedVideoFile = null;
    }

    public final void cancelUpload(String token, String uploadId, String message) {
        // The request body carries only the upload id under "pageId".
        JsonApiCallback cancel = new JsonApiCallback(4);
        JSONObject cancelBody = CloudRequests.createRequestBody(token, cancel);
        if (cancelBody != null) {
            try {
                cancelBody.put("pageId", uploadId);
            } catch (Exception ignored) {
                // Whatever happens with the cancel request, the status ends up as the given
                // message with the buttons enabled again.
                setStatus(message, false);
                return;
            }
            CloudRequests.callFunction("generalVideoCancelUpload", cancelBody, cancel, 8000, 35000);
        }
        setStatus(message, false);
    }

    public final void abortOptimization(String message) {
        // Clears the flag first so the progress loop stops at its next check.
        isOptimizing = false;
        if (transformer != null) {
            try { transformer.cancel(); } catch (Exception ignored) {}
        }
        transformer = null;
        transformProgress = null;
        deleteOptimizedFile();
        // The original file becomes the upload, since the partial output has been deleted.
        snapshotSelection();
        isReadyToUpload = true;
        if (!TextUtils.isEmpty(message)) statusText.setText(message);
        // The follow-up runs 180 ms later on mainHandler, so onDestroy's
        // removeCallbacksAndMessages drops it if the activity closes first.
        mainHandler.postDelayed(new DelayedAction(this, 0), 180);
    }
}
