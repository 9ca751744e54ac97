/*
 * Drives the wallet home screen. It reads the cached session from SessionStore2 to choose between
 * a guest view and a signed-in view, paints the greeting, balance and investment summary from
 * cached values, then refreshes them from the backend through ApiClient. onCreate must run first,
 * because it creates prefs and binds the views the other methods read. onResume re-checks sign-in,
 * forces a balance and notification refresh and posts refreshRunnable; onPause and onDestroy
 * cancel that post. Buttons and menu items route through requireSignIn or openSignIn, which pass a
 * post-auth action string to SignInActivity, while the in-progress flags and adminSessionExpiry
 * stop duplicate or unneeded network calls.
 */
package tellalin.malipo.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.DecimalFormat;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ActivityLauncher;
import unnamed.ApiClient;
import unnamed.BalancePrivacy;
import unnamed.BaseActivity;
import unnamed.CompositeCallbacks;
import unnamed.DeferredAction;
import unnamed.DialogBuilder;
import unnamed.DialogClickHandler;
import unnamed.DialogItemHandler;
import unnamed.FirebaseAppHolder;
import unnamed.MainActivityResponseHandler;
import unnamed.MainActivityTask;
import unnamed.MenuClickListener;
import unnamed.NameUtil;
import unnamed.ResourceHelper;
import unnamed.ResultCallbacks;
import unnamed.SessionStore2;
import unnamed.SuccessListeners;
import unnamed.TaskRunner;
import unnamed.ThemeHelper;
import unnamed.ViewSupport;

public class MainActivity extends BaseActivity {
    public static final int zeroValue = 0;

    /**
     * Created in onCreate, so any method that reads it before onCreate runs would dereference
     * null; isSignedIn is the only reader that tolerates that.
     */
    public SessionStore2 prefs;
    public TextView welcomeText, balanceText, investmentSummaryText;
    public ImageView balanceVisibilityToggle;
    public Button adminControlsButton, myInvestmentsButton;
    public View guestAuthPanel;
    public Button guestSignUpButton, guestLoginButton;
    public MenuItem notificationItem;
    public TextView notificationBadge;

    public boolean balanceVisible = false;
    /**
     * Formatted balance text shown only when balanceVisible is true and guestMode is false;
     * setBalanceText rebuilds it and showGuestState overwrites it with a mask.
     */
    public String balanceDisplay = "TZS 0";
    public int notificationCount = 0;
    /**
     * Set just before a wallet profile request is sent, so refreshBalance(false) returns early
     * while one is outstanding; showGuestState clears it.
     */
    public boolean balanceRefreshInProgress = false;
    public boolean notificationFetchInProgress = false;
    public boolean adminSessionActive = false;
    public boolean actionPending = false;
    /**
     * Epoch milliseconds compared with System.currentTimeMillis(); while adminSessionActive is set
     * and now is before this value, balance and notification refreshes use cached data. Writing 0
     * makes every later comparison fail, which forces a real lookup.
     */
    public long adminSessionExpiry = 0L;
    public boolean guestMode = false;
    // Set while a backend admin-access check is in flight, so taps don't stack duplicate checks.
    public boolean adminCheckInProgress = false;

    /**
     * Taken from the launching intent's postAuthAction extra, trimmed, with "" when absent;
     * openAdminArea overwrites it with "ADMIN".
     */
    public String postAuthAction = "";
    public boolean postAuthPending = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean refreshScheduled = false;
    /**
     * Posted 60 seconds after each signed-in resume and removed in onPause, onDestroy and guest
     * resumes, so no refresh runs while the screen is not in the foreground.
     */
    public final DeferredAction refreshRunnable = new DeferredAction(this, 26);
    public final ActivityResultLauncher notificationPermissionLauncher;

    /**
     * Registering in the constructor satisfies the AndroidX rule that result launchers must be
     * registered before the activity reaches STARTED; launching happens later in onCreate.
     */
    public MainActivity() {
        ResultCallbacks permissionCallback = new ResultCallbacks(4);
        notificationPermissionLauncher = registerForActivityResult(new CompositeCallbacks(2), permissionCallback);
    }

