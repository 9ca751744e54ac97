/*
 * Routes clicks on menu entries to screens, chosen by an action code fixed at construction. When
 * built with a checkout screen, the code indexes a table of activity classes. When built with the
 * main activity, a switch either starts an activity directly, toggles balance visibility, or hands
 * the activity a task built from a code and a label through requireSignIn. One field of each
 * constructor pair is always null, and onClick uses the checkout field to choose which path to
 * take.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.Map;

import tellalin.malipo.activities.ContactUsActivity;
import tellalin.malipo.activities.CreatorMarketCheckoutActivity;
import tellalin.malipo.activities.CreatorMarketManageActivity;
import tellalin.malipo.activities.CreatorMarketsActivity;
import tellalin.malipo.activities.DigitalContentCheckoutActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.MainActivity;
import tellalin.malipo.activities.LiveCheckoutActivity;
import tellalin.malipo.activities.LiveStudioActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.MarketplaceHubActivity;
import tellalin.malipo.activities.MarketplaceOrdersActivity;
import tellalin.malipo.activities.MarketplaceSellActivity;
import tellalin.malipo.activities.MyUniversalAccessActivity;
import tellalin.malipo.activities.RadioCreateActivity;
import tellalin.malipo.activities.RadioDiscoveryActivity;
import tellalin.malipo.activities.RadioStudioActivity;
import tellalin.malipo.activities.SecureVoucherShopActivity;
import tellalin.malipo.activities.SignUpActivity;
import tellalin.malipo.activities.UniversalCheckoutActivity;
import tellalin.malipo.activities.UniversalCheckoutPaymentActivity;
import tellalin.malipo.activities.UniversalCheckoutsActivity;

/**
 * Click handler for one main-screen or checkout-home menu entry. The action code fixed at
 * construction picks the destination for every click on the view.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Table index on the checkout path and switch selector on the main path.
     */
    public final int action;
    public final MainActivity activity;

    // Set instead of activity when the entry is on the checkout home screen.
    public final UniversalCheckoutActivity checkout;

    // The checkout home screen's entries, by action code.
    public static final Class<?>[] CHECKOUT_SCREENS = {
            UniversalCheckoutPaymentActivity.class, RadioStudioActivity.class, DigitalContentCheckoutActivity.class,
            LiveVideosActivity.class, LiveCheckoutActivity.class, LiveStudioActivity.class,
            MarketplaceHubActivity.class, MarketplaceSellActivity.class, MarketplaceOrdersActivity.class,
            UniversalCheckoutsActivity.class, MyUniversalAccessActivity.class, SecureVoucherShopActivity.class,
            CreatorMarketsActivity.class, CreatorMarketCheckoutActivity.class, CreatorMarketManageActivity.class,
            RadioDiscoveryActivity.class, RadioCreateActivity.class
    };

    /**
     * Main-screen entry, so the checkout field stays null and onClick takes the switch.
     */
    public MenuClickListener(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
        this.checkout = null;
    }

    /**
     * Checkout entry. The action must lie in 0 to 16, the table's bounds.
     */
    public MenuClickListener(final UniversalCheckoutActivity checkout, final int action) {
        this.action = action;
        this.activity = null;
        this.checkout = checkout;
    }

    @Override
    public final void onClick(final View view) {
        if (this.checkout != null) {
            // Index lookup, for example action 6 starts MarketplaceHubActivity, the seventh class
            // in the table.
            this.checkout.startActivity(new Intent(this.checkout, CHECKOUT_SCREENS[this.action]));
            return;
        }
        // Cases cover every code from 0 to 25. The task code passed to MainActivityTask differs
        // from the action code, for example action 0 builds task 16.
        switch (this.action) {
            case 0: {
                int zeroValue = MainActivity.zeroValue;
                // The label passed beside the task names the destination for requireSignIn.
                this.activity.requireSignIn(new MainActivityTask(this.activity, 16), "DISPUTES");
                break;
            }
            case 1: {
                final int zeroValue2 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 5), "VERIFY_RECEIPT");
                break;
            }
            case 2: {
                final int zeroValue3 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 4), "PROFILE");
                break;
            }
            case 3: {
                final int zeroValue4 = MainActivity.zeroValue;
                // Opened directly without requireSignIn, as are the video feed, education centre
                // and marketplace hub entries.
                DrawableUtils.startActivity(this.activity, ContactUsActivity.class);
                break;
            }
            case 4: {
                final int zeroValue5 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 6), "INVESTMENTS");
                break;
            }
            case 5: {
                final int zeroValue6 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 3), "PIN");
                break;
            }
            case 6: {
                final int zeroValue7 = MainActivity.zeroValue;
                final Intent intent = new Intent(this.activity, SignUpActivity.class);
                // Tells the sign-up screen where to go once it finishes.
                intent.putExtra("postAuthDestination", "MAIN_ACCOUNT");
                this.activity.startActivity(intent);
                break;
            }
            case 7: {
                final int zeroValue8 = MainActivity.zeroValue;
                // Delegated whole to the activity, with no label or task.
                this.activity.openAdminArea();
                break;
            }
            case 8: {
                final int zeroValue9 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 18), "SEND");
                break;
            }
            case 9: {
                final int zeroValue10 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 7), "DEPOSIT");
                break;
            }
            case 10: {
                final int zeroValue11 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 11), "TRANSACTIONS");
                break;
            }
            case 11: {
                final int zeroValue12 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 2), "VOUCHERS");
                break;
            }
            case 12: {
                final int zeroValue13 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 1), "WITHDRAW");
                break;
            }
            // Cases are listed out of numeric order, but a switch matches by value, so order has
            // no effect.
            case 16: {
                final int zeroValue14 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 19), "CHECKOUT");
                break;
            }
            case 17: {
                final int zeroValue15 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 9), "FOR_YOU");
                break;
            }
            case 14: {
                final int zeroValue16 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 14), "PAY");
                break;
            }
            case 15: {
                final int zeroValue17 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 15), "MERCHANT_API");
                break;
            }
            case 24: {
                final int zeroValue18 = MainActivity.zeroValue;
                DrawableUtils.startActivity(this.activity, GeneralVideoFeedActivity.class);
                break;
            }
            case 23: {
                final int zeroValue19 = MainActivity.zeroValue;
                DrawableUtils.startActivity(this.activity, EducationalCenterActivity.class);
                break;
            }
            case 22: {
                final int zeroValue20 = MainActivity.zeroValue;
                // An empty string is passed as the sign-in argument, as also happens in the guest
                // branch of case 13.
                this.activity.openSignIn("");
                break;
            }
            case 21: {
                final int zeroValue21 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 12), "NOTIFICATIONS");
                break;
            }
            case 20: {
                final int zeroValue22 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 13), "RADIO");
                break;
            }
            case 19: {
                final int zeroValue23 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 8), "LIVE");
                break;
            }
            case 18: {
                final int zeroValue24 = MainActivity.zeroValue;
                DrawableUtils.startActivity(this.activity, MarketplaceHubActivity.class);
                break;
            }
            case 13: {
                // Guests are sent to sign in, and the flag is left unchanged.
                if (this.activity.guestMode) {
                    this.activity.openSignIn("");
                    break;
                }
                final MainActivity activity = this.activity;
                // The flag is flipped before it is written, so the stored value is the new state.
                activity.balanceVisible = !activity.balanceVisible;
                Map sharedEntries = SharedState.entries;
                // Persist the toggled balance visibility
                activity.getSharedPreferences("tellalin_balance_privacy", 0).edit()
                        .putBoolean("balances_visible", activity.balanceVisible).apply();
                // Runs after the in-memory flip. apply() writes asynchronously, so the UI updates
                // without waiting for the disk.
                this.activity.updateBalanceVisibility();
                break;
            }
            case 25: {
                final int zeroValue25 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 10), "MANAGE_CONTENTS");
                break;
            }
            // Any code outside 0 to 25, including negatives, lands here.
            default: {
                final int zeroValue26 = MainActivity.zeroValue;
                this.activity.requireSignIn(new MainActivityTask(this.activity, 17), "TPAY_WAKALA");
                break;
            }
        }
    }
}
