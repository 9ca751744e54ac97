/*
 * Acts as a success callback whose type number picks the follow-up action. Types 0 and 2 post a
 * comment. Type 1 either finalizes a checkout or uploads a video thumbnail, and type 3 uploads a
 * video thumbnail. Type 4 and every other value redeem a voucher. owner and payload are held as
 * Object and cast per type, so the constructor used must fit the type. The String payload serves
 * types 1 and 3, FirebaseFirestore serves 4 and the default, and JSONArray serves 0 and 2. A
 * mismatch fails with ClassCastException only when onSuccess runs.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

import org.json.JSONArray;

import tellalin.malipo.activities.EducationalSellPdfActivity;
import tellalin.malipo.activities.GeneralVideoUploadActivity;
import tellalin.malipo.activities.ScannerActivity;
import tellalin.malipo.activities.VoucherActivity;

public final class UploadCompleteListener implements OnSuccessListener {
    public final int type;
    public final String key;
    public final Object owner;
    /**
     * A thumbnail storage path, a FirebaseFirestore instance or a JSONArray, depending on which
     * constructor set it.
     */
    public final Object payload;
    public final String userId;

    public UploadCompleteListener(BaseActivity baseActivity, String key, String userId, String thumbnailPath, int type) {
        this.type = type;
        this.owner = baseActivity;
        this.key = key;
        this.userId = userId;
        this.payload = thumbnailPath;
    }

    public UploadCompleteListener(BaseActivity baseActivity, FirebaseFirestore firebaseFirestore, String key, String userId, int type) {
        this.type = type;
        this.owner = baseActivity;
        this.payload = firebaseFirestore;
        this.key = key;
        this.userId = userId;
    }

    public UploadCompleteListener(Object owner, String key, JSONArray jsonArray, String userId, int type) {
        this.type = type;
        this.owner = owner;
        this.key = key;
        this.payload = jsonArray;
        this.userId = userId;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 2:
                // Passes the owner's media name, cast to String, along with the stored key,
                // JSONArray and user id.
                CommentsSection commentsSection = (CommentsSection) this.owner;
                commentsSection.postComment(this.key, (JSONArray) this.payload, this.userId, (String) commentsSection.mediaName);
                return;
            case 0:
                EducationCommentsView educationCommentsView = (EducationCommentsView) this.owner;
                educationCommentsView.postComment(this.key, (JSONArray) this.payload, this.userId, (String) educationCommentsView.mediaPath);
                return;
            case 1:
                EducationalSellPdfActivity educationalSellPdfActivity = (EducationalSellPdfActivity) this.owner;
                String thumbnailPath = (String) this.payload;
                String[] categoryNames = EducationalSellPdfActivity.CATEGORY_NAMES;
                // Only the VIDEO format needs a thumbnail upload before checkout; every other
                // format finalizes at once.
                if ("VIDEO".equals(educationalSellPdfActivity.selectedFormatCode())) {
                    // Both a storage path and a chosen thumbnail URI are needed; if either is
                    // missing the draft is cancelled with a message.
                    if (TextUtils.isEmpty(thumbnailPath) || educationalSellPdfActivity.customThumbnailUri == null) {
                        educationalSellPdfActivity.cancelCheckoutDraft(this.key, this.userId, "Video thumbnail upload path is unavailable.");
                        return;
                    }
                    educationalSellPdfActivity.statusLabel.setText("Uploading video thumbnail…");
                    RequestBuilder requestBuilder = new RequestBuilder(22, false);
                    requestBuilder.setContentType(educationalSellPdfActivity.thumbnailFileName);
                    // Uploads the thumbnail to the given path in storage, with the activity's
                    // thumbnailFileName set as content type.
                    DownloadTask putFile = DownloadManager2.getInstance().getStorage().child(thumbnailPath).putFile(educationalSellPdfActivity.customThumbnailUri, requestBuilder.build());
                    String draftKey = this.key;
                    String draftUserId = this.userId;
                    ResultDispatcher resultDispatcher = new ResultDispatcher(1, (Object) educationalSellPdfActivity, (Object) draftKey, (Object) draftUserId);
                    // Attaches two listeners to the upload: a ResultDispatcher with code 1 on the
                    // completion source, and an onComplete SellPdfThumbnailListener, each carrying
                    // the same draft key and user id.
                    putFile.completionSource.addListener(null, null, resultDispatcher);
                    putFile.onComplete(new SellPdfThumbnailListener(educationalSellPdfActivity, draftKey, draftUserId, 0));
                    return;
                }
                educationalSellPdfActivity.finalizeCheckout(this.key, this.userId);
                return;
            case 3:
                GeneralVideoUploadActivity generalVideoUploadActivity = (GeneralVideoUploadActivity) this.owner;
                String videoThumbnailPath = (String) this.payload;
                generalVideoUploadActivity.statusText.setText("Uploading thumbnail…");
                RequestBuilder requestBuilder2 = new RequestBuilder(22, false);
                requestBuilder2.setContentType(generalVideoUploadActivity.thumbnailContentType);
                DownloadTask putFile2 = DownloadManager2.getInstance().getStorage().child(videoThumbnailPath).putFile(generalVideoUploadActivity.thumbnailUri, requestBuilder2.build());
                String videoKey = this.key;
                String videoUserId = this.userId;
                // Uses the same pattern as case 1, with dispatcher code 2 and a
                // VideoThumbnailListener.
                ResultDispatcher resultDispatcher2 = new ResultDispatcher(2, (Object) generalVideoUploadActivity, (Object) videoKey, (Object) videoUserId);
                putFile2.completionSource.addListener(null, null, resultDispatcher2);
                putFile2.onComplete(new VideoThumbnailListener(generalVideoUploadActivity, videoKey, videoUserId, 0));
                return;
            case 4:
                ScannerActivity scannerActivity = (ScannerActivity) this.owner;
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.payload;
                // For the voucher types, obj is the fetched voucher document.
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
                if (documentSnapshot.exists()) {
                    Long voucherValue = documentSnapshot.getLong("value");
                    // A document that exists but has no "value" field throws NullPointerException
                    // here.
                    Objects.requireNonNull(voucherValue);
                    // Long.intValue keeps only the low 32 bits, so a value above Integer.MAX_VALUE
                    // would wrap.
                    int intValue = voucherValue.intValue();
                    // Fetches all_users/<key> and hands the voucher amount, that reference and the
                    // user id to the redeem listener; a failed fetch goes to
                    // ScannerFailureListener.
                    DocumentReference document = firebaseFirestore.collection("all_users").document(this.key);
                    document.get().addOnSuccessListener(new ScannerRedeemListener(scannerActivity, intValue, document, this.userId)).addOnFailureListener(new ScannerFailureListener(scannerActivity, 4));
                    return;
                }
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(scannerActivity.getApplicationContext(), "Invalid voucher code", 0).show();
                scannerActivity.resetRedeemButton();
                return;
            // Catches every type other than 0 to 4.
            default:
                VoucherActivity voucherActivity = (VoucherActivity) this.owner;
                FirebaseFirestore firebaseFirestore2 = (FirebaseFirestore) this.payload;
                DocumentSnapshot documentSnapshot2 = (DocumentSnapshot) obj;
                if (documentSnapshot2.exists()) {
                    Long voucherValue2 = documentSnapshot2.getLong("value");
                    Objects.requireNonNull(voucherValue2);
                    int intValue2 = voucherValue2.intValue();
                    DocumentReference document2 = firebaseFirestore2.collection("all_users").document(this.key);
                    // Unlike case 4, the redeem listener here also receives the key.
                    document2.get().addOnSuccessListener(new VoucherRedeemListener(voucherActivity, intValue2, document2, this.userId, this.key)).addOnFailureListener(new VoucherFailureListener(voucherActivity, 8));
                    return;
                }
                Toast.makeText(voucherActivity.getApplicationContext(), "Invalid voucher code", 0).show();
                // On an unknown code this branch only clears topUpInProgress, where case 4 calls
                // resetRedeemButton.
                voucherActivity.topUpInProgress = false;
                return;
        }
    }
}
