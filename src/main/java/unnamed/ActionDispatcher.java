/*
 * Routes callbacks from many unrelated interfaces through one small class. Each instance pairs a
 * target object with an integer variant, and each interface method either switches on that variant
 * or, for single-purpose methods, ignores it and casts the target directly. The variant chosen at
 * construction decides which cast is attempted, so target and variant must match or the callback
 * fails with a ClassCastException. Behaviours range from Android picker and activity-result
 * handlers for images, videos, audio and PDF destinations, through in-app messaging trigger and
 * test-device handling, to a document index backfill loop that reads stored overlays with SQL and
 * records per-index progress. No state is kept beyond the two final fields; all mutable state
 * lives in the targets.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.storage.StorageRegistrar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoUploadActivity;
import tellalin.malipo.activities.LiveCheckoutActivity;
import tellalin.malipo.activities.MerchantPaymentLinksActivity;
import tellalin.malipo.activities.ProfileActivity;
import tellalin.malipo.activities.RadioEditActivity;
import tellalin.malipo.activities.ReceiptActivity;
import tellalin.malipo.activities.SignUpActivity;

/**
 * Implements every interface at once so one constructor can stand in for any of these callbacks;
 * which methods are meaningful for an instance depends on the variant passed in.
 */
public final class ActionDispatcher implements rg0, hw, i54, o6, k52, Continuation, dk0, jx4, a02, hj3, i11, d50, bk0 {
    // Selects which of the bundled behaviours this instance performs.
    public final int variant;
    /**
     * Object the selected behaviour acts on. Its runtime type must be the one each method casts to
     * for the given variant, for example a CommentsSection for variant 3 of e.
     */
    public final Object target;

