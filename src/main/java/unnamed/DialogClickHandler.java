/*
 * Handles dialog button and item clicks by switching on the kind fixed at construction, and casts
 * the stored target to the type that kind expects. Several branches only finish an activity or
 * start another one. Two branches open a media picker whose MIME type depends on the clicked
 * index. Others read the stored walletSessionToken, build a session request and call a cloud
 * function whose callback reports the outcome. The index i matters only in the branches that
 * compare it: the two media pickers and the two activity choosers.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.ChangePasswordActivity;
import tellalin.malipo.activities.DigitalContentCheckoutActivity;
import tellalin.malipo.activities.EducationalSellPdfActivity;
import tellalin.malipo.activities.ForYouActivity;
import tellalin.malipo.activities.GeneralVideoEditActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.LiveComingSoonActivity;
import tellalin.malipo.activities.LiveCreatorControlsActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.MainActivity;
import tellalin.malipo.activities.PasswordResetActivity;
import tellalin.malipo.activities.RadioEditActivity;
import tellalin.malipo.activities.SignInActivity;
import tellalin.malipo.activities.WalletPinActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Each value from 0 to 13 has its own case; any other value reaches the default branch, which
     * expects a VoucherShopCallback.
     */
    public final int kind;
    public final Object target;

    /**
     * No check ties i to the target's type; a mismatch fails with ClassCastException on the first
     * click.
     */
    public DialogClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str;
        int which = this.kind;
        Object obj = this.target;
        switch (which) {
            case 0:
                ((BarcodeHandler) obj).activity.finish();
                return;
            case 1:
                int mode = ChangePasswordActivity.defaultMode;
                ((ChangePasswordActivity) obj).logout();
                return;
            case 2:
                EducationCommentsView educationCommentsView = (EducationCommentsView) obj;
                // Index 1 asks for GIFs; any other index, including a button constant, asks for
                // any image.
                if (i == 1) {
                    str = "image/gif";
                } else {
                    str = "image/*";
                }
                // A failed launch is caught and shown as a toast, so the dialog click never
                // crashes the screen.
                try {
                    educationCommentsView.mediaRequest.launch(str);
                } catch (Exception unused) {
                    Toast.makeText(educationCommentsView.context, "Could not open media picker.", 0).show();
                }
                return;
            case 3:
                String[] options = EducationalSellPdfActivity.CATEGORY_NAMES;
                ((EducationalSellPdfActivity) obj).finish();
                return;
            case 4:
                int forYouDefault = ForYouActivity.defaultZero;
                Context context = (ForYouActivity) obj;
                // Item 0 opens LiveComingSoonActivity; any other index opens
                // DigitalContentCheckoutActivity.
                if (i == 0) {
                    context.startActivity(new Intent(context, LiveComingSoonActivity.class));
                    return;
                } else {
                    context.startActivity(new Intent(context, DigitalContentCheckoutActivity.class));
                    return;
                }
            case 5:
                CommentsSection commentsSection = (CommentsSection) obj;
                if (i == 1) {
                    str = "image/gif";
                } else {
                    str = "image/*";
                }
                try {
                    ((ActivityResultLauncher) commentsSection.mediaPicker).launch(str);
                    return;
                } catch (Exception unused2) {
                    Toast.makeText((GeneralVideoFeedActivity) commentsSection.activity, "Could not open media picker.", 0).show();
                    return;
                }
            case 6:
                int videoEditDefault = GeneralVideoEditActivity.defaultZero;
                GeneralVideoEditActivity generalVideoEditActivity = (GeneralVideoEditActivity) obj;
                // The busy state is shown before the request is built.
                generalVideoEditActivity.setBusy("Deleting video and owned media…", true);
                String trimOrEmpty = GeneralVideoEditActivity.trimOrEmpty(generalVideoEditActivity.sessionStore.getString("walletSessionToken"));
                String videoPageId = generalVideoEditActivity.pageId;
                VideoDeleteCallback videoDeleteCallback = new VideoDeleteCallback(generalVideoEditActivity, 1);
                JSONObject buildSessionRequest = CloudRequests.buildSessionRequest(trimOrEmpty, videoDeleteCallback);
                // A null request ends the branch without calling the function. A failure to add
                // pageId reports "Invalid video" to the callback instead.
                if (buildSessionRequest != null) {
                    try {
                        buildSessionRequest.put("pageId", videoPageId);
                    } catch (Exception unused3) {
                        videoDeleteCallback.onError("Invalid video");
                        return;
                    }
                } else {
                    return;
                }
                // Unlike the comment-clearing branch, this call uses the retry variant, with 10000
                // and 90000 passed through.
                CloudRequests.invokeFunctionWithRetry("generalVideoDeleteContent", buildSessionRequest, videoDeleteCallback, 10000, 90000);
                return;
            case 7:
                int liveControlsFlags = LiveCreatorControlsActivity.NO_FLAGS;
                LiveCreatorControlsActivity liveCreatorControlsActivity = (LiveCreatorControlsActivity) obj;
                liveCreatorControlsActivity.setBusy("Clearing comments...", true);
                String walletToken = liveCreatorControlsActivity.sessionStore.getString("walletSessionToken");
                // A missing token becomes an empty string, and the request builder decides what
                // that means.
                if (walletToken == null) {
                    walletToken = "";
                }
                String livePageId = liveCreatorControlsActivity.liveId;
                ClearCommentsCallback clearCommentsCallback = new ClearCommentsCallback(liveCreatorControlsActivity, 2);
                JSONObject buildSessionRequest2 = CloudRequests.buildSessionRequest(walletToken, clearCommentsCallback);
                if (buildSessionRequest2 == null) {
                    return;
                }
                try {
                    buildSessionRequest2.put("pageId", livePageId);
                } catch (JSONException unused4) {
                    clearCommentsCallback.onError("Could not prepare comment cleanup.");
                    return;
                }
                // The result is reported to ClearCommentsCallback(liveCreatorControlsActivity, 2).
                CloudRequests.invokeFunction("liveClearComments", buildSessionRequest2, clearCommentsCallback);
                return;
            case 8:
                int liveVideosDefault = LiveVideosActivity.defaultIndex;
                Context context2 = (LiveVideosActivity) obj;
                // Same choice as the ForYouActivity branch: index 0 opens LiveComingSoonActivity
                // and any other opens checkout.
                if (i == 0) {
                    context2.startActivity(new Intent(context2, LiveComingSoonActivity.class));
                    return;
                } else {
                    context2.startActivity(new Intent(context2, DigitalContentCheckoutActivity.class));
                    return;
                }
            case 9:
                Context context3 = ((LiveFeedOverlay) obj).activity;
                context3.startActivity(new Intent(context3, SignInActivity.class));
                return;
            case 10:
                MainActivity mainActivity = (MainActivity) obj;
                String sessionToken = mainActivity.prefs.getString("walletSessionToken");
                // The server logout call runs only with a non-empty token and a built request. Its
                // result is not awaited: prefs are cleared and the screen changes straight away.
                if (!TextUtils.isEmpty(sessionToken)) {
                    JsonApiCallback jsonApiCallback = new JsonApiCallback(8);
                    JSONObject buildSessionRequest3 = CloudRequests.buildSessionRequest(sessionToken, jsonApiCallback);
                    if (buildSessionRequest3 != null) {
                        CloudRequests.invokeFunction("walletLogout", buildSessionRequest3, jsonApiCallback);
                    }
                }
                // Cleared whether or not a server logout was sent.
                mainActivity.prefs.clear();
                FirebaseAuth.getInstance().e();
                Intent intent = new Intent(mainActivity, GeneralVideoFeedActivity.class);
                intent.addFlags(268468224);
                mainActivity.startActivity(intent);
                // The new activity is started before this one finishes.
                mainActivity.finish();
                return;
            case 11:
                ((PaymentCallback) obj).activity.finish();
                return;
            case 12:
                ((PasswordResetActivity) ((ResponseHandler2) obj).owner).finish();
                return;
            case 13:
                int radioEditFlags = RadioEditActivity.NO_FLAGS;
                RadioEditActivity radioEditActivity = (RadioEditActivity) obj;
                radioEditActivity.setUploadState(10, "Deleting radio and server files…", true);
                // Passes the session token, the pageId and DeleteCallback(radioEditActivity, 2) to
                // deleteCreatorContent.
                CloudRequests.deleteCreatorContent(radioEditActivity.getSessionToken(), radioEditActivity.pageId, new DeleteCallback(radioEditActivity, 2));
                return;
            default:
                // Opens WalletPinActivity with wallet_pin_mode set to CREATE.
                Context context4 = ((VoucherShopCallback) obj).activity;
                context4.startActivity(new Intent(context4, WalletPinActivity.class).putExtra("wallet_pin_mode", "CREATE"));
                return;
        }
    }
}
