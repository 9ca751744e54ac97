/*
 * Runs one main-screen action chosen by an integer code. Most codes start an activity through
 * DrawableUtils.launch, while codes 2, 10 and the default call a MainActivity method instead. The
 * activity is held from construction, so the task can be posted and run later against the same
 * screen. Every code outside 0 to 19 falls through to the default.
 */
package unnamed;

import tellalin.malipo.activities.DeveloperMerchantActivity;
import tellalin.malipo.activities.ForYouActivity;
import tellalin.malipo.activities.InvestorActivity;
import tellalin.malipo.activities.LiveComingSoonActivity;
import tellalin.malipo.activities.MainActivity;
import tellalin.malipo.activities.MerchantPaymentActivity;
import tellalin.malipo.activities.NotificationActivity;
import tellalin.malipo.activities.ProfileActivity;
import tellalin.malipo.activities.RadioComingSoonActivity;
import tellalin.malipo.activities.ReceiptVerificationActivity;
import tellalin.malipo.activities.SecureTransactionHistoryActivity;
import tellalin.malipo.activities.SecureWalletTransferActivity;
import tellalin.malipo.activities.TPayAgentActivity;
import tellalin.malipo.activities.UniversalCheckoutActivity;
import tellalin.malipo.activities.UserDisputesActivity;
import tellalin.malipo.activities.WalletPinActivity;
import tellalin.malipo.activities.WalletTopUpActivity;
import tellalin.malipo.activities.WalletWithdrawActivity;

/**
 * What a main-screen entry does once the user is signed in; the code says which (the same
 * destinations as the post-sign-in actions). Code 20 refreshes the notification badge.
 */
public final class MainActivityTask implements Runnable {
    /**
     * The screen the action runs from: it is the launch context and also receives the method calls
     * of codes 2, 10 and the default.
     */
    public final MainActivity activity;
    /**
     * Set when the task is created; it fixes which single action run performs.
     */
    public final int code;

    public MainActivityTask(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (code) {
            // Both 0 and 4 open the profile screen, so two entries lead to the same place.
            case 0:
            case 4:
                // Each launch passes only the activity and the target class; no case adds extras.
                DrawableUtils.launch(activity, ProfileActivity.class);
                return;
            case 1:
                DrawableUtils.launch(activity, WalletWithdrawActivity.class);
                return;
            case 2:
                // Code 2 shows a dialog on this screen instead of launching another.
                activity.showVoucherNetworkDialog();
                return;
            case 3:
                DrawableUtils.launch(activity, WalletPinActivity.class);
                return;
            case 5:
                DrawableUtils.launch(activity, ReceiptVerificationActivity.class);
                return;
            case 6:
                DrawableUtils.launch(activity, InvestorActivity.class);
                return;
            case 7:
                DrawableUtils.launch(activity, WalletTopUpActivity.class);
                return;
            case 8:
                // Codes 8 and 13 open the coming-soon screens for LIVE and radio.
                DrawableUtils.launch(activity, LiveComingSoonActivity.class);
                return;
            case 9:
                DrawableUtils.launch(activity, ForYouActivity.class);
                return;
            case 10:
                // Code 10 leaves the choice of screen to openCreatorChannel.
                activity.openCreatorChannel();
                return;
            case 11:
                DrawableUtils.launch(activity, SecureTransactionHistoryActivity.class);
                return;
            case 12:
                DrawableUtils.launch(activity, NotificationActivity.class);
                return;
            case 13:
                DrawableUtils.launch(activity, RadioComingSoonActivity.class);
                return;
            case 14:
                DrawableUtils.launch(activity, MerchantPaymentActivity.class);
                return;
            case 15:
                DrawableUtils.launch(activity, DeveloperMerchantActivity.class);
                return;
            case 16:
                DrawableUtils.launch(activity, UserDisputesActivity.class);
                return;
            case 17:
                DrawableUtils.launch(activity, TPayAgentActivity.class);
                return;
            case 18:
                DrawableUtils.launch(activity, SecureWalletTransferActivity.class);
                return;
            case 19:
                DrawableUtils.launch(activity, UniversalCheckoutActivity.class);
                return;
            // Besides 20, any code not matched above, such as -1 or 21, ends here and only
            // refreshes the badge, with no navigation.
            default:
                activity.updateNotificationBadge();
                return;
        }
    }
}