    // Stores the freshly loaded wallet profile and refreshes the signed-in home screen.
    public static void applySignedInProfile(MainActivity activity, JSONObject profile) {
        // Every field falls back to a default through optString, so a sparse profile still writes
        // each key below, for example an empty name, instead of leaving the previous account's
        // value in prefs.
        String mainBalance = profile.optString("mainBalance", "0");
        String name = profile.optString("name", "");
        String userId = profile.optString("userId", "");
        String email = profile.optString("email", "");
        String phoneNumber = profile.optString("phoneNumber", "");
        String walletNumber = profile.optString("titi4tatiNumber", "");
        boolean isAdmin = isAdminProfile(profile);
        // Super-admin status comes from either the flag or a case-insensitive role match, so a
        // role of "super_admin" alone is enough.
        boolean isSuperAdmin = profile.optBoolean("isSuperAdmin", false)
            || "SUPER_ADMIN".equalsIgnoreCase(profile.optString("role", ""));
        // Only profile fields are written here; isSignedIn and walletSessionToken are left as they
        // are, so this does not make isSignedIn() true by itself.
        activity.guestMode = false;
        activity.prefs.putBoolean("isAdmin", isAdmin);
        activity.prefs.putBoolean("isSuperAdmin", isSuperAdmin);
        activity.prefs.putString("mainBalance", mainBalance);
        activity.prefs.putString("name", name);
        activity.prefs.putString("userId", userId);
        activity.prefs.putString("email", email);
        activity.prefs.putString("phoneNumber", phoneNumber);
        activity.prefs.putString("titi4tatiNumber", walletNumber);
        activity.setBalanceText(mainBalance);
        activity.welcomeText.setText(TextUtils.isEmpty(name)
            ? "Hello, NOVAPAY User" : "Hello, ".concat(NameUtil.displayName(name)));
        activity.applyProfileSummary(profile);
        if (activity.adminControlsButton != null) {
            activity.adminControlsButton.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        }
        if (activity.guestAuthPanel != null) {
            activity.guestAuthPanel.setVisibility(View.GONE);
        }
        // Rebuilds the options menu so the logout title and admins item drop their guest-mode
        // state.
        activity.invalidateOptionsMenu();
    }

    // Strips thousands separators before parsing; falls back to the raw
    // text when it is not a number.
    public static String formatAmount(String raw) {
        // Null and "" both map to "0".
        if (TextUtils.isEmpty(raw)) return "0";
        try {
            // Example: "1,234,567.891" becomes 1234567.891 and is shown as "1,234,567.89"; "12.5"
            // stays "12.5"; "abc" fails to parse and is returned unchanged. DecimalFormat uses the
            // default locale, so separators follow the device locale.
            double v = Double.parseDouble(raw.replace(",", "").trim());
            return new DecimalFormat("#,##0.##").format(v);
        } catch (Exception ignored) {
            return raw;
        }
    }

    // Display-only admin check: accepts the isAdmin flag or either admin role.
    public static boolean isAdminProfile(org.json.JSONObject response) {
        String role = response.optString("role", "");
        // Role matching ignores case, so "admin", "ADMIN" and "Super_Admin" all count, as does
        // isAdmin=true with any role.
        return response.optBoolean("isAdmin", false)
            || "ADMIN".equalsIgnoreCase(role)
            || "SUPER_ADMIN".equalsIgnoreCase(role);
    }

