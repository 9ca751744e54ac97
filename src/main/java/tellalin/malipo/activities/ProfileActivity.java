/*
 * Shows and refreshes the signed-in user's wallet profile: identity, balance, role, risk and PIN
 * state, referral figures and a merchant card. onCreate binds the views and wires the controls. It
 * then shows a cached or session-built profile at once and asks for fresh data through ApiClient's
 * walletGetProfile call, with a ProfileCallback handling the reply. bindProfile turns a profile
 * JSON and an optional merchant JSON into the screen text and the editor's field values. The
 * isLoadingProfile flag blocks overlapping requests, and a missing session token wipes the session
 * and sends the user to sign-in.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ActionDispatcher;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CompositeCallbacks;
import unnamed.NameUtil;
import unnamed.ProfileCallback;
import unnamed.ProfileClickListener;
import unnamed.ResultContract;
import unnamed.SessionStore2;
import unnamed.TextUtils2;
import unnamed.ThemeHelper;
import unnamed.ViewCompatHelper;

public class ProfileActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Created in onCreate with the application context. The session token, both snapshots and the
     * single stored profile values are all read from it.
     */
    public SessionStore2 session;

    public ImageView profileImage;
    public TextView nameText;
    public TextView walletNumberText;
    public TextView accountBadgeText;
    public TextView balanceText;
    public TextView joinedText;
    public TextView registeredEmailText;
    public TextView registeredPhoneText;
    public TextView roleText;
    public TextView merchantStatusText;
    public TextView riskStatusText;
    public TextView pinStatusText;
    public TextView referralCodeText;
    public TextView referralStatsText;
    public TextView merchantBalanceText;
    public TextView merchantPendingText;
    public TextView merchantReceivedText;
    public TextView merchantCardStatusText;

    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public EditText passwordInput;

    public Button editButton;
    public Button saveButton;
    public Button cancelButton;
    public Button changePhotoButton;
    public Button merchantCashOutButton;
    public View editorLayout;
    public ProgressBar progressBar;

    /**
     * Last profile and merchant data bound to the screen. merchantJson stays null when no merchant
     * account is known, and bindProfile shows that as not enrolled.
     */
    public JSONObject profileJson;
    public JSONObject merchantJson;

    /**
     * Set to true when a profile request starts. loadProfile returns early while it is set, so
     * repeated refresh taps or resumes do not start a second request.
     */
    public boolean isLoadingProfile;
    /**
     * Starts true because onCreate already calls loadProfile and Android calls onResume right
     * after onCreate. The first resume only clears this flag; later resumes, such as returning
     * from another screen, reload the profile.
     */
    public boolean skipNextRefresh = true;

    public Uri selectedPhotoUri;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. The dispatcher receives this activity and the code 16.
     */
    public final ActivityResultLauncher pickImageLauncher =
            registerForActivityResult(new ActionDispatcher(this, 16), new ResultContract(1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);

        setContentView(R.layout.activity_profile);

        session = new SessionStore2(getApplicationContext(), 0);

        // Must run before setupListeners, setEditMode and loadCachedProfile, because all three
        // read the view fields it fills.
        bindViews();

        View main = findViewById(R.id.main);

        ViewCompatHelper.setOnApplyWindowInsetsListener(main, new CompositeCallbacks(21));

        setupListeners();
        setEditMode(false);
        // Binds the cached profile first so the screen has content immediately, then requests
        // fresh data from the server.
        loadCachedProfile();
        loadProfile();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (skipNextRefresh) {
            skipNextRefresh = false;
            return;
        }

        loadProfile();
    }

    /**
     * Fills every view field by id. A missing id in activity_profile leaves a null field, and the
     * later setText and listener calls would throw NullPointerException.
     */
    private void bindViews() {
        profileImage = findViewById(R.id.imageProfilePic);

        nameText = findViewById(R.id.textProfileName);
        walletNumberText = findViewById(R.id.textWalletNumber);
        accountBadgeText = findViewById(R.id.textAccountBadge);
        balanceText = findViewById(R.id.textProfileBalance);
        joinedText = findViewById(R.id.textJoined);
        registeredEmailText = findViewById(R.id.textRegisteredEmail);
        registeredPhoneText = findViewById(R.id.textRegisteredPhone);
        roleText = findViewById(R.id.textRole);
        merchantStatusText = findViewById(R.id.textMerchantStatus);
        riskStatusText = findViewById(R.id.textRiskStatus);
        pinStatusText = findViewById(R.id.textPinStatus);
        referralCodeText = findViewById(R.id.textReferralCode);
        referralStatsText = findViewById(R.id.textReferralStats);
        merchantBalanceText = findViewById(R.id.textProfileMerchantBalance);
        merchantPendingText = findViewById(R.id.textProfileMerchantPending);
        merchantReceivedText = findViewById(R.id.textProfileMerchantTotalReceived);
        merchantCardStatusText = findViewById(R.id.textProfileMerchantCardStatus);
        merchantCashOutButton = findViewById(R.id.buttonProfileMerchantCashOut);

        nameInput = findViewById(R.id.inputProfileName);
        emailInput = findViewById(R.id.inputProfileEmail);
        phoneInput = findViewById(R.id.inputProfilePhone);
        passwordInput = findViewById(R.id.inputProfilePassword);
        // Email and phone are shown for reference only: they are disabled, unfocusable and dimmed
        // to 72% opacity. Only the name and password inputs accept typing in the editor.
        emailInput.setEnabled(false);
        emailInput.setFocusable(false);
        emailInput.setAlpha(0.72f);
        phoneInput.setEnabled(false);
        phoneInput.setFocusable(false);
        phoneInput.setAlpha(0.72f);

        editButton = findViewById(R.id.buttonEditProfile);
        saveButton = findViewById(R.id.buttonSaveProfile);
        cancelButton = findViewById(R.id.buttonCancelProfile);
        changePhotoButton = findViewById(R.id.buttonChangePhoto);

        editorLayout = findViewById(R.id.layoutProfileEditor);
        progressBar = findViewById(R.id.progressProfile);
    }

    /**
     * Every control gets a ProfileClickListener bound to this activity with its own integer code.
     * Codes 0 through 11 are each used exactly once.
     */
    private void setupListeners() {
        findViewById(R.id.buttonBackProfile).setOnClickListener(new ProfileClickListener(this, 0));
        editButton.setOnClickListener(new ProfileClickListener(this, 5));
        cancelButton.setOnClickListener(new ProfileClickListener(this, 6));
        saveButton.setOnClickListener(new ProfileClickListener(this, 7));
        changePhotoButton.setOnClickListener(new ProfileClickListener(this, 8));
        profileImage.setOnClickListener(new ProfileClickListener(this, 9));
        findViewById(R.id.buttonProfileHistory).setOnClickListener(new ProfileClickListener(this, 10));
        findViewById(R.id.buttonProfilePin).setOnClickListener(new ProfileClickListener(this, 11));
        findViewById(R.id.buttonProfilePassword).setOnClickListener(new ProfileClickListener(this, 1));
        findViewById(R.id.buttonProfileMerchant).setOnClickListener(new ProfileClickListener(this, 2));
        findViewById(R.id.buttonProfileRefresh).setOnClickListener(new ProfileClickListener(this, 3));
        merchantCashOutButton.setOnClickListener(new ProfileClickListener(this, 4));
    }

    // Shows the cached snapshot of the signed-in user, or a profile built from stored session values.
    private void loadCachedProfile() {
        // Malformed JSON in either snapshot throws and falls through to the fallback block. If
        // only the merchant snapshot fails, profileJson has already been replaced, but nothing is
        // bound by this path.
        try {
            String cached = session.get("walletProfileSnapshotV183");
            String cachedMerchant = session.get("walletMerchantSnapshotV183");

            if (!TextUtils.isEmpty(cached)) {
                JSONObject data = new JSONObject(cached);
                String localUid = getStoredValue("userId");
                String cachedUid = data.optString("userId", "");

                // With no local userId the snapshot is accepted as is. Otherwise the snapshot's
                // userId must match: a local u1 and a cached u2 skip to the fallback, so another
                // account's data is not shown.
                if (TextUtils.isEmpty(localUid) || localUid.equals(cachedUid)) {
                    profileJson = data;
                    merchantJson = TextUtils.isEmpty(cachedMerchant)
                            ? null
                            : new JSONObject(cachedMerchant);
                    bindProfile(profileJson, merchantJson);
                    return;
                }
            }
        } catch (Exception ignored) {
        }

        // Builds a profile from the single session values. Every key is present because
        // getStoredValue turns missing values into empty strings, and the balance and referral
        // figures default to "0".
        try {
            JSONObject fallback = new JSONObject();
            fallback.put("userId", getStoredValue("userId"));
            fallback.put("name", getStoredValue("name"));
            fallback.put("email", getStoredValue("email"));
            fallback.put("phoneNumber", getStoredValue("phoneNumber"));
            fallback.put("titi4tatiNumber", getStoredValue("titi4tatiNumber"));
            String cachedBalance = session.get("mainBalance");
            fallback.put("mainBalance", TextUtils.isEmpty(cachedBalance) ? "0" : cachedBalance);
            fallback.put("image", getStoredValue("image"));
            fallback.put("referralCode", getStoredValue("referralCode"));
            String cachedReferralAmount = session.get("referralEarnings");
            fallback.put("referralEarnings", TextUtils.isEmpty(cachedReferralAmount) ? "0" : cachedReferralAmount);
            String cachedReferralConfirmed = session.get("totalReferralConfirmed");
            fallback.put("totalReferralConfirmed", TextUtils.isEmpty(cachedReferralConfirmed) ? "0" : cachedReferralConfirmed);

            // Binds the fallback only when a name or wallet number is stored. With neither,
            // nothing is bound and the views keep their layout text.
            if (!TextUtils.isEmpty(fallback.optString("name", ""))
                    || !TextUtils.isEmpty(fallback.optString("titi4tatiNumber", ""))) {
                profileJson = fallback;
                merchantJson = null;
                bindProfile(profileJson, merchantJson);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Strips commas, parses the value as a double and reformats it with grouping and at most two
     * decimals in the default locale. For example, "1,500" gives 1,500, "1234.567" gives 1,234.57
     * and "1234.5" gives 1,234.5. Unparseable text comes back unchanged, and null or empty input
     * gives "0", because the exception path tests for empty.
     */
    public static String formatAmount(String value) {
        try {
            return new DecimalFormat("#,##0.##").format(Double.parseDouble(value.replace(",", "")));
        } catch (Exception e) {
            return TextUtils.isEmpty(value) ? "0" : value;
        }
    }

    /**
     * Runs the guard and the token check before any UI change, so only one profile request is in
     * flight at a time.
     */
    public final void loadProfile() {
        if (isLoadingProfile) {
            return;
        }

        // With no session token there is no usable session, so the user is signed out instead of
        // seeing a request error.
        String sessionToken = session.get("walletSessionToken");
        if (TextUtils.isEmpty(sessionToken)) {
            signOut();
            return;
        }

        // Sets the flag and spinner before the request is built. The same ProfileCallback goes to
        // both the request builder and the invoke call, and when buildSessionRequest returns null,
        // nothing is sent from here.
        isLoadingProfile = true;
        setLoading(true);

        ProfileCallback callback = new ProfileCallback(this, 0);
        JSONObject data = ApiClient.buildSessionRequest(sessionToken, callback);
        if (data == null) {
            return;
        }

        ApiClient.invokeFunction("walletGetProfile", data, callback);
    }

    /**
     * Reads every value through opt getters with fallbacks, so missing keys show defaults instead
     * of throwing. data must be non-null; merchantAccount may be null.
     */
    public final void bindProfile(JSONObject data, JSONObject merchantAccount) {
        String name = data.optString("name", "TELLALIN User");
        String walletNumber = data.optString("titi4tatiNumber", "Not assigned");
        String email = data.optString("email", "").trim();
        String phone = data.optString("phoneNumber", "").trim();
        // optString uses its fallback only when role is absent, so a present but empty role is
        // caught by the next check. Both paths give ADMIN when isAdmin is true and WALLET USER
        // otherwise.
        String role = data.optString(
                "role",
                data.optBoolean("isAdmin", false)
                        ? "ADMIN"
                        : "WALLET USER"
        );
        role = TextUtils.isEmpty(role)
                ? (data.optBoolean("isAdmin", false) ? "ADMIN" : "WALLET USER")
                : role;

        nameText.setText(NameUtil.orDefault(name, "TELLALIN User"));
        walletNumberText.setText(walletNumber);
        balanceText.setText("TZS " + formatAmount(data.optString("mainBalance", "0")));
        // A null merchant account drives the not-enrolled texts in both merchant blocks below and
        // the apply label on the cash-out button.
        if (merchantAccount == null) {
            merchantStatusText.setText("Not enrolled");
        } else {
            StringBuilder statusBuilder = new StringBuilder();
            TextUtils2.appendOptString(merchantAccount, "displayName", "Merchant", statusBuilder, " • ");
            // Status falls back to PENDING here but to ACTIVE on the merchant card below, so an
            // account with no status reads differently in the two places.
            merchantStatusText.setText(
                    statusBuilder
                            .append(merchantAccount.optString("status", "PENDING"))
                            .toString()
            );
        }
        if (merchantAccount == null) {
            merchantBalanceText.setText("TZS 0.00");
            merchantPendingText.setText("Pending settlement: TZS 0.00");
            merchantReceivedText.setText("Total received: TZS 0.00");
            merchantCardStatusText.setText("Apply for a merchant account to collect payments using links, QR and APIs.");
            merchantCashOutButton.setText("APPLY FOR MERCHANT");
        } else {
            merchantBalanceText.setText(
                    "TZS " + formatAmount(merchantAccount.optString("availableBalance", "0"))
            );
            merchantPendingText.setText(
                    "Pending settlement: TZS "
                            + formatAmount(merchantAccount.optString("pendingBalance", "0"))
            );
            merchantReceivedText.setText(
                    "Total received: TZS "
                            + formatAmount(merchantAccount.optString("totalReceived", "0"))
            );
            StringBuilder cardBuilder = new StringBuilder();
            TextUtils2.appendOptString(merchantAccount, "displayName", "Merchant", cardBuilder, " • ");
            merchantCardStatusText.setText(
                    cardBuilder
                            .append(merchantAccount.optString("status", "ACTIVE"))
                            .toString()
            );
            merchantCashOutButton.setText("CASH OUT TO TELLALIN WALLET");
        }
        // Admin takes precedence over merchant, which takes precedence over the plain wallet
        // badge. An admin with a merchant account still shows ADMINISTRATOR.
        accountBadgeText.setText(
                data.optBoolean("isAdmin", false)
                        ? "ADMINISTRATOR"
                        : merchantAccount != null
                        ? "VERIFIED MERCHANT"
                        : "SECURE WALLET"
        );
        // Locale.US keeps the uppercasing independent of the device language, for example avoiding
        // the Turkish dotted capital I.
        roleText.setText(role.toUpperCase(Locale.US));
        StringBuilder riskBuilder = new StringBuilder();
        TextUtils2.appendOptString(data, "riskLevel", "LOW", riskBuilder, " / ");
        riskStatusText.setText(
                riskBuilder
                        .append(data.optString("riskStatus", "CLEAR"))
                        .toString()
        );
        pinStatusText.setText(
                data.optBoolean("walletPinSet", false)
                        ? "Wallet PIN active"
                        : "Wallet PIN not set"
        );
        registeredEmailText.setText(TextUtils.isEmpty(email) ? "Not provided" : email);
        registeredPhoneText.setText(TextUtils.isEmpty(phone) ? "Not provided" : phone);
        // An absent, zero or negative timestamp shows the unavailable text. Otherwise the date is
        // formatted in the device locale with a 12-hour clock.
        long registeredAtMillis = data.optLong("registeredAtMillis", 0L);
        joinedText.setText(
                registeredAtMillis > 0
                        ? new SimpleDateFormat("dd MMM yyyy • hh:mm a", Locale.getDefault())
                        .format(new Date(registeredAtMillis))
                        : "Registration date unavailable"
        );
        referralCodeText.setText(data.optString("referralCode", "—"));
        StringBuilder referralBuilder = new StringBuilder("Referrals ");
        TextUtils2.appendOptString(data, "totalReferralConfirmed", "0", referralBuilder, "  •  Earnings TZS ");
        referralStatsText.setText(
                referralBuilder
                        .append(formatAmount(data.optString("referralEarnings", "0")))
                        .toString()
        );

        // Editor fields are reset on every bind. A bind that arrives during editing overwrites the
        // typed name, and the password field is always cleared. When the name is absent, the input
        // receives the placeholder name.
        nameInput.setText(name);
        emailInput.setText(data.optString("email", ""));
        phoneInput.setText(data.optString("phoneNumber", ""));
        passwordInput.setText("");

        String image = data.optString("image", "");

        if (TextUtils.isEmpty(image)) {
            profileImage.setImageResource(R.drawable.ic_person);
        } else if (image.startsWith("http")
                || image.startsWith("gs://")) {
            Glide.with(this)
                    .load(image)
                    .placeholder(R.drawable.ic_person)
                    .error(R.drawable.ic_person)
                    .circleCrop()
                    .into(profileImage);
        } else {
            try {
                // Invalid Base64 throws IllegalArgumentException, and undecodable bytes give a
                // null bitmap; both end on the placeholder. A decoded bitmap is shown without the
                // circular crop.
                byte[] bytes = Base64.decode(image, Base64.DEFAULT);
                Bitmap bitmap =
                        BitmapFactory.decodeByteArray(
                                bytes,
                                0,
                                bytes.length
                        );

                if (bitmap != null) {
                    profileImage.setImageBitmap(bitmap);
                } else {
                    profileImage.setImageResource(R.drawable.ic_person);
                }
            } catch (Exception e) {
                profileImage.setImageResource(R.drawable.ic_person);
            }
        }
    }

    /**
     * Wipes the local session and the Firebase sign-in, then starts SignInActivity with NEW_TASK
     * and CLEAR_TASK. That removes the existing task, including this screen, so Back cannot return
     * here.
     */
    public final void signOut() {
        session.clear();
        FirebaseAuth.getInstance().signOut();

        Intent intent =
                new Intent(
                        this,
                        SignInActivity.class
                );
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        startActivity(intent);
        finish();
    }

    /**
     * Maps a missing value to an empty string, so the userId comparison and the fallback JSON
     * never see null.
     */
    public final String getStoredValue(String key) {
        String value = session.get(key);
        return value == null ? "" : value;
    }

    /**
     * Disables only the save, edit and photo buttons during loading. Cancel, back and the other
     * actions stay usable.
     */
    public final void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        saveButton.setEnabled(!loading);
        editButton.setEnabled(!loading);
        changePhotoButton.setEnabled(!loading);
    }

    /**
     * Toggles the editor and the edit button together, so exactly one of them is visible.
     */
    public final void setEditMode(boolean enabled) {
        editorLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        editButton.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces a null or empty message with a generic failure text, so the user still sees
     * something.
     */
    public final void showMessage(String message) {
        Toast.makeText(
                this,
                TextUtils.isEmpty(message)
                        ? "Request could not be completed."
                        : message,
                Toast.LENGTH_LONG
        ).show();
    }

}
