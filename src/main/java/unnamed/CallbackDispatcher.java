/*
 * Applies the outcome of one network request to one of several screens, picking the branch by an
 * integer kind that is fixed at construction. Each kind expects target to be a specific activity.
 * Kind 4 instead expects a TextView, and kind 10 expects a holder whose owner is the video player
 * activity. A mismatched pair fails with a ClassCastException at the cast. onSuccess reads the
 * JSON reply through the org.json opt accessors, so missing keys fall back to defaults rather than
 * throwing. It then rebuilds views or writes the session store. onFailure mostly restores controls
 * and shows the message. Any kind outside 0 to 11, negatives included, lands in the
 * withdrawal-history branch.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.ReceiptVerificationActivity;
import tellalin.malipo.activities.SignInActivity;
import tellalin.malipo.activities.SignUpActivity;
import tellalin.malipo.activities.SmartAssistantActivity;
import tellalin.malipo.activities.TPayAgentAdminActivity;
import tellalin.malipo.activities.UniversalCheckoutBuilderActivity;
import tellalin.malipo.activities.UniversalCheckoutResultActivity;
import tellalin.malipo.activities.UniversalCheckoutsActivity;
import tellalin.malipo.activities.UniversalSubscribersActivity;
import tellalin.malipo.activities.UniversalVideoPlayerActivity;
import tellalin.malipo.activities.WalletTopUpActivity;
import tellalin.malipo.activities.WithdrawalHistoryActivity;

/**
 * Delivers an API response to the screen selected by {@code kind}.
 */
public final class CallbackDispatcher implements ResponseCallback {
    
    /**
     * Selects the branch in both onSuccess and onFailure. The same value must match the class of
     * target, because every branch casts target without checking it.
     */
    public final int kind;
    /**
     * Typed as Object, so each branch casts it to the one class that branch expects.
     */
    public final Object target;

