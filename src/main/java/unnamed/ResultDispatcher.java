/*
 * Success listener whose integer kind picks one of ten follow-up actions, each casting context,
 * the two extra arguments and the task result to types specific to that case. The actions continue
 * a video checkout with a thumbnail upload, finish a PDF checkout, ask a cloud function to
 * finalize a video, build entitlement payloads for products or subscriptions, redeem vouchers in
 * Firestore from two screens, upload a profile image after sign-up, chain a continuation into a
 * TaskCompletionSource, and open a downloaded file through a content URI. A kind that does not
 * match its arguments fails with ClassCastException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import tellalin.malipo.activities.DigitalContentCheckoutActivity;
import tellalin.malipo.activities.EducationalSellPdfActivity;
import tellalin.malipo.activities.GeneralVideoUploadActivity;
import tellalin.malipo.activities.ScannerActivity;
import tellalin.malipo.activities.SignUpActivity;
import tellalin.malipo.activities.UniversalAccessActivity;
import tellalin.malipo.activities.VoucherActivity;

public final class ResultDispatcher implements OnSuccessListener {
    /**
     * Values 0 to 8 select their own branch; any other value falls through to the default voucher
     * redemption.
     */
    public final int kind;
    /**
     * Usually the activity the branch acts on; its runtime type must match kind.
     */
    public final Object context;
    public final Object firstArg;
    public final Object secondArg;

    public ResultDispatcher(int kind, Object context, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.context = context;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                DigitalContentCheckoutActivity activity = (DigitalContentCheckoutActivity) context;
                String uploadDir = (String) firstArg;
                String videoName = (String) secondArg;
                ResponseResult response = (ResponseResult) result;
                // With no video selected there is no thumbnail to upload, so checkout is finalized
                // straight away.
                if (!activity.isVideoSelected()) {
                    activity.finalizeCheckout();
                    return;
                }

                // A missing thumbnail or an empty upload directory cancels the draft and shows an
                // error instead of uploading.
                if (activity.thumbnailUri == null || TextUtils.isEmpty(uploadDir)) {
                    activity.cancelCheckoutDraft();
                    activity.showError("Video thumbnail could not be prepared.");
                    return;
                }

                // customThumbnailName is used as the content type only when a custom thumbnail URI
                // and that name are both set; otherwise the type is image/jpeg.
                String thumbnailMimeType = activity.customThumbnailUri != null && !TextUtils.isEmpty(activity.customThumbnailName) ? activity.customThumbnailName : "image/jpeg";
                MetadataBuilder metadataBuilder = new MetadataBuilder(22, false);
                metadataBuilder.setContentType(thumbnailMimeType);
                metadataBuilder.addField("pageId", activity.pageId);
                metadataBuilder.addField("assetRole", "thumbnail");
                UploadMetadata thumbnailMetadata = metadataBuilder.build();
                StorageNode thumbnailRef = DownloadManager2.getInstance().getStorage().child(uploadDir);
                DownloadTask thumbnailUploadTask = thumbnailRef.putFile(activity.thumbnailUri, thumbnailMetadata);
                // Progress, success and failure handlers are attached to the upload; the success
                // handler carries videoName on to the next step.
                thumbnailUploadTask.progressRegistry.addListener(null, null, new ProgressHandler(activity, 1));
                thumbnailUploadTask.successRegistry.addListener(null, null, new CallbackDispatcher2(1, activity, videoName));
                thumbnailUploadTask.onFailure(new FailureHandler(activity, 1));
                return;
            }
            case 1: {
                EducationalSellPdfActivity activity = (EducationalSellPdfActivity) context;
                String itemPath = (String) firstArg;
                String itemId = (String) secondArg;
                ResponseResult response = (ResponseResult) result;
                // The response is not read; only the path and id captured at creation are passed
                // on.
                activity.finalizeCheckout(itemPath, itemId);
                return;
            }
            case 2: {
                GeneralVideoUploadActivity activity = (GeneralVideoUploadActivity) context;
                String videoName = (String) firstArg;
                String pageId = (String) secondArg;
                ResponseResult response = (ResponseResult) result;
                // The status text changes before the request goes out, so the user sees progress
                // while finalization runs.
                activity.statusText.setText("Publishing video…");
                ResponseHandler2 sessionListener = new ResponseHandler2(activity, 16);
                // When no payload comes back, nothing further is sent.
                JSONObject payload = CloudRequests.buildSessionRequest(videoName, sessionListener);
                if (payload != null) {
                    try {
                        payload.put("pageId", pageId);
                    } catch (Exception e) {
                        sessionListener.onFailure("Invalid video");
                        return;
                    }
                    // The finalize function is called through the retrying helper, and
                    // sessionListener receives the outcome.
                    CloudRequests.invokeFunctionWithRetry("generalVideoFinalizeUpload", payload, sessionListener, 8000, 60000);
                }
                return;
            }
            case 3: {
                EntitlementManager manager = (EntitlementManager) context;
                ContextRef contextRef = (ContextRef) firstArg;
                ProductKey productKey = (ProductKey) secondArg;
                // In this branch the task result is the user id, which opens the session.
                String userId = (String) result;
                ActionDispatcher dispatcher = manager.dispatcher;
                // The product key is looked up in the static productTypes table.
                ProductType productType = (ProductType) EntitlementManager.productTypes.get(productKey);
                ActionBuilder builder = manager.createSession(contextRef, userId);
                builder.prepare();
                ProtoBuilder.setProductType((ProtoBuilder) builder.builder, productType);
                // The built proto becomes a payload that is handed to the manager's dispatcher.
                dispatcher.c(((ProtoBuilder) builder.build()).toPayload());
                return;
            }
            case 4: {
                EntitlementManager manager = (EntitlementManager) context;
                ContextRef contextRef = (ContextRef) firstArg;
                ProductSpec productSpec = (ProductSpec) secondArg;
                String userId = (String) result;
                ActionDispatcher dispatcher = manager.dispatcher;
                // Same flow as kind 3, but a subscription type is looked up from the product spec
                // and set instead.
                SubscriptionType subscriptionType = (SubscriptionType) EntitlementManager.subscriptionTypes.get(productSpec);
                ActionBuilder builder = manager.createSession(contextRef, userId);
                builder.prepare();
                ProtoBuilder.setSubscriptionType((ProtoBuilder) builder.builder, subscriptionType);
                dispatcher.c(((ProtoBuilder) builder.build()).toPayload());
                return;
            }
            case 5: {
                ScannerActivity activity = (ScannerActivity) context;
                FirebaseFirestore firestore = (FirebaseFirestore) secondArg;
                String voucherCode = (String) firstArg;
                DocumentSnapshot snapshot = (DocumentSnapshot) result;
                // A missing voucher document is reported with a toast and nothing is written.
                if (!snapshot.exists()) {
                    Toast.makeText(activity.getApplicationContext(), "Invalid voucher code", Toast.LENGTH_SHORT).show();
                    return;
                }

                Long voucherValue = snapshot.get("value");
                // A document with no value field throws NullPointerException here instead of being
                // redeemed.
                Objects.requireNonNull(voucherValue);
                // intValue keeps only the low 32 bits, so amounts above Integer.MAX_VALUE wrap.
                int rawValue = voucherValue.intValue();
                // The timestamp has the form year-month-day hours:minutes:seconds, using the
                // default locale and time zone.
                String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                String userId = activity.session.getValue("userId");
                String userName = activity.session.getValue("name");

                // Redemption marks the voucher used, records who redeemed it and when, keeps the
                // old amount and zeroes value; a voucher worth 500 ends with originalValue 500 and
                // value 0.
                Map<String, Object> updates = new HashMap<>();
                updates.put("redeemed", true);
                updates.put("redemptionDateTime", timestamp);
                updates.put("redeemedByUserId", userId);
                updates.put("redeemedByUsername", userName);
                updates.put("originalValue", rawValue);
                updates.put("value", 0);

                // The update runs only after the read found the document; its success and failure
                // go to the scanner's listeners.
                firestore.collection("vouchers").document(voucherCode).update(updates)
                        .addOnSuccessListener(new SuccessDispatcher(activity, 9))
                        .addOnFailureListener(new ScannerFailureListener(activity, 2));
                return;
            }
            case 6: {
                CallbackDispatcher dispatcher = (CallbackDispatcher) context;
                JSONObject payload = (JSONObject) secondArg;
                String stagedUri = (String) firstArg;
                // The sign-in result is not read; the user id comes from the JSON payload.
                SignInResult authResult = (SignInResult) result;
                SignUpActivity activity = (SignUpActivity) dispatcher.target;
                // With no image chosen, the upload state is reset and nothing is uploaded.
                if (activity.selectedImageUri == null) {
                    activity.resetUpload();
                    return;
                }

                // A missing userId becomes an empty string, which also resets instead of
                // uploading.
                String userId = payload.optString("userId", "");
                if (TextUtils.isEmpty(userId) || activity.selectedImageUri == null) {
                    activity.resetUpload();
                    return;
                }

                // The image goes to document/userId/profile.jpg; user u1 gives
                // document/u1/profile.jpg.
                StorageNode uploadRef = DownloadManager2.getInstance().getStorage()
                        .child("document").child(userId).child("profile.jpg");
                Uri uri = activity.selectedImageUri;
                Preconditions3.checkArgument("uri cannot be null", uri != null);
                DownloadTask uploadJob = new FileUploadJob(uploadRef, null, uri);
                // The job is started before continueWithUrl chains the download-URL lookup onto
                // it.
                uploadJob.start();
                // stagedUri travels with the success callback alongside the resolved URL.
                uploadJob.continueWithUrl(null, new UrlResolver(uploadRef, 1))
                        .addOnSuccessListener(new CallbackDispatcher2(12, activity, stagedUri))
                        .addOnFailureListener(new ErrorListener2(activity, 11));
                return;
            }
            case 7: {
                SuccessContinuation continuation = (SuccessContinuation) context;
                TaskCompletionSource tcs = (TaskCompletionSource) firstArg;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) secondArg;
                // Here context is a continuation applied to the segment, and the task it returns
                // is mirrored into tcs.
                BaseSegment segment = (BaseSegment) result;
                Task task;
                try {
                    task = continuation.then(segment);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        Exception ex = (Exception) e.getCause();
                        tcs.setException(ex);
                    } else {
                        tcs.setException(e);
                    }

                    return;
                } catch (Exception e) {
                    tcs.setException(e);
                    return;
                }

                // Success and failure of the returned task are forwarded to tcs, while
                // cancellation cancels the token source.
                task.addOnSuccessListener(new SuccessDispatcher(tcs, 11));
                task.addOnFailureListener(new ErrorListener2(tcs, 14));
                task.addOnCanceledListener(() -> cancellationTokenSource.cancel());
                return;
            }
            case 8: {
                UniversalAccessActivity activity = (UniversalAccessActivity) context;
                File targetFile = (File) secondArg;
                String mimeType = (String) firstArg;
                ko1 payload = (ko1) result;
                // The toast shows before the file is resolved, so it appears even if no root
                // matches.
                Toast.makeText(activity, "Digital content downloaded successfully.", Toast.LENGTH_SHORT).show();
                // Reads the FileProvider root configuration for the authority made of the package
                // name plus ".files".
                FileRootConfig rootConfig = FileProvider.c(activity, activity.getPackageName() + ".files");
                String filePath;
                try {
                    // The canonical path resolves links and ".." segments, so root matching
                    // compares real locations.
                    filePath = targetFile.getCanonicalPath();
                } catch (IOException e) {
                    CompositeCallbacks.throwIllegalArgumentWithValue(targetFile, "Failed to resolve canonical path for ");
                    return;
                }

                // Pick the longest configured root that contains the file.
                Map.Entry<String, File> bestEntry = null;
                for (Map.Entry<String, File> entry : rootConfig.roots.entrySet()) {
                    String rootPath = entry.getValue().getPath();
                    String normalizedFile = FileProvider.a(filePath);
                    String normalizedRoot = FileProvider.a(rootPath);
                    // A root matches when the file equals it or lies beneath it; requiring "/"
                    // keeps file /data/ab from matching root /data/a.
                    if (normalizedFile.equals(normalizedRoot) || normalizedFile.startsWith(normalizedRoot + "/")) {
                        // The longest matching root wins; file /x/y/z.pdf with roots /x and /x/y
                        // picks /x/y.
                        if (bestEntry == null || rootPath.length() > bestEntry.getValue().getPath().length()) {
                            bestEntry = entry;
                        }
                    }
                }

                if (bestEntry != null) {
                    String rootPath = bestEntry.getValue().getPath();
                    String relativePath;
                    // Removes the root and its separator: root /x/y and file /x/y/z.pdf give
                    // z.pdf, and a root that ends in "/" already includes the separator.
                    if (rootPath.endsWith("/")) {
                        relativePath = filePath.substring(rootPath.length());
                    } else {
                        relativePath = filePath.substring(rootPath.length() + 1);
                    }

                    // The path is the encoded root name, a slash, and the relative path encoded
                    // with its slashes kept; root name docs gives docs/z.pdf.
                    String relativePathWithSlashes = Uri.encode(bestEntry.getKey()) + "/" + Uri.encode(relativePath, "/");
                    Uri contentUri = new Uri.Builder().scheme("content").authority(rootConfig.authority).encodedPath(relativePathWithSlashes).build();
                    Intent openFileIntent = new Intent("android.intent.action.VIEW");
                    openFileIntent.setDataAndType(contentUri, TextUtils.isEmpty(mimeType) ? "*/*" : mimeType);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen viewer read
                    // the content URI.
                    openFileIntent.addFlags(1);
                    try {
                        activity.startActivity(openFileIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "Download completed. No installed app can open this file type.", Toast.LENGTH_LONG).show();
                    }

                    // checkAccess runs whether or not a viewer was launched.
                    activity.checkAccess();
                } else {
                    // Without a matching root no content URI can be built, so the failure is only
                    // logged.
                    Logger6.log(LabelFormatter.format("Failed to find configured root that contains ", filePath));
                }

                return;
            }
            default: {
                VoucherActivity activity = (VoucherActivity) context;
                FirebaseFirestore firestore = (FirebaseFirestore) secondArg;
                String voucherCode = (String) firstArg;
                DocumentSnapshot snapshot = (DocumentSnapshot) result;
                // Same redemption as kind 5, but for the voucher screen: a missing document is
                // ignored silently and results go to voucher listeners.
                if (snapshot.exists()) {
                    Long voucherValue = snapshot.get("value");
                    Objects.requireNonNull(voucherValue);
                    int rawValue = voucherValue.intValue();
                    String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                    String userId = activity.userSession.getValue("userId");
                    String userName = activity.userSession.getValue("name");

                    Map<String, Object> updates = new HashMap<>();
                    updates.put("redeemed", true);
                    updates.put("redemptionDateTime", timestamp);
                    updates.put("redeemedByUserId", userId);
                    updates.put("redeemedByUsername", userName);
                    updates.put("originalValue", rawValue);
                    updates.put("value", 0);

                    firestore.collection("vouchers").document(voucherCode).update(updates)
                            .addOnSuccessListener(new VoucherSuccessListener(activity, 0))
                            .addOnFailureListener(new VoucherFailureListener(activity, 5));
                }

            }
        }
    }

    // Same as above, but the string is stored as the first argument.
    public ResultDispatcher(int kind, Object context, Object secondArg, String firstArg) {
        // Lets callers pass the String last while it still lands in firstArg, which the branches
        // read as their string argument.
        this.kind = kind;
        this.context = context;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }
}
