/*
 * Handles responses and errors for three requests made by the main screen, chosen by kind: a
 * wallet profile refresh, an unread notification count and an administrator check. Each branch
 * first clears its own in-progress flag on the activity, then updates activity fields, preferences
 * or the screen. A successful profile refresh stores snapshots, applies the profile, refreshes the
 * notification count, and may run one deferred action recorded in postAuthAction by mapping its
 * name to a screen or dialog.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Locale;

import org.json.JSONObject;

import tellalin.malipo.activities.DeveloperMerchantActivity;
import tellalin.malipo.activities.ForYouActivity;
import tellalin.malipo.activities.InvestorActivity;
import tellalin.malipo.activities.LiveComingSoonActivity;
import tellalin.malipo.activities.MainActivity;
import tellalin.malipo.activities.MerchantPaymentActivity;
import tellalin.malipo.activities.MessagesActivity;
import tellalin.malipo.activities.NotificationActivity;
import tellalin.malipo.activities.ProfileActivity;
import tellalin.malipo.activities.RadioComingSoonActivity;
import tellalin.malipo.activities.ReceiptVerificationActivity;
import tellalin.malipo.activities.SecureTransactionHistoryActivity;
import tellalin.malipo.activities.SecureWalletTransferActivity;
import tellalin.malipo.activities.SignInActivity;
import tellalin.malipo.activities.TPayAgentActivity;
import tellalin.malipo.activities.UniversalCheckoutActivity;
import tellalin.malipo.activities.UserDisputesActivity;
import tellalin.malipo.activities.VipAdminActivity;
import tellalin.malipo.activities.WalletPinActivity;
import tellalin.malipo.activities.WalletTopUpActivity;
import tellalin.malipo.activities.WalletWithdrawActivity;

public final class MainActivityResponseHandler implements ResponseCallback {
    // 0 handles the wallet profile, 1 the unread count, anything else the admin check.
    public final int kind;
    public final MainActivity activity;

    public MainActivityResponseHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        int currentKind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (currentKind) {
            case 0:
                mainActivity.balanceRefreshInProgress = false;
                // A null message becomes empty so the checks below can run. Matching uses the US
                // locale in lower case, so "Session Expired" also counts.
                String trimmed = message == null ? "" : message.trim();
                String lowerCase = trimmed.toLowerCase(Locale.US);
                // Any of these four phrases is treated as a dead session. The stored sign-in and
                // admin flags and the session token are cleared, and Firebase signs out. The
                // sign-in screen then starts, and this activity finishes.
                if (lowerCase.contains("invalid session") || lowerCase.contains("session expired") || lowerCase.contains("unauthorized") || lowerCase.contains("authentication failed")) {
                    mainActivity.prefs.putBoolean("isSignedIn", false);
                    mainActivity.prefs.putBoolean("isAdmin", false);
                    mainActivity.prefs.putBoolean("isSuperAdmin", false);
                    mainActivity.prefs.putString("walletSessionToken", "");
                    FirebaseAuth.getInstance().signOut();
                    Intent intent = new Intent(mainActivity, SignInActivity.class);
                    intent.addFlags(268468224);
                    mainActivity.startActivity(intent);
                    mainActivity.finish();
                    return;
                }
                // Any other error keeps the screen usable. It marks the admin session active with
                // an expiry 15000 ms (15 seconds) from now, marks an action pending, and shows the
                // cached balance instead.
                mainActivity.adminSessionActive = true;
                mainActivity.adminSessionExpiry = System.currentTimeMillis() + 15000;
                if (!mainActivity.actionPending) {
                    mainActivity.actionPending = true;
                }
                mainActivity.reloadCachedBalance();
                return;
            case 1:
                mainActivity.notificationFetchInProgress = false;
                return;
            default:
                mainActivity.adminCheckInProgress = false;
                // Shows the server's message when there is one, and otherwise a fixed fallback.
                Toast.makeText(mainActivity, TextUtils.isEmpty(message) ? "Could not verify administrator access." : message, 1).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) {
        int action;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // Success resets the state that the error path sets: the pending flag, the admin
                // session and its expiry.
                mainActivity.balanceRefreshInProgress = false;
                mainActivity.adminSessionActive = false;
                mainActivity.actionPending = false;
                mainActivity.adminSessionExpiry = 0L;
                JSONObject data = response.optJSONObject("data");
                JSONObject profile = data == null ? null : data.optJSONObject("profile");
                // A response without data.profile counts as incomplete. It falls back to the
                // cached balance and leaves preferences untouched.
                if (profile == null) {
                    Toast.makeText(mainActivity, "Wallet profile response is incomplete.", 1).show();
                    mainActivity.reloadCachedBalance();
                    return;
                }
                mainActivity.prefs.putString("walletProfileSnapshotV183", profile.toString());
                // The merchant snapshot is stored as an empty string when data has no merchant
                // object.
                mainActivity.prefs.putString("walletMerchantSnapshotV183", (data != null ? data.optJSONObject("merchant") : null) == null ? "" : data.optJSONObject("merchant").toString());
                MainActivity.applySignedInProfile(mainActivity, profile);
                mainActivity.refreshNotificationCount();
                // The deferred action runs only when none is already running, one is recorded and
                // the user is signed in. Otherwise the method ends after the refresh.
                if (mainActivity.postAuthPending || TextUtils.isEmpty(mainActivity.postAuthAction) || !mainActivity.isSignedIn()) {
                    return;
                }
                // postAuthPending is set and postAuthAction is emptied before dispatch, so a later
                // profile refresh won't repeat the action.
                mainActivity.postAuthPending = true;
                String pendingAction = mainActivity.postAuthAction;
                mainActivity.postAuthAction = "";
                pendingAction.getClass();
                // Maps each action name to a case number for the switch below. An unknown name
                // gives -1, which matches no case, so nothing opens. For example, "WITHDRAW" gives
                // 4, which launches the withdraw screen.
                switch (pendingAction) {
                    case "PAY":
                        action = 6;
                        break;
                    case "SEND":
                        action = 9;
                        break;
                    case "WITHDRAW":
                        action = 4;
                        break;
                    case "DEPOSIT":
                        action = 0;
                        break;
                    case "CHECKOUT":
                        action = 1;
                        break;
                    case "VERIFY_RECEIPT":
                        action = 19;
                        break;
                    case "RADIO":
                        action = 12;
                        break;
                    case "NOTIFICATIONS":
                        action = 13;
                        break;
                    case "PROFILE":
                        action = 15;
                        break;
                    case "PIN":
                        action = 7;
                        break;
                    case "TRANSACTIONS":
                        action = 5;
                        break;
                    case "MERCHANT_API":
                        action = 2;
                        break;
                    case "DISPUTES":
                        action = 18;
                        break;
                    case "FOR_YOU":
                        action = 10;
                        break;
                    case "VOUCHERS":
                        action = 3;
                        break;
                    case "LIVE":
                        action = 8;
                        break;
                    case "TPAY_WAKALA":
                        action = 16;
                        break;
                    case "MESSAGES":
                        action = 14;
                        break;
                    case "ADMIN":
                        action = 11;
                        break;
                    case "MANAGE_CONTENTS":
                        action = 17;
                        break;
                    case "INVESTMENTS":
                        action = 20;
                        break;
                    default:
                        action = -1;
                        break;
                }
                // Most cases launch an activity through DrawableUtils.launch. Cases 3, 11 and 17
                // ("VOUCHERS", "ADMIN" and "MANAGE_CONTENTS") call activity methods instead.
                switch (action) {
                    case 0:
                        DrawableUtils.launch(mainActivity, WalletTopUpActivity.class);
                        break;
                    case 1:
                        DrawableUtils.launch(mainActivity, UniversalCheckoutActivity.class);
                        break;
                    case 2:
                        DrawableUtils.launch(mainActivity, DeveloperMerchantActivity.class);
                        break;
                    case 3:
                        mainActivity.showVoucherNetworkDialog();
                        break;
                    case 4:
                        DrawableUtils.launch(mainActivity, WalletWithdrawActivity.class);
                        break;
                    case 5:
                        DrawableUtils.launch(mainActivity, SecureTransactionHistoryActivity.class);
                        break;
                    case 6:
                        DrawableUtils.launch(mainActivity, MerchantPaymentActivity.class);
                        break;
                    case 7:
                        DrawableUtils.launch(mainActivity, WalletPinActivity.class);
                        break;
                    case 8:
                        DrawableUtils.launch(mainActivity, LiveComingSoonActivity.class);
                        break;
                    case 9:
                        DrawableUtils.launch(mainActivity, SecureWalletTransferActivity.class);
                        break;
                    case 10:
                        DrawableUtils.launch(mainActivity, ForYouActivity.class);
                        break;
                    case 11:
                        mainActivity.openAdminArea();
                        break;
                    case 12:
                        DrawableUtils.launch(mainActivity, RadioComingSoonActivity.class);
                        break;
                    case 13:
                        DrawableUtils.launch(mainActivity, NotificationActivity.class);
                        break;
                    case 14:
                        DrawableUtils.launch(mainActivity, MessagesActivity.class);
                        break;
                    case 15:
                        DrawableUtils.launch(mainActivity, ProfileActivity.class);
                        break;
                    case 16:
                        DrawableUtils.launch(mainActivity, TPayAgentActivity.class);
                        break;
                    case 17:
                        mainActivity.openCreatorChannel();
                        break;
                    case 18:
                        DrawableUtils.launch(mainActivity, UserDisputesActivity.class);
                        break;
                    case 19:
                        DrawableUtils.launch(mainActivity, ReceiptVerificationActivity.class);
                        break;
                    case 20:
                        DrawableUtils.launch(mainActivity, InvestorActivity.class);
                        break;
                }
                return;
            }
            case 1: {
                mainActivity.notificationFetchInProgress = false;
                JSONObject data = response.optJSONObject("data");
                // The count becomes 0 when data is missing or has no unreadCount.
                mainActivity.notificationCount = data != null ? data.optInt("unreadCount", 0) : 0;
                // The visible update is posted to the UI thread rather than run here.
                mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 20));
                return;
            }
            default: {
                mainActivity.adminCheckInProgress = false;
                JSONObject data = response.optJSONObject("data");
                // The admin check applies the fetched profile before testing it, so a non-admin's
                // profile is still applied.
                JSONObject profile = data == null ? null : data.optJSONObject("profile");
                if (profile == null) {
                    Toast.makeText(mainActivity, "Could not verify administrator access.", 1).show();
                    return;
                }
                MainActivity.applySignedInProfile(mainActivity, profile);
                if (!MainActivity.isAdminProfile(profile)) {
                    Toast.makeText(mainActivity, "Administrator authorization is required.", 1).show();
                    return;
                } else {
                    // adminSessionActive is cleared before the admin screen opens.
                    mainActivity.adminSessionActive = false;
                    DrawableUtils.launch(mainActivity, VipAdminActivity.class);
                    return;
                }
            }
        }
    }
}