    /**
     * The argument order is target first and kind second. Neither value is validated here, so a
     * wrong pairing only shows up when a reply arrives.
     */
    public CallbackDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        // Every case ends in return, so no branch falls through into the next.
        switch (this.kind) {
            case 0: {
                ReceiptVerificationActivity receiptVerificationActivity = (ReceiptVerificationActivity) this.target;
                // The button is re-enabled and its label restored before the data is inspected.
                // This leaves it usable again on both the verified and the not-verified paths.
                receiptVerificationActivity.verifyButton.setEnabled(true);
                receiptVerificationActivity.verifyButton.setText("VERIFY SECURE RECORD");
                JSONObject optJSONObject = jsonObject.optJSONObject("data");
                // A record counts as verified only when data exists and its valid flag is true. A
                // missing flag reads as false and sends the screen to showNotVerified.
                if (optJSONObject != null && optJSONObject.optBoolean("valid", false)) {
                    // Earlier results are removed first, so repeated verifications replace the
                    // rows instead of stacking them.
                    receiptVerificationActivity.resultContainer.removeAllViews();
                    receiptVerificationActivity.resultContainer.setVisibility(View.VISIBLE);
                    receiptVerificationActivity.resultContainer.setBackground(receiptVerificationActivity.createRoundedBackground(Color.rgb(236, 253, 245), 22));
                    receiptVerificationActivity.resultContainer.addView(receiptVerificationActivity.createTextView(15, Color.rgb(6, 95, 70), "\u2713 VERIFIED PAYLINK RECORD", true));
                    // The #,##0.## pattern adds grouping commas and keeps up to two decimals only
                    // when they are nonzero. For example, 1234567.5 shows as TZS 1,234,567.5,
                    // 2000.0 shows as TZS 2,000, and a missing amount shows TZS 0.
                    receiptVerificationActivity.resultContainer.addView(receiptVerificationActivity.createTextView(30, Color.rgb(7, 29, 49), "TZS " + new DecimalFormat("#,##0.##").format(optJSONObject.optDouble("amount", 0.0d)), true), receiptVerificationActivity.createFieldParams(8));
                    String status = optJSONObject.optString("status", "RECORDED");
                    // Underscores become spaces and the result is trimmed, so a value like
                    // PARTIALLY_REFUNDED reads PARTIALLY REFUNDED. When the key is absent, the
                    // default RECORDED is shown.
                    receiptVerificationActivity.addDetailRow("Status", status == null ? "" : status.replace('_', ' ').trim());
                    String type = optJSONObject.optString("type", "PAYLINK TRANSACTION");
                    receiptVerificationActivity.addDetailRow("Type", type == null ? "" : type.replace('_', ' ').trim());
                    // optString without a default yields an empty string for a missing key. These
                    // rows therefore receive empty values rather than null.
                    receiptVerificationActivity.addDetailRow("Receipt", optJSONObject.optString("receiptId"));
                    receiptVerificationActivity.addDetailRow("Transaction", optJSONObject.optString("transactionId"));
                    receiptVerificationActivity.addDetailRow("Payment", optJSONObject.optString("paymentId"));
                    receiptVerificationActivity.addDetailRow("Order", optJSONObject.optString("orderId"));
                    receiptVerificationActivity.addDetailRow("Merchant", optJSONObject.optString("merchantName"));
                    receiptVerificationActivity.addDetailRow("Provider", optJSONObject.optString("providerDisplayName"));
                    receiptVerificationActivity.addDetailRow("Provider reference", optJSONObject.optString("providerReference"));
                    receiptVerificationActivity.addDetailRow("Completed", optJSONObject.optString("completedAt"));
                    // Unlike the rows around it, the refund row is added only when refundedAt
                    // holds a non-empty value.
                    if (!optJSONObject.optString("refundedAt").isEmpty()) {
                        receiptVerificationActivity.addDetailRow("Refunded", optJSONObject.optString("refundedAt"));
                    }
                    receiptVerificationActivity.addDetailRow("Verification code", optJSONObject.optString("verificationCode"));
                    receiptVerificationActivity.resultContainer.addView(receiptVerificationActivity.createTextView(12, Color.rgb(15, 118, 110), "Protected server record • Verification does not depend on a receipt remaining on the user's device.", true), receiptVerificationActivity.createFieldParams(14));
                    return;
                }
                // Reached both when data is absent and when valid is false or missing.
                receiptVerificationActivity.showNotVerified("This record could not be verified.");
                return;
            }
            case 1: {
                SignInActivity signInActivity = (SignInActivity) this.target;
                // Each lookup tolerates a missing data object by falling back to null for the
                // profile or to an empty string for the tokens.
                JSONObject optJSONObject2 = jsonObject.optJSONObject("data");
                JSONObject optJSONObject3 = optJSONObject2 == null ? null : optJSONObject2.optJSONObject("profile");
                String str = "";
                String optString = optJSONObject2 == null ? str : optJSONObject2.optString("sessionToken", str);
                String optString2 = optJSONObject2 == null ? str : optJSONObject2.optString("firebaseCustomToken", str);
                // An incomplete reply stops loading and writes nothing to sessionStore, so no
                // partial sign-in is recorded.
                if (optJSONObject3 == null || TextUtils.isEmpty(optString)) {
                    signInActivity.setLoading(false);
                    signInActivity.showMessage("Sign-in response was incomplete. Please try again.");
                } else {
                    // Profile fields are copied into sessionStore one key at a time. mainBalance
                    // defaults to the string 0, and every other missing field is stored as an
                    // empty string.
                    signInActivity.sessionStore.putBoolean("isSignedIn", true);
                    signInActivity.sessionStore.putString("walletSessionToken", optString);
                    signInActivity.sessionStore.putString("userId", optJSONObject3.optString("userId", str));
                    signInActivity.sessionStore.putString("name", optJSONObject3.optString("name", str));
                    signInActivity.sessionStore.putString("phoneNumber", optJSONObject3.optString("phoneNumber", str));
                    signInActivity.sessionStore.putString("mainBalance", optJSONObject3.optString("mainBalance", "0"));
                    signInActivity.sessionStore.putString("image", optJSONObject3.optString("image", str));
                    signInActivity.sessionStore.putString("titi4tatiNumber", optJSONObject3.optString("titi4tatiNumber", str));
                    signInActivity.sessionStore.putString("email", optJSONObject3.optString("email", str));
                    signInActivity.sessionStore.putString("referralCode", optJSONObject3.optString("referralCode", str));
                    signInActivity.sessionStore.putString("referredBy", optJSONObject3.optString("referredBy", str));
                    String role = optJSONObject3.optString("role", str);
                    // Super-admin comes from either the explicit flag or a role of SUPER_ADMIN in
                    // any letter case. Admin comes from its own flag, from super-admin, or from
                    // role ADMIN. With both flags false, role super_admin gives isSuperAdmin true
                    // and isAdmin true, while role Admin gives isAdmin true and isSuperAdmin
                    // false.
                    boolean z2 = optJSONObject3.optBoolean("isSuperAdmin", false) || "SUPER_ADMIN".equalsIgnoreCase(role);
                    signInActivity.sessionStore.putBoolean("isAdmin", (optJSONObject3.optBoolean("isAdmin", false) || z2) || "ADMIN".equalsIgnoreCase(role));
                    signInActivity.sessionStore.putBoolean("isSuperAdmin", z2);
                    // On this path no Firebase sign-in is attempted at all, and the user continues
                    // straight into the app.
                    if (NetworkUtils.isOnFreeWifi(signInActivity)) {
                        signInActivity.setLoading(false);
                        signInActivity.showMessage("PAYLINK free services are ready on this Wi-Fi.");
                        SignInActivity.continueToApp(signInActivity, signInActivity.getIntent());
                    } else {
                        // Start a single Firebase sign-in with the custom token when none is active yet
                        if (!TextUtils.isEmpty(optString2) && SessionRecovery.isFirebaseAvailable(signInActivity.getApplicationContext())
                                && FirebaseAuth.getInstance().getCurrentUser() == null && SessionRecovery.firebaseSignInStarted.compareAndSet(false, true)) {
                            // compareAndSet comes last in the condition chain. The shared flag is
                            // therefore only claimed once the token, availability and current-user
                            // checks have all passed. The flag is not reset anywhere in this
                            // method.
                            FirebaseAuth.getInstance().signInWithCustomToken(optString2).addOnSuccessListener(new SuccessListener(3)).addOnFailureListener(new FailureListener(1));
                        }
                        // Navigation does not wait for the Firebase result. continueToApp runs
                        // immediately, and the attached listeners receive the outcome separately.
                        signInActivity.setLoading(false);
                        SignInActivity.continueToApp(signInActivity, signInActivity.getIntent());
                    }
                }
                return;
            }
            case 2: {
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                JSONObject optJSONObject4 = jsonObject.optJSONObject("data");
                JSONObject optJSONObject5 = optJSONObject4 == null ? null : optJSONObject4.optJSONObject("profile");
                String str2 = "";
                String optString3 = optJSONObject4 == null ? str2 : optJSONObject4.optString("sessionToken", str2);
                String optString4 = optJSONObject4 == null ? str2 : optJSONObject4.optString("firebaseCustomToken", str2);
                // Unlike sign-in, an incomplete reply here closes the screen with finish() after
                // the message, instead of leaving it open for another attempt.
                if (optJSONObject5 == null || TextUtils.isEmpty(optString3)) {
                    signUpActivity.setLoading(false);
                    signUpActivity.showMessage("Account was created but the secure wallet session was incomplete. Please sign in.");
                    signUpActivity.finish();
                    return;
                }
                // The wallet_register_retry preferences are cleared only after a complete reply.
                // Saved retry data therefore survives any incomplete or failed registration.
                signUpActivity.getSharedPreferences("wallet_register_retry", 0).edit().clear().apply();
                // Writes the same session keys as sign-in, but this path writes no isAdmin or
                // isSuperAdmin flags.
                signUpActivity.sessionStore.putBoolean("isSignedIn", true);
                signUpActivity.sessionStore.putString("walletSessionToken", optString3);
                signUpActivity.sessionStore.putString("userId", optJSONObject5.optString("userId", str2));
                signUpActivity.sessionStore.putString("name", optJSONObject5.optString("name", str2));
                signUpActivity.sessionStore.putString("phoneNumber", optJSONObject5.optString("phoneNumber", str2));
                signUpActivity.sessionStore.putString("mainBalance", optJSONObject5.optString("mainBalance", "0"));
                signUpActivity.sessionStore.putString("image", optJSONObject5.optString("image", str2));
                signUpActivity.sessionStore.putString("titi4tatiNumber", optJSONObject5.optString("titi4tatiNumber", str2));
                signUpActivity.sessionStore.putString("email", optJSONObject5.optString("email", str2));
                signUpActivity.sessionStore.putString("referralCode", optJSONObject5.optString("referralCode", str2));
                signUpActivity.sessionStore.putString("referredBy", optJSONObject5.optString("referredBy", str2));
                // Three outcomes follow. On free Wi-Fi the app continues immediately. Without a
                // custom token, it continues after calling SessionRecovery.ensureFirebaseSession.
                // With a token, continuing is left to the listeners on the Firebase sign-in.
                if (NetworkUtils.isOnFreeWifi(signUpActivity)) {
                    // A selected profile image only changes the message text. No upload is started
                    // in this branch.
                    if (signUpActivity.selectedImageUri != null) {
                        signUpActivity.showMessage("Account created. Add your profile photo after activating Internet access.");
                    } else {
                        signUpActivity.showMessage("Account created. PAYLINK free services are ready on this Wi-Fi.");
                    }
                    signUpActivity.continueToApp();
                } else if (TextUtils.isEmpty(optString4)) {
                    // Without a selected image, this path shows no message at all before
                    // continuing.
                    if (signUpActivity.selectedImageUri != null) {
                        signUpActivity.showMessage("Account created. Profile image can be added later.");
                    }
                    SessionRecovery.ensureFirebaseSession(signUpActivity);
                    signUpActivity.continueToApp();
                } else {
                    // continueToApp is not called here. Progress depends on the attached
                    // listeners: the success listener receives this dispatcher, the profile and
                    // the session token, and the failure listener receives this dispatcher.
                    FirebaseAuth.getInstance().signInWithCustomToken(optString4).addOnSuccessListener(new ResultDispatcher(6, this, optJSONObject5, optString3)).addOnFailureListener(new ErrorListener2(this, 12));
                    return;
                }
                return;
            }
            case 3: {
                SmartAssistantActivity smartAssistantActivity = (SmartAssistantActivity) this.target;
                // Results are rebuilt from scratch on every reply.
                smartAssistantActivity.resultsLayout.removeAllViews();
                // A missing data object, a missing items array or an empty array all show the
                // empty message instead of rows.
                JSONArray optJSONArray = jsonObject.optJSONObject("data") == null ? null : jsonObject.optJSONObject("data").optJSONArray("items");
                if (optJSONArray == null || optJSONArray.length() == 0) {
                    smartAssistantActivity.resultsLayout.addView(smartAssistantActivity.createTextView(14, -10193781, "No matching protected products yet.", false));
                    return;
                }
                for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                    JSONObject optJSONObject6 = optJSONArray.optJSONObject(i2);
                    // Each row shows the title, then a line with the price grouped in US style and
                    // the city. Price 1500000 with city Dodoma shows TZS 1,500,000 • Dodoma, and a
                    // missing price shows TZS 0.
                    View itemView = smartAssistantActivity.createItemView(-16283048, optJSONObject6.optString("title") + "\nTZS " + String.format(Locale.US, "%,d", new Object[]{Long.valueOf(optJSONObject6.optLong("price"))}) + " \u2022 " + optJSONObject6.optString("city"));
                    // Each click listener captures its own item object, so a tap acts on the row
                    // that was tapped.
                    itemView.setOnClickListener(new ClickActionRouter(28, this, optJSONObject6));
                    // Rows fill the width (-1 is MATCH_PARENT) with a fixed height of 70 dp,
                    // converted through dp().
                    smartAssistantActivity.resultsLayout.addView(itemView, new LinearLayout.LayoutParams(-1, smartAssistantActivity.dp(70)));
                }
                return;
            }
            case 4: {
                // Here target is a plain TextView. A missing data object leaves its current text
                // unchanged.
                JSONObject optJSONObject7 = jsonObject.optJSONObject("data");
                if (optJSONObject7 != null) {
                    StringBuilder builder = new StringBuilder("TITLE\n");
                    // The helper is given the builder, which already holds the TITLE heading,
                    // along with the title and description keys and the DESCRIPTION heading. The
                    // hashtags and privacy values are then appended, each after a blank line and
                    // without a heading.
                    TextUtils2.appendFields(optJSONObject7, "title", builder, "\n\nDESCRIPTION\n", "description");
                    ((TextView) this.target).setText(builder.append("\n\n").append(optJSONObject7.optString("hashtags")).append("\n\n").append(optJSONObject7.optString("privacy")).toString());
                    return;
                }
                return;
            }
            case 5: {
                TPayAgentAdminActivity tPayAgentAdminActivity = (TPayAgentAdminActivity) this.target;
                // 8 is View.GONE. The progress bar is hidden whether or not any items arrive.
                tPayAgentAdminActivity.progressBar.setVisibility(8);
                // Removes every child after the first four, which are kept. A reload therefore
                // replaces the earlier application cards instead of appending to them.
                while (tPayAgentAdminActivity.contentLayout.getChildCount() > 4) {
                    tPayAgentAdminActivity.contentLayout.removeViewAt(4);
                }
                JSONObject optJSONObject9 = jsonObject.optJSONObject("data");
                JSONArray optJSONArray2 = optJSONObject9 == null ? null : optJSONObject9.optJSONArray("items");
                if (optJSONArray2 == null || optJSONArray2.length() == 0) {
                    tPayAgentAdminActivity.contentLayout.addView(tPayAgentAdminActivity.createTextView(13, -10193781, "No T-Pay applications in this view.", false));
                    return;
                }
                for (int i4 = 0; i4 < optJSONArray2.length(); i4++) {
                    JSONObject optJSONObject8 = optJSONArray2.optJSONObject(i4);
                    // Null entries in the array are skipped and get no card.
                    if (optJSONObject8 != null) {
                        String optString5 = optJSONObject8.optString("applicationId");
                        String optString6 = optJSONObject8.optString("applicantName", "User");
                        String optString7 = optJSONObject8.optString("titi4tatiNumber");
                        String optString8 = optJSONObject8.optString("status", "PENDING");
                        // The agent name falls back to businessName when agentDisplayName is
                        // missing, and to an empty string when both are.
                        String optString9 = optJSONObject8.optString("agentDisplayName", optJSONObject8.optString("businessName"));
                        String optString10 = optJSONObject8.optString("agentCode");
                        String optString11 = optJSONObject8.optString("location");
                        String optString12 = optJSONObject8.optString("region");
                        String optString13 = optJSONObject8.optString("district");
                        String optString14 = optJSONObject8.optString("idNumber");
                        // Each application becomes a vertical card (orientation 1) with padding
                        // and a rounded, outlined background drawn by a GradientDrawable.
                        LinearLayout linearLayout = new LinearLayout(tPayAgentAdminActivity);
                        linearLayout.setOrientation(1);
                        linearLayout.setPadding(tPayAgentAdminActivity.dp(13), tPayAgentAdminActivity.dp(12), tPayAgentAdminActivity.dp(13), tPayAgentAdminActivity.dp(12));
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(-1);
                        gradientDrawable.setCornerRadius((float) tPayAgentAdminActivity.dp(18));
                        gradientDrawable.setStroke(tPayAgentAdminActivity.dp(1), -3418655);
                        linearLayout.setBackground(gradientDrawable);
                        // The heading joins name and status. With both fields missing it reads
                        // User • PENDING.
                        linearLayout.addView(tPayAgentAdminActivity.createTextView(16, -15788246, optString6 + " • " + optString8, true));
                        // The helper receives the card, a bold text view, and the National ID
                        // label. The bold view carries the number, an optional agent code and the
                        // customer-facing name. The returned builder is then extended with the ID,
                        // region, optional district and service point. An empty ID, agent name or
                        // service point shows a dash. An empty agent code or district is left out
                        // together with its label, and an empty region simply shows nothing.
                        linearLayout.addView(tPayAgentAdminActivity.createTextView(12, -10193781, TextUtils2.addViewAndBuilder(linearLayout, tPayAgentAdminActivity.createTextView(12, -15763858, "PAYLINK: " + optString7 + (optString10.isEmpty() ? "" : "\nAgent Code: " + optString10) + "\nCustomer-facing Agent Name: " + (optString9.isEmpty() ? "—" : optString9), true), "National ID: ").append(optString14.isEmpty() ? "—" : optString14).append("\nLocation: ").append(optString12).append(optString13.isEmpty() ? "" : " • " + optString13).append("\nService point: ").append(optString11.isEmpty() ? "—" : optString11).toString(), false));
                        // %.2f%% prints each commission with two decimals and a percent sign, so
                        // 15.0 reads 15.00%. Per-transaction limits default to 1 and 5000000 when
                        // absent. A daily amount or count limit of zero or less, including a
                        // missing one, prints Unlimited. Otherwise amounts get a TZS prefix and
                        // counts print as plain numbers.
                        linearLayout.addView(tPayAgentAdminActivity.createTextView(12, -13418155, String.format(Locale.US, "Commission: Cash-in %.2f%% • Cash-out %.2f%%\nTxn limits: IN %s–%s • OUT %s–%s\nDaily max: IN %s • OUT %s\nDaily count: IN %s • OUT %s", new Object[]{Double.valueOf(15.0d), Double.valueOf(20.0d), TPayAgentAdminActivity.formatAmount(optJSONObject8.optLong("cashInMinTxn", 1)), TPayAgentAdminActivity.formatAmount(optJSONObject8.optLong("cashInMaxTxn", 5000000)), TPayAgentAdminActivity.formatAmount(optJSONObject8.optLong("cashOutMinTxn", 1)), TPayAgentAdminActivity.formatAmount(optJSONObject8.optLong("cashOutMaxTxn", 5000000)), optJSONObject8.optLong("cashInDailyLimit", 0) > 0 ? "TZS " + TPayAgentAdminActivity.formatAmount(optJSONObject8.optLong("cashInDailyLimit", 0)) : "Unlimited", optJSONObject8.optLong("cashOutDailyLimit", 0) > 0 ? "TZS " + TPayAgentAdminActivity.formatAmount(optJSONObject8.optLong("cashOutDailyLimit", 0)) : "Unlimited", optJSONObject8.optLong("cashInDailyCountLimit", 0) > 0 ? String.valueOf(optJSONObject8.optLong("cashInDailyCountLimit", 0)) : "Unlimited", optJSONObject8.optLong("cashOutDailyCountLimit", 0) > 0 ? String.valueOf(optJSONObject8.optLong("cashOutDailyCountLimit", 0)) : "Unlimited"}), true));
                        // The card is tagged with its applicationId only when one is present, and
                        // stays untagged otherwise.
                        if (!optString5.isEmpty()) {
                            linearLayout.setTag(optString5);
                        }
                        LinearLayout linearLayout2;
                        View button;
                        LinearLayout.LayoutParams layoutParams;
                        View button2;
                        // Status matching ignores case. Any status other than PENDING, ACTIVE or
                        // SUSPENDED gets a card with no action buttons.
                        if ("PENDING".equalsIgnoreCase(optString8)) {
                            linearLayout2 = new LinearLayout(tPayAgentAdminActivity);
                            linearLayout2.setOrientation(0);
                            button = tPayAgentAdminActivity.createActionButton(-15763858, "APPROVE & CONFIGURE");
                            button2 = tPayAgentAdminActivity.createActionButton(-4645860, "REJECT");
                            // Both buttons use zero width with weight 1, so they split the row
                            // evenly at 46 dp tall. The second button gets a 6 dp left margin as
                            // the gap between them.
                            linearLayout2.addView(button, new LinearLayout.LayoutParams(0, tPayAgentAdminActivity.dp(46), 1.0f));
                            layoutParams = new LinearLayout.LayoutParams(0, tPayAgentAdminActivity.dp(46), 1.0f);
                            layoutParams.setMargins(tPayAgentAdminActivity.dp(6), 0, 0, 0);
                            linearLayout2.addView(button2, layoutParams);
                            linearLayout.addView(linearLayout2, tPayAgentAdminActivity.createTopMarginParams(8));
                            // The last AgentActionListener argument differs per button. It is 0
                            // and 1 for the approve and reject buttons, 2 and 3 for edit and
                            // suspend, and 4 for reactivate. Each listener also receives the item
                            // it was built for.
                            button.setOnClickListener(new AgentActionListener(tPayAgentAdminActivity, optJSONObject8, 0));
                            button2.setOnClickListener(new AgentActionListener(tPayAgentAdminActivity, optJSONObject8, 1));
                        } else if ("ACTIVE".equalsIgnoreCase(optString8)) {
                            button = tPayAgentAdminActivity.createActionButton(-8635667, "EDIT AGENT CONTROLS");
                            linearLayout.addView(button, tPayAgentAdminActivity.createTopMarginParams(8));
                            button.setOnClickListener(new AgentActionListener(tPayAgentAdminActivity, optJSONObject8, 2));
                            View createActionButton = tPayAgentAdminActivity.createActionButton(-2525434, "SUSPEND AGENT");
                            linearLayout.addView(createActionButton, tPayAgentAdminActivity.createTopMarginParams(6));
                            createActionButton.setOnClickListener(new AgentActionListener(tPayAgentAdminActivity, optJSONObject8, 3));
                        } else if ("SUSPENDED".equalsIgnoreCase(optString8)) {
                            button = tPayAgentAdminActivity.createActionButton(-15763858, "REACTIVATE & CONFIGURE");
                            linearLayout.addView(button, tPayAgentAdminActivity.createTopMarginParams(8));
                            button.setOnClickListener(new AgentActionListener(tPayAgentAdminActivity, optJSONObject8, 4));
                        }
                        // Each card is appended after the kept header children with a 10 dp top
                        // margin.
                        tPayAgentAdminActivity.contentLayout.addView(linearLayout, tPayAgentAdminActivity.createTopMarginParams(10));
                    }
                }
                return;
            }
            case 6: {
                JSONObject optJSONObject10 = jsonObject.optJSONObject("data");
                UniversalCheckoutBuilderActivity universalCheckoutBuilderActivity = (UniversalCheckoutBuilderActivity) this.target;
                // The reply's data is passed on as a JSON string extra named data, or {} when the
                // reply has no data object. The builder screen is then finished, so Back does not
                // return to it.
                universalCheckoutBuilderActivity.startActivity(new Intent(universalCheckoutBuilderActivity, UniversalCheckoutResultActivity.class).putExtra("data", optJSONObject10 == null ? "{}" : optJSONObject10.toString()));
                universalCheckoutBuilderActivity.finish();
                return;
            }
            case 7: {
                UniversalCheckoutsActivity universalCheckoutsActivity = (UniversalCheckoutsActivity) this.target;
                // Rows are appended to checkoutListLayout without clearing it first, so each reply
                // adds to whatever is already listed.
                JSONArray optJSONArray3 = jsonObject.optJSONObject("data").optJSONArray("items");
                if (optJSONArray3 != null) {
                    for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                        String str3;
                        JSONObject optJSONObject11 = optJSONArray3.optJSONObject(i3);
                        // publicUrl goes through NetworkUtils.resolveUrl before it reaches the
                        // open/share listener.
                        String publicUrl = NetworkUtils.resolveUrl(optJSONObject11.optString("publicUrl"));
                        String optString15 = optJSONObject11.optString("title");
                        // A positive fixedAmount prints as raw digits without grouping, such as
                        // TZS 25000. Zero, negative or missing amounts print Custom amount.
                        if (optJSONObject11.optLong("fixedAmount") > 0) {
                            str3 = "TZS " + optJSONObject11.optLong("fixedAmount");
                        } else {
                            str3 = "Custom amount";
                        }
                        TextView textView = new TextView(universalCheckoutsActivity);
                        // The text block holds the title, the type with underscores turned to
                        // spaces, the amount text and the payment count, one per line.
                        textView.setText(DrawableUtils.newBuilder(optString15, "\n").append(optJSONObject11.optString("type").replace('_', ' ')).append("\n").append(str3).append("\nPayments: ").append(optJSONObject11.optInt("paymentCount")).toString());
                        textView.setTextSize(16.0f);
                        textView.setTextColor(-16310991);
                        textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        // This padding is in raw pixels and is not converted through dp().
                        textView.setPadding(15, 18, 15, 18);
                        universalCheckoutsActivity.checkoutListLayout.addView(textView);
                        Button button = new Button(universalCheckoutsActivity);
                        button.setText("OPEN / SHARE");
                        // The final argument differs between the two listeners. Open/share gets
                        // the title and the resolved URL, while the subscribers button gets the
                        // pageId and the title.
                        button.setOnClickListener(new ShareOrOpenClickListener(this, optString15, publicUrl, 0));
                        universalCheckoutsActivity.checkoutListLayout.addView(button);
                        Button button3 = new Button(universalCheckoutsActivity);
                        button3.setText("ACCESS / SUBSCRIBERS");
                        String optString16 = optJSONObject11.optString("pageId");
                        button3.setOnClickListener(new ShareOrOpenClickListener(this, optString16, optString15, 1));
                        universalCheckoutsActivity.checkoutListLayout.addView(button3);
                    }
                    return;
                }
                return;
            }
            case 8: {
                UniversalSubscribersActivity universalSubscribersActivity = (UniversalSubscribersActivity) this.target;
                // As with kind 7, subscribersLayout is not cleared first. The empty message is
                // added when items is missing or empty.
                JSONArray optJSONArray4 = jsonObject.optJSONObject("data").optJSONArray("items");
                if (optJSONArray4 == null || optJSONArray4.length() == 0) {
                    universalSubscribersActivity.subscribersLayout.addView(universalSubscribersActivity.createTextView(15, -10193781, "No paid-access customers yet.", false));
                    return;
                }
                for (int i3 = 0; i3 < optJSONArray4.length(); i3++) {
                    JSONObject optJSONObject12 = optJSONArray4.optJSONObject(i3);
                    StringBuilder builder = new StringBuilder();
                    TextUtils2.appendFields(optJSONObject12, "customerName", builder, "\n", "titi4tatiNumber");
                    // isNull is true for both a JSON null and a missing expiresAt, so either case
                    // prints Never. The access policy has its underscores replaced by spaces.
                    String text = builder.append("\n").append(optJSONObject12.optString("status")).append(" • ").append(optJSONObject12.optString("accessPolicy").replace('_', ' ')).append("\nExpires: ").append(optJSONObject12.isNull("expiresAt") ? "Never" : optJSONObject12.optString("expiresAt")).append("\nRenewals: ").append(optJSONObject12.optInt("renewalCount")).append(" • Uses: ").append(optJSONObject12.optInt("usageCount")).toString();
                    // Only an exact, case-sensitive ACTIVE status gets the first colour. Any other
                    // status, including active in lower case, gets the second.
                    universalSubscribersActivity.subscribersLayout.addView(universalSubscribersActivity.createTextView(15, optJSONObject12.optString("status").equals("ACTIVE") ? -15763858 : -6671342, text, true));
                }
                return;
            }
            case 9: {
                UniversalVideoPlayerActivity universalVideoPlayerActivity = (UniversalVideoPlayerActivity) this.target;
                JSONObject optJSONObject13 = jsonObject.optJSONObject("data");
                // Three checks gate playback: the item must be managed content, its contentType
                // must start with video/, and a storagePath must be present. Each failed check
                // sets its own status text.
                if (optJSONObject13 != null && optJSONObject13.optBoolean("managedContent", false)) {
                    if (optJSONObject13.optString("contentType", "").startsWith("video/")) {
                        String optString18 = optJSONObject13.optString("storagePath");
                        String fileName = optJSONObject13.optString("fileName", "purchased-video.mp4");
                        // Backslash, slash, colon, asterisk, question mark, double quote, angle
                        // brackets, pipe and control characters become underscores, so the name
                        // stays a single file name inside the cache folder. A name that trims to
                        // nothing falls back to purchased-video.mp4.
                        String replaceAll = (fileName == null ? "" : fileName).replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim();
                        if (replaceAll.isEmpty()) {
                            replaceAll = "purchased-video.mp4";
                        }
                        if (TextUtils.isEmpty(optString18)) {
                            universalVideoPlayerActivity.statusText.setText("The paid video file is not ready.");
                            return;
                        }
                        // Videos are cached in a tpay_paid_video folder under the app cache
                        // directory. mkdirs creates it on first use, and its result is not
                        // checked.
                        File file = new File(universalVideoPlayerActivity.getCacheDir(), "tpay_paid_video");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String entitlementId = universalVideoPlayerActivity.entitlementId;
                        // The entitlement id is cleaned with the same character rule. A null id is
                        // treated as empty.
                        String optString17 = (entitlementId != null ? entitlementId : "").replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim();
                        // The cache file name is built by DrawableUtils.join from three parts: the
                        // cleaned entitlement id (or purchased-video.mp4 when that is empty), a
                        // hyphen, and the cleaned file name.
                        universalVideoPlayerActivity.localFile = new File(file, DrawableUtils.join(new StringBuilder(), !optString17.isEmpty() ? optString17 : "purchased-video.mp4", "-", replaceAll));
                        // An existing non-empty cache file is played at once with progress set to
                        // 100, skipping the download. A zero-length leftover file is downloaded
                        // again.
                        if (universalVideoPlayerActivity.localFile.exists() && universalVideoPlayerActivity.localFile.length() > 0) {
                            universalVideoPlayerActivity.progressBar.setProgress(100);
                            universalVideoPlayerActivity.startPlayback(universalVideoPlayerActivity.localFile);
                            return;
                        }
                        universalVideoPlayerActivity.statusText.setText("Preparing protected video for playback... 0%");
                        // The download writes into localFile from the storage path supplied in the
                        // reply. The status text reads 0% before any progress arrives.
                        DownloadTask downloadTask = DownloadManager2.getInstance().getRootReference().child(optString18).downloadToFile(universalVideoPlayerActivity.localFile);
                        ProgressCallback progressCallback = new ProgressCallback(universalVideoPlayerActivity, 3);
                        // Progress and success listeners are added through the task's listener
                        // lists with two null arguments, and the failure listener through
                        // addFailureListener.
                        downloadTask.progressListeners.addListener(null, null, progressCallback);
                        SuccessDispatcher successDispatcher = new SuccessDispatcher(universalVideoPlayerActivity, 13);
                        downloadTask.successListeners.addListener(null, null, successDispatcher);
                        downloadTask.addFailureListener(new ErrorListener2(universalVideoPlayerActivity, 16));
                        return;
                    }
                    universalVideoPlayerActivity.statusText.setText("This purchased item is not a video.");
                    return;
                }
                universalVideoPlayerActivity.statusText.setText("This item is not available in the secure video player.");
                return;
            }
            case 10: {
                // Here target is a holder, and the activity is reached through its owner field.
                UniversalVideoPlayerActivity universalVideoPlayerActivity2 = (UniversalVideoPlayerActivity) ((ActivityHolder4) this.target).owner;
                JSONObject optJSONObject14 = jsonObject.optJSONObject("data");
                JSONObject optJSONObject15 = optJSONObject14 == null ? null : optJSONObject14.optJSONObject("ticker");
                // The ticker is hidden when it is absent, inactive or has an empty message.
                // Clearing extraText makes the next active ticker fail the equality check below,
                // so it is always restarted.
                if (optJSONObject15 == null || !optJSONObject15.optBoolean("active", false) || TextUtils.isEmpty(optJSONObject15.optString("message"))) {
                    universalVideoPlayerActivity2.extraText = "";
                    if (universalVideoPlayerActivity2.marqueeText != null) {
                        universalVideoPlayerActivity2.marqueeText.animate().cancel();
                        universalVideoPlayerActivity2.marqueeText.clearAnimation();
                    }
                    if (universalVideoPlayerActivity2.marqueeContainer != null) {
                        universalVideoPlayerActivity2.marqueeContainer.setVisibility(View.GONE);
                    }
                } else {
                    String tickerId = optJSONObject15.optString("id");
                    String optString19 = optJSONObject15.optString("message");
                    int speedSeconds = optJSONObject15.optInt("speedSeconds", 8);
                    String direction = optJSONObject15.optString("direction", "LTR");
                    // When marqueeText is null nothing is changed, but the poll is still
                    // rescheduled below.
                    if (universalVideoPlayerActivity2.marqueeText != null) {
                        // Speed is clamped to the range 3 to 30 seconds: 1 becomes 3, 45 becomes
                        // 30, and a missing value uses 8.
                        int max = Math.max(3, Math.min(30, speedSeconds));
                        // Any direction other than RTL, compared ignoring case, is treated as LTR.
                        String str4 = "RTL".equalsIgnoreCase(direction) ? "RTL" : "LTR";
                        // The key joins the id, the clamped speed and the direction, for example
                        // t7|8|LTR. It is stored in extraText and compared on the next reply.
                        String str5 = tickerId + "|" + max + "|" + str4;
                        // Restart the ticker only when its content or settings changed, or it is hidden
                        if (!str5.equals(universalVideoPlayerActivity2.extraText) || universalVideoPlayerActivity2.marqueeContainer.getVisibility() != View.VISIBLE) {
                            // The new key and settings are stored before the animation restarts,
                            // so the next identical reply is skipped while the ticker stays
                            // visible.
                            universalVideoPlayerActivity2.extraText = str5;
                            universalVideoPlayerActivity2.marqueeSeconds = max;
                            universalVideoPlayerActivity2.textDirection = str4;
                            // Earlier animations are cancelled before the new text is set. The new
                            // animation is posted to the view's queue rather than started inline.
                            universalVideoPlayerActivity2.marqueeText.clearAnimation();
                            universalVideoPlayerActivity2.marqueeText.animate().cancel();
                            universalVideoPlayerActivity2.marqueeText.setText(optString19);
                            universalVideoPlayerActivity2.marqueeContainer.setVisibility(View.VISIBLE);
                            universalVideoPlayerActivity2.marqueeText.post(new TickerRunnable(universalVideoPlayerActivity2, 0));
                        }
                    }
                }
                // Every success schedules delayedAction again after 3000 ms. The failure branch
                // uses 4000 ms instead.
                universalVideoPlayerActivity2.mainHandler.postDelayed(universalVideoPlayerActivity2.delayedAction, 3000L);
                return;
            }
            case 11: {
                WalletTopUpActivity walletTopUpActivity = (WalletTopUpActivity) this.target;
                // The in-flight flag is cleared first, on success and failure alike.
                walletTopUpActivity.limitsRequestInFlight = false;
                JSONObject optJSONObject16 = jsonObject.optJSONObject("data");
                // applyDepositLimits is called even when data or operationControls is missing, and
                // receives null in that case.
                WalletTopUpActivity.applyDepositLimits(walletTopUpActivity, optJSONObject16 == null ? null : optJSONObject16.optJSONObject("operationControls"));
                JSONObject optJSONObject17 = optJSONObject16 == null ? null : optJSONObject16.optJSONObject("profile");
                if (optJSONObject17 != null) {
                    // The balance is stored and displayed only when a non-empty mainBalance
                    // arrives. Otherwise the stored and shown balance keep their previous values.
                    String balance = optJSONObject17.optString("mainBalance", "");
                    if (!TextUtils.isEmpty(balance)) {
                        walletTopUpActivity.sessionStore.putString("mainBalance", balance);
                        walletTopUpActivity.balanceText.setText("TZS " + WalletTopUpActivity.formatAmountText(balance));
                    }
                }
                return;
            }
            default: {
                WithdrawalHistoryActivity withdrawalHistoryActivity = (WithdrawalHistoryActivity) this.target;
                // The activity's items list is cleared and refilled from data.items. Null entries
                // are skipped, and a missing array leaves the list empty.
                ArrayList historyItems = withdrawalHistoryActivity.items;
                historyItems.clear();
                JSONObject optJSONObject18 = jsonObject.optJSONObject("data");
                JSONArray optJSONArray5 = optJSONObject18 == null ? null : optJSONObject18.optJSONArray("items");
                if (optJSONArray5 != null) {
                    for (int i5 = 0; i5 < optJSONArray5.length(); i5++) {
                        JSONObject optJSONObject19 = optJSONArray5.optJSONObject(i5);
                        if (optJSONObject19 != null) {
                            historyItems.add(optJSONObject19);
                        }
                    }
                }
                // The adapter is notified after the list is refilled, including when the list ends
                // up empty.
                withdrawalHistoryActivity.adapter.notifyDataSetChanged();
                int size = historyItems.size();
                long j = 0;
                int completed = 0;
                int processing = 0;
                int failed = 0;
                // Statuses are upper-cased with Locale.US, and a missing status counts as PENDING.
                // Only COMPLETED items add to the total. FAILED and REVERSED count as failed, and
                // anything else, PENDING included, counts as processing. For example, COMPLETED
                // 5000, completed 2500, REVERSED 1000 and PENDING 700 give TZS 7500 sent, 2
                // completed, 1 processing and 1 failed.
                for (int i = 0; i < size; i++) {
                    JSONObject optJSONObject20 = (JSONObject) historyItems.get(i);
                    String status = optJSONObject20.optString("status", "PENDING").toUpperCase(Locale.US);
                    if ("COMPLETED".equals(status)) {
                        completed++;
                        j += optJSONObject20.optLong("amount", 0);
                    } else if ("FAILED".equals(status) || "REVERSED".equals(status)) {
                        failed++;
                    } else {
                        processing++;
                    }
                }
                // The summary gives the formatted total sent, then the completed, processing and
                // failed counts, then the overall item count.
                StringBuilder builder = new StringBuilder("TZS ");
                builder.append(WithdrawalHistoryActivity.formatAmount(j));
                builder.append(" sent to mobile wallets\n");
                builder.append(completed);
                DrawableUtils.appendCounts(processing, failed, " completed   • ", " processing   • ", builder);
                withdrawalHistoryActivity.summaryText.setText(builder.append(" failed/reversed   • ").append(historyItems.size()).append(" total").toString());
                // 0 is VISIBLE and 8 is GONE. The empty text shows only when no items remain, and
                // the list only when some do.
                int visibility = historyItems.isEmpty() ? 0 : 8;
                withdrawalHistoryActivity.emptyText.setVisibility(visibility);
                withdrawalHistoryActivity.historyRecycler.setVisibility(historyItems.isEmpty() ? 8 : 0);
                return;
            }
        }
    }

    @Override
    public final void onFailure(String str) {
        // Each branch mostly undoes loading state and shows the message. Kinds 10 and 11 show
        // nothing to the user.
        switch (this.kind) {
            case 0: {
                ReceiptVerificationActivity receiptVerificationActivity = (ReceiptVerificationActivity) this.target;
                // Restores the button exactly as onSuccess does, then shows the error through the
                // same not-verified view.
                receiptVerificationActivity.verifyButton.setEnabled(true);
                receiptVerificationActivity.verifyButton.setText("VERIFY SECURE RECORD");
                receiptVerificationActivity.showNotVerified(str);
                return;
            }
            case 1: {
                SignInActivity signInActivity = (SignInActivity) this.target;
                signInActivity.setLoading(false);
                // The offline fallback is considered only when a complete earlier session is
                // already stored, meaning the signed-in flag, session token and user id are all
                // present.
                if (signInActivity.sessionStore.getBoolean("isSignedIn") && !TextUtils.isEmpty(signInActivity.sessionStore.getString("walletSessionToken")) && !TextUtils.isEmpty(signInActivity.sessionStore.getString("userId"))) {
                    // A null message becomes empty and matches none of the phrases. Lower-casing
                    // lets HTTP 503 match http 503.
                    String message = str == null ? "" : str.toLowerCase(Locale.US);
                    // Service outages fall back to the cached account instead of blocking sign-in
                    if (message.contains("temporarily unavailable") || message.contains("secure cloud services")
                            || message.contains("unable to reach") || message.contains("try again shortly")
                            || message.contains("http 404") || message.contains("http 429")
                            || message.contains("http 500") || message.contains("http 502") || message.contains("http 503")
                            || message.contains("http 504")) {
                        // Only these phrases and HTTP codes count as outages. Any other message
                        // falls through and is shown as it is.
                        signInActivity.showMessage("Cloud wallet services are temporarily offline. Opening your cached account safely.");
                        SignInActivity.continueToApp(signInActivity, signInActivity.getIntent());
                        return;
                    }
                }
                // Shown for every other failure, and whenever no complete cached session exists.
                // Loading was already stopped above.
                signInActivity.showMessage(str);
                return;
            }
            case 2: {
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                signUpActivity.setLoading(false);
                // The message is shown and the screen stays open. Nothing is written to the
                // session store.
                signUpActivity.showMessage(str);
                return;
            }
            case 3: {
                SmartAssistantActivity smartAssistantActivity = (SmartAssistantActivity) this.target;
                smartAssistantActivity.resultsLayout.removeAllViews();
                // The error replaces any earlier results in the list.
                smartAssistantActivity.resultsLayout.addView(smartAssistantActivity.createTextView(14, -4645860, str, true));
                return;
            }
            case 4:
                ((TextView) this.target).setText(str);
                return;
            case 5: {
                TPayAgentAdminActivity tPayAgentAdminActivity = (TPayAgentAdminActivity) this.target;
                tPayAgentAdminActivity.progressBar.setVisibility(8);
                // 1 is Toast.LENGTH_LONG. Cards already shown are left in place.
                Toast.makeText(tPayAgentAdminActivity, str, 1).show();
                return;
            }
            case 6: {
                UniversalCheckoutBuilderActivity universalCheckoutBuilderActivity = (UniversalCheckoutBuilderActivity) this.target;
                // Re-enables the create control and hides the progress indicator, so another
                // attempt can be made.
                universalCheckoutBuilderActivity.create.setEnabled(true);
                universalCheckoutBuilderActivity.progress.setVisibility(8);
                Toast.makeText(universalCheckoutBuilderActivity, str, 1).show();
                return;
            }
            case 7:
                // Rows already listed are left in place.
                Toast.makeText((UniversalCheckoutsActivity) this.target, str, 1).show();
                return;
            case 8:
                Toast.makeText((UniversalSubscribersActivity) this.target, str, 1).show();
                return;
            case 9: {
                UniversalVideoPlayerActivity universalVideoPlayerActivity = (UniversalVideoPlayerActivity) this.target;
                // The message is kept in the status text and also shown as a toast.
                universalVideoPlayerActivity.statusText.setText(str);
                Toast.makeText(universalVideoPlayerActivity, str, 1).show();
                return;
            }
            case 10: {
                UniversalVideoPlayerActivity universalVideoPlayerActivity2 = (UniversalVideoPlayerActivity) ((ActivityHolder4) this.target).owner;
                // A failed poll does not hide a running ticker. It only reschedules after 4000 ms,
                // one second later than after a success.
                universalVideoPlayerActivity2.mainHandler.postDelayed(universalVideoPlayerActivity2.delayedAction, 4000L);
                return;
            }
            case 11: {
                WalletTopUpActivity walletTopUpActivity = (WalletTopUpActivity) this.target;
                // Limits and balance keep their previous values.
                walletTopUpActivity.limitsRequestInFlight = false;
                return;
            }
            default: {
                WithdrawalHistoryActivity withdrawalHistoryActivity = (WithdrawalHistoryActivity) this.target;
                // The existing list and its visibility are left unchanged. Only the summary text
                // is replaced.
                withdrawalHistoryActivity.summaryText.setText("Could not load withdrawals.");
                Toast.makeText(withdrawalHistoryActivity, str, 1).show();
                return;
            }
        }
    }
}