    // Styles one guest-auth button the same way for both guest cards:
    // untinted gradient background, elevated, white compact text,
    // and a small icon at its start.
    public final void styleGuestButton(Button button, int iconResId) {
        if (button == null) return;
        button.setBackground(ResourceHelper.getDrawable(this, R.drawable.bg_guest_auth_button));
        // Tint is cleared on the button, through ViewSupport, and on the drawable itself, so the
        // background drawable's own colors show rather than a theme tint.
        button.setBackgroundTintList(null);
        ViewSupport.setBackgroundTintList(button, null);
        if (button.getBackground() != null) {
            button.getBackground().setTintList(null);
        }
        button.setTextColor(Color.WHITE);
        button.setAllCaps(false);
        button.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD | Typeface.ITALIC));
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceHelper.getDrawable(this, iconResId), null, null, null);
        // Padding and elevation go through dpToPx so they look the same size on every screen
        // density.
        button.setCompoundDrawablePadding(dpToPx(5));
        button.setElevation(dpToPx(6));
    }

    // Guest mode: hide wallet amounts, admin and investment entries, and show
    // the sign-up / login tabs instead.
    public final void showGuestState() {
        guestMode = true;
        // Clearing both in-flight flags means the first refresh after a later sign-in is not
        // blocked by a request that started in the previous session.
        balanceRefreshInProgress = false;
        notificationFetchInProgress = false;
        // Clear the badge count so guest mode never shows a count from a previous session.
        notificationCount = 0;

        adminSessionActive = false;
        // Expiry 0 ends any cached admin window, so the next refreshBalance after sign-in does a
        // real lookup.
        adminSessionExpiry = 0L;

        if (welcomeText != null) welcomeText.setText("Hello, Guest");
        // Overwriting the formatted balance keeps an older account's amount from being shown if
        // guestMode turns false before a new balance arrives.
        balanceDisplay = "TZS ••••••••";
        balanceVisible = false;
        updateBalanceVisibility();

        if (investmentSummaryText != null) investmentSummaryText.setVisibility(View.GONE);
        if (myInvestmentsButton != null) myInvestmentsButton.setVisibility(View.GONE);
        if (adminControlsButton != null) adminControlsButton.setVisibility(View.GONE);
        if (guestAuthPanel != null) guestAuthPanel.setVisibility(View.VISIBLE);
        // Restyled on every entry into guest mode, not only in onCreate, so the buttons look the
        // same each time the panel reappears.
        styleGuestButton(guestSignUpButton, R.drawable.ic_guest_signup_futuristic);
        styleGuestButton(guestLoginButton, R.drawable.ic_guest_login_futuristic);
        // Hides the badge, because notificationCount is 0 at this point; it is a no-op until the
        // options menu has created the badge.
        updateNotificationBadge();
        invalidateOptionsMenu();
    }

    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel; for example, at density 2.75, dpToPx(6) is 16.5, which
        // becomes 17.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    // A missing session store reads as "not signed in".
    public final boolean isSignedIn() {
        // All three checks must pass: a stored isSignedIn flag with an empty session token or an
        // empty userId still counts as signed out.
        return prefs != null
            && prefs.getBoolean("isSignedIn")
            && !TextUtils.isEmpty(prefs.getString("walletSessionToken"))
            && !TextUtils.isEmpty(prefs.getString("userId"));
    }

    public final void openAdminArea() {
        if (!isSignedIn()) {
            openSignIn("ADMIN");
            return;
        }
        // When neither the cached flag nor the visible admin button says this is an
        // admin account, ask the backend for the profile before giving up.
        if (!prefs.getBoolean("isAdmin") && (adminControlsButton == null || adminControlsButton.getVisibility() != View.VISIBLE)) {
            // While a backend check is outstanding, further taps only repeat the toast and return,
            // so at most one profile request is in flight from this path.
            if (adminCheckInProgress) {
                Toast.makeText(this, "Checking administrator access…", Toast.LENGTH_SHORT).show();
                return;
            }
            String existingToken = prefs.getString("walletSessionToken");
            if (TextUtils.isEmpty(existingToken)) {
                openSignIn("ADMIN");
                return;
            }
            adminCheckInProgress = true;
            Toast.makeText(this, "Checking administrator access…", Toast.LENGTH_SHORT).show();
            // The same handler instance goes to both the request builder and the invoke call, so a
            // failure from either step reaches it.
            MainActivityResponseHandler fallback = new MainActivityResponseHandler(this, 2);
            org.json.JSONObject arbitrationBody = ApiClient.buildSessionRequest(existingToken, fallback);
            // A null body ends the method without invoking the backend.
            if (arbitrationBody == null) return;
            ApiClient.invoke("walletGetProfile", arbitrationBody, fallback);
            return;
        }
        if (adminSessionActive) {
            // The admin destination is recorded before the forced refresh, so the code that
            // handles the refreshed profile can tell which action was requested.
            postAuthAction = "ADMIN";
            postAuthPending = false;
            // Zeroing the expiry stops refreshBalance and refreshNotificationCount from treating
            // the admin window as still open.
            adminSessionExpiry = 0L;
            Toast.makeText(this, "Verifying administrator session…", Toast.LENGTH_SHORT).show();
            refreshBalance(true);
            return;
        }
        // Reached only when the account looks like an admin from prefs or the visible button, and
        // no admin session is active.
        ActivityLauncher.open(this, VipAdminActivity.class);
    }

    public final void openCreatorChannel() {
        if (!isSignedIn()) {
            openSignIn("MANAGE_CONTENTS");
            return;
        }
        String ownerUserId = prefs.getString("userId");
        // Falls back to the label "Creator" through NameUtil.orDefault when the stored name does
        // not qualify.
        String ownerName = NameUtil.orDefault(
            prefs.getString("name"),
            "Creator"
        );
        Intent intent = new Intent(this, CreatorChannelActivity.class);
        intent.putExtra("ownerUserId", ownerUserId);
        intent.putExtra("ownerName", ownerName);
        startActivity(intent);
    }

    public final void showVoucherNetworkDialog() {
        // Declared final and passed to DialogItemHandler, so the handler receives the same array
        // the dialog lists and can map a tapped index back to a network name.
        final String[] networks = {"Novapay", "Airtel", "Tigo", "Vodacom", "Halotel", "TTCL", "Zantel"};
        DialogBuilder dialog = new DialogBuilder(this).setTitle("Choose voucher network");
        dialog.setItems(networks, new DialogItemHandler(12, this, networks));
        // A null listener for CANCEL just closes the dialog.
        dialog.setNegativeButton("CANCEL", null);
        dialog.show();
    }

    public final void refreshNotificationCount() {
        // Skipped while a count request is outstanding, or while an admin session is active and
        // not yet expired.
        if (notificationFetchInProgress || (adminSessionActive && System.currentTimeMillis() < adminSessionExpiry)) return;
        String token = prefs.getString("walletSessionToken");
        if (TextUtils.isEmpty(token)) {
            // Without a token there is nothing to ask the server, so the badge is cleared rather
            // than left showing an old count.
            notificationCount = 0;
            updateNotificationBadge();
            return;
        }
        // Set before the request so that repeat calls, such as onCreateOptionsMenu followed by
        // onResume, return early; showGuestState also clears it.
        notificationFetchInProgress = true;
        ApiClient.fetchNotifications(1, 0L, new MainActivityResponseHandler(this, 1), token, "");
    }

    public final void refreshBalance(boolean forceReload){
        // A forced call bypasses the in-progress guard, so onResume or the refresh menu item can
        // send a second request while one is still outstanding.
        if (balanceRefreshInProgress && !forceReload) return;

        // A forced refresh always performs a real wallet lookup; otherwise the
        // cached values are shown until adminSessionExpiry has passed.
        if (!forceReload && adminSessionActive && System.currentTimeMillis() < adminSessionExpiry) {
            // Example: adminSessionActive true and expiry 30 seconds ahead with forceReload false
            // paints the cached mainBalance and snapshot and sends no request.
            reloadCachedBalance();
            loadCachedProfile();
            return;
        }

        String token = prefs.getString("walletSessionToken");
        if (TextUtils.isEmpty(token)) {
            // A missing token means guest mode, even though isSignedIn had passed when onResume
            // called this method.
            guestMode = true;
            showGuestState();
            return;
        }

        balanceRefreshInProgress = true;
        ApiClient.fetchWalletProfile(token, new MainActivityResponseHandler(this, 0));
    }

    public final void updateBalanceVisibility(){
        // The guest mask ignores balanceVisible and balanceDisplay, so the eye toggle cannot
        // reveal anything until sign-in.
        if (guestMode) {
            if (balanceText != null) balanceText.setText("TZS ••••••••");
            if (balanceVisibilityToggle != null) {
                balanceVisibilityToggle.setImageResource(R.drawable.ic_eye_closed);
                balanceVisibilityToggle.setContentDescription("Sign in to view wallet balance");
            }
            return;
        }
        if (balanceText != null) {
            // The signed-in mask uses asterisks, which keeps it distinct from the guest mask text.
            balanceText.setText(balanceVisible ? balanceDisplay : "TZS ********");
        }
        if (balanceVisibilityToggle != null) {
            balanceVisibilityToggle.setImageResource(
                balanceVisible ? R.drawable.ic_eye_open : R.drawable.ic_eye_closed
            );
            balanceVisibilityToggle.setContentDescription(
                balanceVisible ? "Hide wallet balance" : "Show wallet balance"
            );
        }
    }

    public final void loadCachedProfile(){
        // Guests never see the investment line, and without the summary view there is nothing to
        // paint.
        if (guestMode || investmentSummaryText == null) return;
        try {
            String existing = prefs.getString("walletProfileSnapshotV183");
            if(!TextUtils.isEmpty(existing)) {
                org.json.JSONObject p = new org.json.JSONObject(existing);
                String storedUserId = prefs.getString("userId");
                String expectedUserId = storedUserId == null ? "" : storedUserId.trim();
                // optString falls back to "" when the key is missing, so both IDs end up as
                // trimmed, non-null strings.
                String rawSnapshotUserId = p.optString("userId", "");
                String snapshotUserId = rawSnapshotUserId == null ? "" : rawSnapshotUserId.trim();
                // Never paint a snapshot that belongs to another account.
                if (!TextUtils.isEmpty(expectedUserId) && !TextUtils.isEmpty(snapshotUserId)
                    && !expectedUserId.equals(snapshotUserId)) return;
                // Example: stored "u1" with snapshot "u2" is skipped; if either ID is empty the
                // snapshot is applied anyway.
                applyProfileSummary(p);
            }
        } catch (Exception ignored) {
            // Cached profile is cosmetic; an unreadable snapshot is skipped.
        }
    }

    public final void applyProfileSummary(org.json.JSONObject p){
        // Total value = mainBalance + investmentLockedBalance, unless the backend
        // supplies totalWalletValue explicitly.
        long locked = Math.max(0,p.optLong("investmentLockedBalance",0));
        String mainBalance = p.optString("mainBalance", "0");
        long rounded;
        if (!TextUtils.isEmpty(mainBalance)) {
            try {
                // Example: mainBalance "12,500.6" with investmentLockedBalance 30000 rounds to
                // 12501; the total is 42501, shown as "Invested: TZS 30,000 • Total: TZS 42,501".
                rounded = Math.round(Double.parseDouble(mainBalance.replace(",", "").trim()));
            } catch (Exception e) {
                rounded = 0L;
            }
        } else {
            rounded = 0L;
        }
        long live = Math.max(0, rounded);
        // An explicit totalWalletValue wins but is still clamped at 0; the computed sum is used
        // only as optLong's fallback when that value cannot be read as a number.
        long totalValue = p.has("totalWalletValue")
            ? Math.max(0,p.optLong("totalWalletValue",live+locked))
            : live+locked;
        // Any one signal marks the user as an investor; for example, a locked balance of 1 shows
        // the summary even if every investment flag is false.
        boolean isInvestor=p.optBoolean("isInvestor",false)
            || p.optBoolean("hasActiveInvestment",false)
            || p.optInt("activeInvestmentCount",0)>0
            || locked>0;
        int weekendHoldCount = Math.max(0,p.optInt("investmentWeekendHoldCount",0));

        if (investmentSummaryText != null) {
            investmentSummaryText.setText(
                "Invested: TZS " + formatAmount(String.valueOf(locked))
                    + " • Total: TZS " + formatAmount(String.valueOf(totalValue))
            );
            // A positive weekend-hold count switches the summary to an alternate text color
            // instead of white.
            investmentSummaryText.setTextColor(weekendHoldCount > 0
                ? 0xFF86EFAC
                : Color.WHITE);
            // The button and the summary are shown or hidden together, so they always agree.
            investmentSummaryText.setVisibility(isInvestor ? View.VISIBLE : View.GONE);
        }

        if (myInvestmentsButton != null) {
            myInvestmentsButton.setVisibility(isInvestor ? View.VISIBLE : View.GONE);
        }
    }

    /** Opens sign-in and passes the one main-menu action that should resume after authentication. */
    public final void openSignIn(String postAuthAction) {
        Intent intent = new Intent(this, SignInActivity.class);
        // Only "MESSAGES", in any case, keeps the Messages destination; every other action,
        // including "" and "ADMIN", returns to MAIN_ACCOUNT.
        String destination = "MESSAGES".equalsIgnoreCase(postAuthAction)
            ? "MESSAGES"
            : "MAIN_ACCOUNT";
        intent.putExtra("postAuthDestination", destination);
        // An empty action adds no extra, so SignInActivity receives only the destination.
        if (!TextUtils.isEmpty(postAuthAction)) {
            intent.putExtra("postAuthAction", postAuthAction);
        }
        startActivity(intent);
    }

    /** Central sign-in gate for all creator-facing entry points and account actions. */
    public final void requireSignIn(Runnable action, String postAuthAction) {
        if (!isSignedIn()) {
            // Sets guestMode on both branches, so calling this gate also brings the flag in line
            // with the stored session.
            guestMode = true;
            openSignIn(postAuthAction);
            return;
        }
        guestMode = false;
        // The action runs right away on the calling thread; nothing is queued.
        action.run();
    }

    public final void setBalanceText(String rawBalance){
        // Example: "1500" gives "TZS 1,500"; null or "" gives "TZS 0".
        balanceDisplay = "TZS " + formatAmount(TextUtils.isEmpty(rawBalance) ? "0" : rawBalance);
        updateBalanceVisibility();
    }

    public final void reloadCachedBalance() {
        // In guest mode the cached balance is never painted; the guest view is reapplied instead.
        if (guestMode) {
            showGuestState();
            return;
        }
        String bal = prefs.getString("mainBalance");
        setBalanceText(TextUtils.isEmpty(bal) ? "0" : bal);
        loadCachedProfile();
    }

    public final void updateNotificationBadge() {
        // The badge exists only after onCreateOptionsMenu has built it, so earlier calls do
        // nothing.
        if (notificationBadge == null) return;

        if (notificationCount <= 0) {
            notificationBadge.setText("");
            notificationBadge.setVisibility(View.GONE);
            return;
        }

        // Counts above 99 are capped in the label; for example, 150 shows "99+" and 7 shows "7".
        String label = notificationCount > 99 ? "99+" : String.valueOf(notificationCount);
        notificationBadge.setText(label);
        notificationBadge.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_main);

        // prefs must exist before isSignedIn is called on the next lines, or every launch would
        // read as signed out.
        prefs       = new SessionStore2(getApplicationContext(), 0);
        // Loaded from BalancePrivacy so the eye-toggle choice persists across launches.
        balanceVisible = BalancePrivacy.isBalanceVisible(this);
        guestMode = !isSignedIn();
        String action;
        if (getIntent() == null) {
            action = "";
        } else {
            String extra = getIntent().getStringExtra("postAuthAction");
            // A missing intent or missing extra both become "", which later means there is no
            // action to resume.
            action = extra == null ? "" : extra.trim();
        }
        postAuthAction = action;

        welcomeText = findViewById(R.id.textWelcome);
        balanceText = findViewById(R.id.balance_account);
        investmentSummaryText = findViewById(R.id.textInvestmentSummary);
        balanceVisibilityToggle = findViewById(R.id.balanceVisibilityToggle);

        adminControlsButton = findViewById(R.id.btnAdminControls);
        myInvestmentsButton = findViewById(R.id.btnMyInvestments);

        guestAuthPanel = findViewById(R.id.guestAuthPanel);
        guestSignUpButton = findViewById(R.id.btnGuestSignUp);
        guestLoginButton = findViewById(R.id.btnGuestLogin);
        // Styled here even for signed-in users, so the buttons are ready if showGuestState reveals
        // the panel later.
        styleGuestButton(guestSignUpButton, R.drawable.ic_guest_signup_futuristic);
        styleGuestButton(guestLoginButton, R.drawable.ic_guest_login_futuristic);

        View root = findViewById(R.id.main);
        if (root != null) {
            ViewSupport.setOnApplyWindowInsetsListener(
                root,
                new CompositeCallbacks(3)
            );
        }

        String name  = prefs.getString("name");
        String balance = prefs.getString("mainBalance");

        // Painted from cached prefs first, so the screen shows the last known values before any
        // network refresh finishes.
        welcomeText.setText(!TextUtils.isEmpty(name) ?
            "Hello, " + NameUtil.displayName(name) : "Hello, NOVAPAY User");
        setBalanceText(!TextUtils.isEmpty(balance) ? balance : "0");

        if (adminControlsButton != null) {
            // The admin button appears only for a signed-in account whose cached isAdmin flag is
            // true.
            adminControlsButton.setVisibility(guestMode || !prefs.getBoolean("isAdmin") ? View.GONE : View.VISIBLE);
        }

        if (myInvestmentsButton != null) {
            // Investment views start hidden; the loadCachedProfile call just below reveals them
            // only if a matching snapshot marks the user as an investor.
            myInvestmentsButton.setVisibility(View.GONE);
        }

        if (investmentSummaryText != null) {
            investmentSummaryText.setVisibility(View.GONE);
        }

        loadCachedProfile();

        if (guestAuthPanel != null) {
            guestAuthPanel.setVisibility(guestMode ? View.VISIBLE : View.GONE);
        }

        final View payWithMalipoButton = findViewById(R.id.btnPayWithMalipo);
        final View merchantDeveloperButton = findViewById(R.id.btnMerchantDeveloper);
        final View universalCheckoutButton = findViewById(R.id.btnUniversalCheckout);
        final View forYouButton = findViewById(R.id.btnForYouNow);
        final View marketplaceButton = findViewById(R.id.btnMarketplaceNow);
        final View liveButton = findViewById(R.id.btnLiveNow);
        final View radioButton = findViewById(R.id.btnRadioNow);
        final View educationButton = findViewById(R.id.btnEducationNow);
        final View generalVideosButton = findViewById(R.id.btnGeneralVideosNow);
        final View manageContentsButton = findViewById(R.id.btnManageContentsNow);
        final View tpayWakalaButton = findViewById(R.id.btnTpayWakala);
        final Button profileButton  = findViewById(R.id.btnProfile);
        final Button contactButton  = findViewById(R.id.btnContact);
        final Button walletPinSecurityButton = findViewById(R.id.btnWalletPinSecurity);
        final Button myInvestmentsView = findViewById(R.id.btnMyInvestments);
        final View verifyReceiptButton = findViewById(R.id.btnVerifyReceipt);
        final View myDisputesButton = findViewById(R.id.btnMyDisputes);
        final View sendNavButton = findViewById(R.id.navSend);
        final View depositNavButton = findViewById(R.id.navDeposit);
        final View transactionsNavButton = findViewById(R.id.navTransactions);
        final View vouchersNavButton = findViewById(R.id.navVouchers);
        final View withdrawNavButton = findViewById(R.id.navWithdraw);

        // Every listener below is the same MenuClickListener class bound to this activity with its
        // own integer; together with the notification action view's 21, the integers cover 0
        // through 26 once each.
        if (guestLoginButton != null) guestLoginButton.setOnClickListener(
            new MenuClickListener(this, 22));
        if (guestSignUpButton != null) guestSignUpButton.setOnClickListener(
            new MenuClickListener(this, 6));

        if (balanceVisibilityToggle != null) {
            balanceVisibilityToggle.setOnClickListener(
                new MenuClickListener(this, 13)
            );
        }
        if (payWithMalipoButton != null) payWithMalipoButton.setOnClickListener(
            new MenuClickListener(this, 14));
        if (merchantDeveloperButton != null) merchantDeveloperButton.setOnClickListener(
            new MenuClickListener(this, 15));
        if (universalCheckoutButton != null) universalCheckoutButton.setOnClickListener(
            new MenuClickListener(this, 16));
        if (forYouButton != null) forYouButton.setOnClickListener(
            new MenuClickListener(this, 17));
        if (marketplaceButton != null) marketplaceButton.setOnClickListener(
            new MenuClickListener(this, 18));
        if (liveButton != null) liveButton.setOnClickListener(
            new MenuClickListener(this, 19));
        if (radioButton != null) radioButton.setOnClickListener(
            new MenuClickListener(this, 20));
        if (educationButton != null) educationButton.setOnClickListener(
            new MenuClickListener(this, 23));
        if (generalVideosButton != null) generalVideosButton.setOnClickListener(
            new MenuClickListener(this, 24));
        if (manageContentsButton != null) manageContentsButton.setOnClickListener(
            new MenuClickListener(this, 25));
        if (tpayWakalaButton != null) tpayWakalaButton.setOnClickListener(
            new MenuClickListener(this, 26));
        if (myDisputesButton != null) myDisputesButton.setOnClickListener(
            new MenuClickListener(this, 0)
        );
        if (verifyReceiptButton != null) verifyReceiptButton.setOnClickListener(
            new MenuClickListener(this, 1)
        );
        if (profileButton != null) profileButton.setOnClickListener(
            new MenuClickListener(this, 2));
        if (contactButton != null) contactButton.setOnClickListener(
            new MenuClickListener(this, 3));
        if (myInvestmentsView != null) myInvestmentsView.setOnClickListener(
            new MenuClickListener(this, 4));
        if (walletPinSecurityButton != null) walletPinSecurityButton.setOnClickListener(
            new MenuClickListener(this, 5));
        if (adminControlsButton != null) {
            adminControlsButton.setOnClickListener(
                new MenuClickListener(this, 7)
            );
        }
        if (sendNavButton != null) {
            sendNavButton.setOnClickListener(
                new MenuClickListener(this, 8)
            );
        }
        if (depositNavButton != null) {
            depositNavButton.setOnClickListener(
                new MenuClickListener(this, 9)
            );
        }
        if (transactionsNavButton != null) {
            transactionsNavButton.setOnClickListener(
                new MenuClickListener(this, 10)
            );
        }
        if (vouchersNavButton != null) {
            vouchersNavButton.setOnClickListener(
                new MenuClickListener(this, 11)
            );
        }
        if (withdrawNavButton != null) {
            withdrawNavButton.setOnClickListener(
                new MenuClickListener(this, 12)
            );
        }

        if (guestMode) {
            // Guests return here, which skips the permission request and push-token registration
            // below.
            showGuestState();
            return;
        }

        // Ask for notification permission on Android 13+ while it is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }

        String token = prefs.getString("walletSessionToken");
        // Without a session token there is nothing to pair the push token with, so registration is
        // skipped.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Fetch the push token and hand it over together with the wallet session token.
        FirebaseMessaging messaging;
        // The instance is fetched while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(FirebaseAppHolder.getInstance());
        }
        Task<String> pushTokenTask;
        // When this check is true, the task fails at once with an IllegalStateException, and the
        // success listener below never runs.
        if (messaging.d.e()) {
            pushTokenTask = Tasks.forException(new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
        } else {
            TaskCompletionSource<String> source = new TaskCompletionSource<>();
            // The token the messaging service holds is handed over on its own executor.
            messaging.g.execute(() -> source.setResult(messaging.d()));
            pushTokenTask = source.getTask();
        }
        // The listener receives the wallet session token captured here, so a later token change
        // does not affect this registration.
        pushTokenTask.addOnSuccessListener(new SuccessListeners(7, this, token));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem logout = menu.findItem(R.id.logout);
        // In guest mode the logout item becomes the entry point to sign-in; logOutItemClicked
        // checks guestMode to match.
        if (logout != null && guestMode) {
            logout.setTitle("Sign In / Register");
        }

        MenuItem admins = menu.findItem(R.id.admins);
        if (admins != null) {
            // The admins item is hidden for guests; openAdminArea still checks sign-in itself when
            // reached another way.
            admins.setVisible(!guestMode);
        }

        // invalidateOptionsMenu causes this method to run again, so the action view and
        // notificationBadge are rebuilt each time and the field always points at the current
        // badge.
        notificationItem = menu.findItem(R.id.notificationItem);
        if (notificationItem != null) {
            int actionSize = dpToPx(54);
            int actionHeight = dpToPx(48);
            FrameLayout actionView = new FrameLayout(this);
            actionView.setLayoutParams(new FrameLayout.LayoutParams(actionSize, actionHeight));
            actionView.setClickable(true);
            actionView.setFocusable(true);
            actionView.setContentDescription("Notifications");

            ImageView iconView = new ImageView(this);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(dpToPx(28), dpToPx(28));
            iconParams.gravity = Gravity.CENTER;
            iconView.setLayoutParams(iconParams);
            iconView.setImageDrawable(ResourceHelper.getDrawable(this, R.drawable.ic_notifications));
            iconView.setColorFilter(Color.WHITE);
            iconView.setContentDescription("Notifications");

            notificationBadge = new TextView(this);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                dpToPx(19)
            );
            badgeParams.gravity = Gravity.TOP | Gravity.END;
            badgeParams.setMargins(0, dpToPx(3), dpToPx(2), 0);
            notificationBadge.setLayoutParams(badgeParams);
            notificationBadge.setMinWidth(dpToPx(19));
            notificationBadge.setPadding(dpToPx(4), 0, dpToPx(4), 0);
            notificationBadge.setGravity(Gravity.CENTER);
            notificationBadge.setTextColor(Color.WHITE);
            notificationBadge.setTextSize(9f);
            notificationBadge.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            GradientDrawable badgeBackground = new GradientDrawable();
            badgeBackground.setShape(GradientDrawable.RECTANGLE);
            badgeBackground.setColor(Color.parseColor("#FF334E"));
            badgeBackground.setCornerRadius(dpToPx(20));
            badgeBackground.setStroke(dpToPx(2), Color.WHITE);
            notificationBadge.setBackground(badgeBackground);
            // Starts hidden; updateNotificationBadge below shows it only for a positive count.
            notificationBadge.setVisibility(View.GONE);

            actionView.addView(iconView);
            actionView.addView(notificationBadge);
            actionView.setOnClickListener(
                new MenuClickListener(this, 21)
            );
            notificationItem.setActionView(actionView);
        }

        updateNotificationBadge();

        // Asks for a fresh count whenever the menu is built; the in-progress flag absorbs overlap
        // with onResume.
        refreshNotificationCount();
        return true;
    }

    @Override
    public final void onResume(){
        super.onResume();
        // Re-read on resume, because showGuestState sets balanceVisible to false and the saved
        // choice must be restored for signed-in users.
        balanceVisible = BalancePrivacy.isBalanceVisible(this);
        updateBalanceVisibility();

        // Re-check sign-in state on every resume, not just onCreate — covers
        // the guest → sign-in → return-to-this-screen path.
        guestMode = !isSignedIn();
        if (guestMode) {
            showGuestState();
            refreshScheduled = false;
            // Cancels any pending periodic refresh, because guests have no wallet to refresh.
            mainHandler.removeCallbacks(refreshRunnable);
            return;
        }

        // Force a fresh wallet snapshot whenever Home becomes foreground.
        refreshBalance(true);
        refreshNotificationCount();

        // Background refresh every minute.
        refreshScheduled = true;
        // Removing before posting keeps at most one pending refresh from this path, even after
        // repeated resumes.
        mainHandler.removeCallbacks(refreshRunnable);
        mainHandler.postDelayed(refreshRunnable, 60000L);
    }

    @Override
    public final void onPause() {
        refreshScheduled = false;
        // Cancelled before super.onPause so no refresh fires while another screen is in front.
        mainHandler.removeCallbacks(refreshRunnable);
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        refreshScheduled = false;
        mainHandler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    public void logOutItemClicked(android.view.MenuItem item){
        if (guestMode) {
            // An empty action means SignInActivity gets no postAuthAction extra and returns to
            // MAIN_ACCOUNT.
            openSignIn("");
            return;
        }

        DialogBuilder dialog = new DialogBuilder(this).setTitle("Sign out securely?");
        dialog.params.message = "You are about to sign out from this device. Your wallet and creator sessions will be closed, while all your data stays safe in NOVAPAY.";
        dialog.setNegativeButton("CANCEL", null);
        // Sign-out happens only through the positive button's handler; CANCEL closes the dialog
        // and changes nothing.
        dialog.setPositiveButton("SIGN OUT", new DialogClickHandler(this, 10));
        dialog.show();
    }

    public void profileItemClicked(android.view.MenuItem item){
        // "PROFILE" is the action passed to sign-in when the user is not signed in; otherwise the
        // task runs immediately.
        requireSignIn(new MainActivityTask(this, 0), "PROFILE");
    }

    public void contactUsClicked(android.view.MenuItem item) {
        // Contact opens without a sign-in check, so guests can reach it.
        ActivityLauncher.open(this, ContactUsActivity.class);
    }

    public void promoItemClicked(android.view.MenuItem item){
        // Messages have no guest version, so they are gated here.
        if (!isSignedIn()) {
            openSignIn("MESSAGES");
            return;
        }
        ActivityLauncher.open(this, MessagesActivity.class);
    }

    public void tWakalaItemClicked(android.view.MenuItem item){
        // Shows a notice only; nothing is opened.
        Toast.makeText(this, "NOVAPAY WakalaThis feature is temporarily unavailable.", Toast.LENGTH_LONG).show();
    }

    public void refreshBalanceMenuClicked(android.view.MenuItem item) {
        if (guestMode) {
            // No point re-fetching for a guest — there's nothing to refresh.
            openSignIn("");
            return;
        }
        // Zeroing the expiry first makes both this forced refresh and any later ones skip the
        // cached admin window.
        adminSessionExpiry = 0L;
        refreshBalance(true);
        if (!adminSessionActive) {
            // The notification count is refreshed only when no admin session is active, and the
            // toast wording below follows the same flag.
            refreshNotificationCount();
        }
        Toast.makeText(
            this,
            adminSessionActive
                ? "Trying to reconnect to the secure wallet backend..."
                : "Refreshing wallet securely...",
            Toast.LENGTH_SHORT
        ).show();
    }

    public void adminItemClicked(android.view.MenuItem item) {
        // Shares openAdminArea's sign-in, admin-check and admin-session handling with the admin
        // button.
        openAdminArea();
    }
}