    /**
     * Nothing is checked here; a mismatched target and variant only shows up when a callback runs
     * and its cast fails.
     */
    public ActionDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Variant 2 takes its array from an oy1 target's field J; every other variant expects an ab8
     * whose field b holds an h85 array. Both forward the time and buffer unchanged to sd1.b.
     */
    @Override
    public void a(long timeUs, gm3 buffer) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 2:
                sd1.b(timeUs, buffer, ((oy1) target).J);
                return;
            default:
                sd1.b(timeUs, buffer, (h85[]) ((ab8) target).b);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 7: {
                // Variant 7 gathers the distinct, non-empty event names of every trigger in every
                // entry of response.x(). The HashSet drops duplicates, so two triggers on the same
                // event count once.
                hc triggerHandler = (hc) target;
                fn1 response = (fn1) obj;
                HashSet eventNames = new HashSet<>();
                Iterator iterator = response.x().iterator();
                while (iterator.hasNext()) {
                    for (ue0 trigger : (Iterable<ue0>) ((s40) iterator.next()).A()) {
                        if (!TextUtils.isEmpty(trigger.u().v())) {
                            eventNames.add(trigger.u().v());
                        }
                    }
                }
                // A warning is logged when more than 50 names were collected; the complete set is
                // still logged and handed to the handler's c field below.
                if (eventNames.size() > 50) {
                    zf5.G("Too many contextual triggers defined - limiting to 50");
                }
                zf5.F("Updating contextual triggers for the following analytics events: " + eventNames);
                triggerHandler.c.o(eventNames);
                return;
            }
            case 8: {
                il testDeviceHelper = (il) target;
                fn1 response = (fn1) obj;
                n52 preferences = (n52) testDeviceHelper.d;
                // Once field a is true the device is already marked and nothing else happens, so
                // the counter and preferences stop changing.
                if (!testDeviceHelper.a) {
                    // While flag b is set, each response increments counter c; the response that
                    // brings c to 5 clears b and persists fresh_install as false, so this write
                    // happens only once.
                    if (testDeviceHelper.b && ++testDeviceHelper.c >= 5) {
                        testDeviceHelper.b = false;
                        preferences.u("fresh_install", false);
                    }
                    // Scans entries until one returns true from x(); if none does, the method
                    // returns without marking the device.
                    Iterator iterator = response.x().iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                    } while (!((s40) iterator.next()).x());
                    // The in-memory flag and the persisted test_device preference are set
                    // together, so later calls stop at the check on a.
                    testDeviceHelper.a = true;
                    preferences.u("test_device", true);
                    zf5.G("Setting this device as a test device");
                }
                return;
            }
            // Variant 26 forwards the value to the of2 target; every other variant not listed
            // forwards it to a u95 target.
            case 26:
                ((of2) target).b((ao0) obj);
                return;
            default:
                ((u95) target).b((el1) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        int variant = this.variant;
        Object target = this.target;
        // The boolean result is returned as a Boolean through autoboxing.
        boolean matches;
        switch (variant) {
            case 12:
                // Variant 12 defers the decision entirely to the xx3 target.
                matches = ((xx3) target).g((mc3) obj);
                break;
            default: {
                g24 matcher = (g24) target;
                mc3 document = (mc3) obj;
                // Every other variant treats the document as matching when matcher.a returns a
                // non-empty result for the value nl4.n derives from it.
                matches = !matcher.a(nl4.n(document)).isEmpty();
                break;
            }
        }
        return matches;
    }

    /**
     * Stores whatever the provider yields into the fw3 target's field a, ignoring the variant.
     */
    @Override
    public void b(zv3 provider) {
        ((fw3) this.target).a = provider.get();
    }

    /**
     * Wraps the raw bytes in a ko with a null second argument and hands it to the k6 target,
     * whatever the variant.
     */
    public void c(byte[] bytes) {
        ((k6) this.target).m(new ko(bytes, null));
    }

    @Override
    public long d(long timeUs) {
        fs1 metadata = (fs1) this.target;
        // Multiplies the time by metadata.e, divides by 1,000,000 with integer division so
        // fractions are dropped, and passes the result to sg5.k with bounds 0 and metadata.j minus
        // 1. Example: 500,000 with e of 8,000 gives 4,000 before sg5.k is applied.
        return sg5.k(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L);
    }

    @Override
    public void e(Object obj) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 3: {
                // Variant 3 handles a picked comment attachment; a null uri, meaning nothing was
                // picked, is ignored without any message.
                CommentsSection comments = (CommentsSection) target;
                Uri uri = (Uri) obj;
                Context context = (GeneralVideoFeedActivity) comments.activity;
                if (uri != null) {
                    String type = context.getContentResolver().getType(uri);
                    // Only content types starting with image/ are accepted, compared in lower case
                    // with Locale.US so the check does not vary with the device language; a null
                    // or empty type shows the choose-an-image toast.
                    if (!TextUtils.isEmpty(type) && type.toLowerCase(Locale.US).startsWith("image/")) {
                        // The size comes from the provider's _size column. A missing column, a
                        // null value or a failed query leaves it at 0, and negative values are
                        // raised to 0 by Math.max.
                        long size = 0L;
                        try {
                            long querySize = 0L;
                            try (Cursor cursor = context.getContentResolver()
                                    .query(uri, new String[]{"_size"}, null, null, null)) {
                                if (cursor != null && cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex("_size");
                                    if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
                                        querySize = Math.max(0L, cursor.getLong(columnIndex));
                                    }
                                }
                            }
                            size = querySize;
                        } catch (Exception e) {
                            // Size stays unknown (0) when the provider cannot be queried.
                        }
                        // 3145728 is 3 × 1024 × 1024 bytes, so a file of exactly that size is
                        // rejected and one byte less is accepted; a size of 0 passes this check.
                        if (size >= 3145728L) {
                            Toast.makeText(context, "Comment media must be smaller than 3 MB.", 1).show();
                        } else {
                            comments.attachedUri = uri;
                            // The lower-cased content type is kept so the title can tell GIFs from
                            // other images: image/gif shows GIF / meme while image/png shows Photo
                            // / sticker.
                            comments.mediaName = type.toLowerCase(Locale.US);
                            ((FrameLayout) comments.container).setVisibility(0);
                            ((TextView) comments.titleView)
                                    .setText(((String) comments.mediaName).contains("gif") ? "GIF / meme" : "Photo / sticker");
                            com.bumptech.glide.Glide.with((ImageView) comments.mediaPreview).load(uri).into((ImageView) comments.mediaPreview);
                        }
                    } else {
                        Toast.makeText(context, "Choose an image, GIF, meme or sticker.", 1).show();
                    }
                }
                return;
            }
            case 4: {
                // Variant 4 handles an activity result carrying a picked video. Result code -1
                // (RESULT_OK) is required; any other code, a missing intent or a missing data uri
                // does nothing.
                GeneralVideoUploadActivity activity = (GeneralVideoUploadActivity) target;
                n6 result = (n6) obj;
                int mode = GeneralVideoUploadActivity.DEFAULT_MODE;
                if (result.a == -1) {
                    Intent intent = result.b;
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            String name = "video";
                            String type = activity.getContentResolver().getType(data);
                            long size = 0L;
                            String displayName = "video";
                            // Display name and size are read from the provider in one query. Any
                            // exception during the query or the reads sets size to 0, and the name
                            // falls back to video when the column is absent or null.
                            try {
                                Cursor cursor = activity.getContentResolver()
                                        .query(data, new String[]{"_display_name", "_size"}, null, null, null);
                                try {
                                    if (cursor != null && cursor.moveToFirst()) {
                                        int nameIndex = cursor.getColumnIndex("_display_name");
                                        int sizeIndex = cursor.getColumnIndex("_size");
                                        if (nameIndex >= 0 && !cursor.isNull(nameIndex)) {
                                            displayName = cursor.getString(nameIndex);
                                        } else {
                                            displayName = "video";
                                        }
                                        if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                                            size = cursor.getLong(sizeIndex);
                                        } else {
                                            size = 0L;
                                        }
                                    } else {
                                        size = 0L;
                                        displayName = "video";
                                    }
                                } catch (Exception e) {
                                    cursor.close();
                                    throw e;
                                }
                                // Close failures are swallowed here so they cannot reach the outer
                                // catch and reset an already read size to 0.
                                if (cursor != null) {
                                    try {
                                        cursor.close();
                                    } catch (Exception e) {
                                        // Ignore close failures.
                                    }
                                }
                            } catch (Exception e) {
                                size = 0L;
                            }
                            if (displayName != null) {
                                name = displayName;
                            }
                            // A null content type becomes an empty string, which fails the video/
                            // prefix check and shows the invalid-file toast.
                            String mimeType = (type == null ? "" : type).toLowerCase(Locale.US);
                            if (!mimeType.startsWith("video/")) {
                                Toast.makeText(activity, "Select a valid video file.", 1).show();
                            } else if (size > 0L && size <= 1073741824L) {
                                // Before adopting the new video, any running transformer is
                                // cancelled and the optimized output deleted, so neither the
                                // previous optimized file nor its progress stays attached to the
                                // new selection.
                                activity.isOptimizing = false;
                                activity.isReadyToUpload = false;
                                VideoTransformer previousUpload = activity.transformer;
                                if (previousUpload != null) {
                                    try {
                                        previousUpload.cancel();
                                    } catch (Exception e) {
                                        // Ignore failures while stopping the previous upload.
                                    }
                                }
                                activity.transformer = null;
                                activity.transformProgress = null;
                                activity.deleteOptimizedFile();
                                // The original and upload fields are both set to the same uri,
                                // name, content type and size of the picked file.
                                activity.videoUri = data;
                                activity.videoFileName = name;
                                activity.videoContentType = mimeType;
                                activity.videoSize = size;
                                activity.uploadVideoUri = data;
                                activity.uploadFileName = name;
                                activity.uploadContentType = mimeType;
                                activity.uploadFileSize = size;
                                activity.selectedVideoLabel.setText("\u2713 " + activity.videoFileName + " \u2022 "
                                        + GeneralVideoUploadActivity.formatFileSize(activity.videoSize));
                                activity.titleInput.setText("");
                                activity.titleInput.setError(null);
                                // selectionGeneration is incremented and all thumbnail fields
                                // cleared before prepareThumbnail is called for the new uri.
                                activity.selectionGeneration++;
                                activity.hasSelectedVideo = false;
                                activity.optimizedVideoFile = null;
                                activity.isThumbnailPending = false;
                                activity.deleteThumbnailFile();
                                activity.thumbnailUri = null;
                                activity.thumbnailFileName = "";
                                activity.thumbnailContentType = "";
                                activity.thumbnailSize = 0L;
                                activity.prepareThumbnail(data, false);
                            } else {
                                Toast.makeText(activity, "Video must be larger than 0 bytes and no more than 1 GB.", 1).show();
                            }
                        }
                    }
                }
                return;
            }
            case 11: {
                LiveCheckoutActivity activity = (LiveCheckoutActivity) target;
                Uri uri = (Uri) obj;
                if (uri == null) {
                    int flags = LiveCheckoutActivity.DEFAULT_FLAGS;
                } else {
                    activity.posterUri = uri;
                    activity.posterHint.setText("Poster selected \u2022 ready to upload");
                }
                return;
            }
            case 16: {
                // Variant 16 previews the picked profile photo with Glide and starts uploading it
                // only when both a wallet session token and a user id are stored; without them
                // only the preview changes.
                ProfileActivity activity = (ProfileActivity) target;
                Uri uri = (Uri) obj;
                if (uri != null) {
                    activity.selectedPhotoUri = uri;
                    ((q54) com.bumptech.glide.Glide.with(activity).load(uri).centerCrop()).into(activity.profileImage);
                    String sessionToken = activity.session.get("walletSessionToken");
                    String userId = activity.session.get("userId");
                    if (activity.selectedPhotoUri != null && !TextUtils.isEmpty(sessionToken) && !TextUtils.isEmpty(userId)) {
                        // When FirebaseAuth's field f is null the user is asked to sign in again
                        // and nothing is uploaded, although the preview has already been replaced.
                        if (FirebaseAuth.getInstance().f == null) {
                            activity.showMessage("Secure Firebase session is required. Please sign in again.");
                        } else {
                            activity.setLoading(true);
                            // The upload targets the storage path document/<userId>/profile.jpg,
                            // so every upload for one user reuses the same object name.
                            au4 photoRef = gr1.c().e().a("document").a(userId).a("profile.jpg");
                            Uri photoUri = activity.selectedPhotoUri;
                            zf5.g("uri cannot be null", photoUri != null);
                            // h() is called on the new task before b chains an eu3 continuation;
                            // success then hands the session token to SuccessListener2 variant 8
                            // and failure goes to FailureDispatcher variant 7.
                            eu4 uploadTask = new if5(photoRef, null, photoUri);
                            uploadTask.h();
                            uploadTask.b(null, new eu3(photoRef, 0))
                                    .addOnSuccessListener(new SuccessListener2(8, activity, sessionToken))
                                    .addOnFailureListener(new FailureDispatcher(activity, 7));
                        }
                    }
                } else {
                    int flags = ProfileActivity.DEFAULT_FLAGS;
                }
                return;
            }
            case 19: {
                // Variant 19 adds picked audio files to the station being edited, from either a
                // multi-select ClipData or a single data uri, and refreshes the list once
                // afterwards.
                RadioEditActivity activity = (RadioEditActivity) target;
                n6 result = (n6) obj;
                int flags = RadioEditActivity.NO_FLAGS;
                if (result.a == -1) {
                    Intent intent = result.b;
                    if (intent != null) {
                        if (intent.getClipData() != null) {
                            ClipData clipData = intent.getClipData();
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                JSONObject station = activity.stationJson;
                                JSONArray tracks;
                                // A missing station JSON or tracks array counts as zero saved
                                // tracks.
                                if (station == null) {
                                    tracks = null;
                                } else {
                                    tracks = station.optJSONArray("tracks");
                                }
                                int existingTracks = tracks == null ? 0 : tracks.length();
                                // Pending plus saved tracks are rechecked before every item and
                                // adding stops once the total reaches 100. Example: 95 saved and 3
                                // pending with 10 picked adds two files, since totals 98 and 99
                                // pass and 100 ends the loop.
                                if (activity.pendingTracks.size() + existingTracks >= 100) {
                                    break;
                                }
                                activity.addAudioFile(clipData.getItemAt(i).getUri());
                            }
                        } else if (intent.getData() != null) {
                            activity.addAudioFile(intent.getData());
                        }
                        activity.refreshNewAudioList();
                    }
                }
                return;
            }
            case 20: {
                // Variant 20 renders a one-page receipt PDF and writes it to the chosen
                // destination uri; a null uri skips everything.
                ReceiptActivity activity = (ReceiptActivity) target;
                Uri uri = (Uri) obj;
                int flags = ReceiptActivity.DEFAULT_FLAGS;
                if (uri != null) {
                    PdfDocument document = new PdfDocument();
                    // The page is 595 by 842 points; all coordinates below are in that space, with
                    // y growing downward and text drawn from its baseline.
                    PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, 1).create());
                    Canvas canvas = page.getCanvas();
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG, and style 1 in the Typeface.create calls
                    // below is bold.
                    Paint paint = new Paint(1);
                    paint.setColor(-16237770);
                    // A full-width header band 145 points tall is filled first so that the white
                    // text drawn next sits on it.
                    canvas.drawRect(0.0f, 0.0f, 595.0f, 145.0f, paint);
                    paint.setColor(-1);
                    paint.setTextSize(26.0f);
                    paint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                    canvas.drawText("ACME WALLET", 48.0f, 58.0f, paint);
                    paint.setTextSize(15.0f);
                    canvas.drawText("Official transaction receipt", 48.0f, 89.0f, paint);
                    canvas.drawText("COMPLETED", 440.0f, 58.0f, paint);
                    paint.setColor(-15719617);
                    paint.setTextSize(18.0f);
                    canvas.drawText(activity.receiptType, 48.0f, 190.0f, paint);
                    paint.setTextSize(31.0f);
                    paint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                    canvas.drawText("TZS " + ReceiptActivity.formatAmount(activity.amount), 48.0f, 235.0f, paint);
                    paint.setTypeface(Typeface.DEFAULT);
                    paint.setTextSize(11.0f);
                    // Detail rows start at y 285 and advance 31 points each, labels at x 48 and
                    // values at x 235; five entries put the last row at 409.
                    int y = 285;
                    for (Object item : activity.receiptDetails.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        paint.setColor(-10193781);
                        canvas.drawText((String) entry.getKey(), 48.0f, y, paint);
                        paint.setColor(-15719617);
                        paint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                        String value = (String) entry.getValue();
                        // A null value prints as -, and values longer than 48 characters are cut
                        // to their first 45 plus ..., so a 60-character value prints as 48
                        // characters.
                        if (value == null) {
                            value = "-";
                        } else if (value.length() > 48) {
                            value = value.substring(0, 45) + "...";
                        }
                        canvas.drawText(value, 235.0f, y, paint);
                        // The typeface is reset after each value so the next label is drawn in the
                        // regular weight.
                        paint.setTypeface(Typeface.DEFAULT);
                        y += 31;
                    }
                    paint.setColor(-16283048);
                    paint.setTextSize(12.0f);
                    canvas.drawText("Verified by Acme Wallet \u2022 Keep this receipt for your records", 48.0f, 790.0f, paint);
                    // finishPage must come before writeTo, since PdfDocument does not write while
                    // a page is still open.
                    document.finishPage(page);
                    // A null stream is turned into an exception so that, like a write failure, it
                    // shows the error dialog with its message; the document is closed in finally
                    // on every path.
                    try (OutputStream stream = activity.getContentResolver().openOutputStream(uri)) {
                        if (stream == null) {
                            throw new IllegalStateException("Unable to open destination");
                        }
                        document.writeTo(stream);
                        Toast.makeText(activity, "Receipt PDF saved successfully", 1).show();
                    } catch (Exception e) {
                        new AlertDialog.Builder(activity).setTitle("Unable to save receipt")
                                .setMessage(e.getMessage()).setPositiveButton("OK", null).show();
                    } finally {
                        document.close();
                    }
                }
                return;
            }
            default: {
                // The default variant previews the sign-up photo and relabels the picker; a null
                // uri leaves the earlier choice and label in place.
                SignUpActivity activity = (SignUpActivity) target;
                Uri uri = (Uri) obj;
                if (uri != null) {
                    activity.selectedImageUri = uri;
                    ((q54) com.bumptech.glide.Glide.with(activity).load(uri).centerCrop())
                            .into((RoundedImageView) activity.binding.profileImage);
                    ((TextView) activity.binding.photoLabel).setText("Change photo");
                } else {
                    int flags = SignUpActivity.DEFAULT_FLAGS;
                }
                return;
            }
        }
    }

    @Override
    public Object g(go6 container) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            // Variant 0 builds the in-app messaging component and any other variant the storage
            // component, each through its registrar's static a with the container.
            case 0:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) target, container);
            default:
                return StorageRegistrar.a((StorageRegistrar) target, container);
        }
    }

    @Override
    public Object get() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            // Variant 5 returns a new v42 on each call; every other variant runs one index
            // backfill pass and returns the number of documents it processed as an Integer.
            case 5:
                return new v42();
            default: {
                o85 backfiller = (o85) target;
                ah2 localStore = (ah2) backfiller.f;
                ad4 indexManager = (ad4) localStore.b.b;
                HashSet processedGroups = new HashSet<>();
                // remaining starts at the per-pass limit b and shrinks by the documents each
                // collection group changes; the loop ends once it is zero or below.
                int maxDocuments = backfiller.b;
                int remaining = maxDocuments;
                while (remaining > 0) {
                    m52.g(indexManager.h, "IndexManager not started");
                    // The next group is read from the head of the index queue without removing it.
                    // The loop stops when the queue is empty or yields a group already handled in
                    // this pass, so each group is processed at most once per call.
                    no nextIndex = (no) indexManager.g.peek();
                    String collectionGroup = nextIndex != null ? nextIndex.b : null;
                    if (collectionGroup == null || processedGroups.contains(collectionGroup)) {
                        break;
                    }
                    ac5.k(1, "IndexBackfiller", "Processing collection: %s", collectionGroup);
                    ad4 groupIndexManager = (ad4) localStore.b.b;
                    pl4 localDocuments = (pl4) ((ah2) backfiller.c).b.f;
                    Collection indexes = groupIndexManager.e(collectionGroup);
                    // The smallest offset is computed across the group's indexes, so m52.g is
                    // given a check that the group has at least one.
                    m52.g(!indexes.isEmpty(), "minOffset was called for collection without indexes");
                    oo minOffset = ad4.f(indexes);
                    pl4 remoteDocuments = (pl4) localDocuments.a;
                    // Each parent path returned for the group is extended with the group name to
                    // form the collection paths that are queried.
                    List collectionParents = ((ad4) remoteDocuments.c).c(collectionGroup);
                    ArrayList collectionPaths = new ArrayList<>(collectionParents.size());
                    for (s64 parent : (List<s64>) collectionParents) {
                        collectionPaths.add((s64) parent.b(collectionGroup));
                    }
                    Map documents;
                    if (collectionPaths.isEmpty()) {
                        documents = Collections.EMPTY_MAP;
                    } else if (collectionPaths.size() * 9 < 900) {
                        documents = remoteDocuments.w(collectionPaths, minOffset, remaining, null, null, null);
                    } else {
                        // Query in chunks of 100 collection paths, then trim to the limit.
                        HashMap results = new HashMap<>();
                        int end;
                        // Each chunk covers up to 100 paths and uses the full remaining limit, so
                        // merged results can exceed it. Example: 250 paths are read as 0 to 99,
                        // 100 to 199 and 200 to 249.
                        for (int start = 0; start < collectionPaths.size(); start = end) {
                            int size = collectionPaths.size();
                            end = start + 100;
                            results.putAll(remoteDocuments.w(collectionPaths.subList(start, Math.min(size, end)), minOffset,
                                    remaining, null, null, null));
                        }
                        wb comparator = oo.e;
                        SecureRandom random = qg5.a;
                        // When the merged map holds more than remaining, entries are sorted with
                        // oo.e wrapped in i71 and only the first remaining are kept, giving the
                        // same limit as the single-query path.
                        if (results.size() > remaining) {
                            ArrayList entries = new ArrayList<>(results.entrySet());
                            Collections.sort(entries, new i71(comparator, 1));
                            results = new HashMap<>();
                            for (int k = 0; k < remaining; k++) {
                                results.put(((Map.Entry) entries.get(k)).getKey(), ((Map.Entry) entries.get(k)).getValue());
                            }
                        }
                        documents = results;
                    }
                    Map overlays;
                    // Overlays are only read when the documents left room under the limit, and
                    // that leftover becomes the overlay limit. Example: remaining 50 with 42
                    // documents gives a limit of 8.
                    if (remaining - documents.size() > 0) {
                        Object[] overlayArgs = new Object[4];
                        ik9 overlayCache = (ik9) localDocuments.c;
                        int sinceBatchId = minOffset.c;
                        int overlayLimit = remaining - documents.size();
                        HashMap overlayResults = new HashMap<>();
                        String[] lastCollectionPath = new String[1];
                        String[] lastDocumentId = new String[1];
                        int[] lastBatchId = new int[1];
                        ks backgroundQueue = new ks();
                        fd4 database = (fd4) overlayCache.b;
                        // Rows for this user and group with a batch id above the minimum offset's
                        // come back ordered by batch id, path and document id; the one-element
                        // arrays let sc4 report the last row's batch id, path and document id back
                        // here.
                        nh2 overlayQuery = database.g("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?");
                        overlayArgs[0] = (String) overlayCache.d;
                        overlayArgs[1] = collectionGroup;
                        overlayArgs[2] = sinceBatchId;
                        overlayArgs[3] = overlayLimit;
                        overlayQuery.m(overlayArgs);
                        sc4 rowProcessor = new sc4(overlayCache, lastBatchId, lastCollectionPath, lastDocumentId,
                                backgroundQueue, overlayResults);
                        overlays = overlayResults;
                        overlayQuery.v(rowProcessor);
                        // Fetch the rest of the last batch so a batch is never split.
                        if (lastCollectionPath[0] != null) {
                            // The remainder query takes rows with the last row's batch id that
                            // sort after its path and document id in the same order, so no row is
                            // read twice.
                            nh2 remainderQuery = database.g("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?");
                            Object[] remainderArgs = new Object[6];
                            remainderArgs[0] = (String) overlayCache.d;
                            remainderArgs[1] = collectionGroup;
                            remainderArgs[2] = lastCollectionPath[0];
                            remainderArgs[3] = lastCollectionPath[0];
                            remainderArgs[4] = lastDocumentId[0];
                            remainderArgs[5] = lastBatchId[0];
                            remainderQuery.m(remainderArgs);
                            try (Cursor cursor = remainderQuery.D()) {
                                while (cursor.moveToNext()) {
                                    overlayCache.L(backgroundQueue, overlays, cursor);
                                }
                            }
                            backgroundQueue.a();
                        }
                    } else {
                        overlays = new HashMap<>();
                    }
                    // highestBatchId starts at -1 and tracks the largest overlay.a seen; with no
                    // overlays it stays -1, and the max with minOffset.c below keeps the stored
                    // batch id from going backwards.
                    int highestBatchId = -1;
                    for (bp overlay : (Collection<bp>) overlays.values()) {
                        // Overlay keys missing from the fetched documents get an entry: read
                        // through t when the mutation is a um3, otherwise built with mc3.f from
                        // the key.
                        if (!documents.containsKey(overlay.b.a)) {
                            pc3 mutation = overlay.b;
                            DocumentKey key = mutation.a;
                            documents.put(key, mutation instanceof um3 ? ((pl4) localDocuments.a).t(key) : mc3.f(key));
                        }
                        highestBatchId = Math.max(highestBatchId, overlay.a);
                    }
                    localDocuments.K(overlays, documents.keySet());
                    rt2 batch = rt2.a(highestBatchId, localDocuments.q(documents, overlays, Collections.EMPTY_SET));
                    wf2 changedDocuments = batch.b;
                    groupIndexManager.i(changedDocuments);
                    Iterator iterator = changedDocuments.iterator();
                    // The offset starts at minOffset and is replaced by any changed document whose
                    // offset compares greater, ending at the largest one.
                    oo latestOffset = minOffset;
                    while (iterator.hasNext()) {
                        oo candidate = oo.b((mc3) ((Map.Entry) iterator.next()).getValue());
                        if (candidate.a(latestOffset) > 0) {
                            latestOffset = candidate;
                        }
                    }
                    // Read time and document key come from the latest offset, while the batch id
                    // is the larger of the processed batch's and the starting offset's.
                    oo newOffset = new oo(latestOffset.a, latestOffset.b, Math.max(batch.a, minOffset.c));
                    ac5.k(1, "IndexBackfiller", "Updating offset: %s", newOffset);
                    m52.g(groupIndexManager.h, "IndexManager not started");
                    // The sequence number j rises once per group, and every index of the group is
                    // stored with that same number and the new offset.
                    groupIndexManager.j += 1L;
                    Iterator indexIterator = groupIndexManager.e(collectionGroup).iterator();
                    while (indexIterator.hasNext()) {
                        Object[] stateArgs = new Object[7];
                        no index = (no) indexIterator.next();
                        // Each index's state row is written with the group's sequence number, the
                        // read time's seconds and nanos, the encoded document path and the batch
                        // id, then the in-memory index is replaced through h.
                        no updatedIndex = new no(index.a, index.b, index.c, new po(groupIndexManager.j, newOffset));
                        fd4 db = groupIndexManager.a;
                        stateArgs[0] = index.a;
                        stateArgs[1] = groupIndexManager.c;
                        stateArgs[2] = groupIndexManager.j;
                        qp4 readTime = newOffset.a;
                        stateArgs[3] = readTime.a.a;
                        stateArgs[4] = readTime.a.b;
                        stateArgs[5] = hr6.s(newOffset.b.path);
                        stateArgs[6] = newOffset.c;
                        db.b("REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)",
                                stateArgs);
                        groupIndexManager.h(updatedIndex);
                    }
                    // Every changed document counts against the limit, including those added from
                    // overlays.
                    remaining -= changedDocuments.size();
                    processedGroups.add(collectionGroup);
                }
                // The result is the limit minus what is left; a limit of 50 with 20 and 25
                // documents changed across two groups returns 45.
                return maxDocuments - remaining;
            }
        }
    }

    @Override
    public nr5 n(View view, nr5 insets) {
        MerchantPaymentLinksActivity activity = (MerchantPaymentLinksActivity) this.target;
        int flags = MerchantPaymentLinksActivity.NO_FLAGS;
        // Pads the view by 18 dp on each side plus the matching inset from insets.a.f(7), and
        // returns the insets unchanged. Example: with dp(18) at 54 pixels and a top inset of 63,
        // the top padding is 117.
        zh2 systemBars = insets.a.f(7);
        view.setPadding(activity.dp(18) + systemBars.a, activity.dp(18) + systemBars.b,
                activity.dp(18) + systemBars.c, activity.dp(18) + systemBars.d);
        return insets;
    }

    @Override
    public void onCancel() {
        ((cr4) this.target).a();
    }

    @Override
    public Object then(Task task) throws IOException {
        // getResult rethrows an IOException the task failed with, so that failure propagates out
        // of then.
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle != null) {
            // A registration_id wins over unregistered, which wins over any error; only the first
            // non-null one is returned.
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            // RST is reported as INSTANCE_ID_RESET, any other error string is passed to r20.i as
            // it is, and null is returned in both cases.
            if ("RST".equals(string3)) {
                r20.i("INSTANCE_ID_RESET");
                return null;
            }
            if (string3 != null) {
                r20.i(string3);
                return null;
            }
            // A bundle with none of the three keys is logged with a stack trace and reported as
            // SERVICE_NOT_AVAILABLE, the same as a null bundle.
            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
            r20.i("SERVICE_NOT_AVAILABLE");
            return null;
        }
        r20.i("SERVICE_NOT_AVAILABLE");
        return null;
    }
}
