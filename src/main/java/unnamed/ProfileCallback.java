/*
 * Handles server responses for a ProfileActivity, with kind selecting which request the result
 * belongs to: 0 for loading the profile, 1 for a cash-out request, and any other value for a
 * profile update. Every branch clears the activity's loading state first. A successful load binds
 * the returned profile and merchant objects to the screen and caches profile fields in the
 * activity's session store. Cash-out and update successes show a confirmation and call
 * loadProfile. Load errors that mention a session, sign-in or authorization sign the user out; all
 * other errors are shown as messages.
 */
package unnamed;

import java.util.Locale;

import org.json.JSONObject;

import tellalin.malipo.activities.ProfileActivity;

public final class ProfileCallback implements ResponseCallback {
    /**
     * Selects the branch in both callbacks: 0 is profile load, 1 is cash-out, and any other value
     * is profile update.
     */
    public final int kind;
    public final ProfileActivity activity;

    public ProfileCallback(ProfileActivity profileActivity, int i) {
        this.kind = i;
        this.activity = profileActivity;
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        int i = this.kind;
        ProfileActivity profileActivity = this.activity;
        switch (i) {
            case 0:
                // The in-flight flag is cleared before parsing, so an incomplete response below
                // still leaves the screen idle.
                profileActivity.isLoadingProfile = false;
                profileActivity.setLoading(false);
                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                // The profile is read from data.profile; a missing data object or a missing
                // profile object both end here with a message and nothing stored.
                JSONObject optJSONObject2 = optJSONObject == null ? null : optJSONObject.optJSONObject("profile");
                if (optJSONObject2 == null) {
                    profileActivity.showMessage("Profile response is incomplete.");
                    return;
                }
                profileActivity.profileJson = optJSONObject2;
                // merchant may be absent, so merchantJson can be null; bindProfile receives it as
                // is.
                profileActivity.merchantJson = optJSONObject.optJSONObject("merchant");
                profileActivity.bindProfile(optJSONObject2, profileActivity.merchantJson);
                JSONObject jSONObject2 = profileActivity.merchantJson;
                SessionStore2 sessionStore = profileActivity.session;
                // Each field is stored as a string with a fallback for a missing key: empty for
                // text fields, "0" for balance and referral counts.
                sessionStore.putString("userId", optJSONObject2.optString("userId", ""));
                sessionStore.putString("name", optJSONObject2.optString("name", ""));
                sessionStore.putString("email", optJSONObject2.optString("email", ""));
                sessionStore.putString("phoneNumber", optJSONObject2.optString("phoneNumber", ""));
                sessionStore.putString("", optJSONObject2.optString("", ""));
                sessionStore.putString("mainBalance", optJSONObject2.optString("mainBalance", "0"));
                sessionStore.putString("image", optJSONObject2.optString("image", ""));
                sessionStore.putString("referralCode", optJSONObject2.optString("referralCode", ""));
                sessionStore.putString("referralEarnings", optJSONObject2.optString("referralEarnings", "0"));
                sessionStore.putString("totalReferralConfirmed", optJSONObject2.optString("totalReferralConfirmed", "0"));
                // The full profile and merchant JSON are also kept as strings; a null merchant is
                // saved as an empty string.
                sessionStore.putString("walletProfileSnapshotV183", optJSONObject2.toString());
                sessionStore.putString("walletMerchantSnapshotV183", jSONObject2 != null ? jSONObject2.toString() : "");
                return;
            case 1:
                int i2 = ProfileActivity.DEFAULT_FLAGS;
                profileActivity.setLoading(false);
                // Cash-out success shows the confirmation, then reloads the profile so the screen
                // shows fresh data.
                profileActivity.showMessage("Cash-out request submitted. Your funds are reserved until administrator approval.");
                profileActivity.loadProfile();
                return;
            default:
                int i3 = ProfileActivity.DEFAULT_FLAGS;
                profileActivity.setLoading(false);
                // Update success clears the password field and leaves edit mode before reloading,
                // so the typed password is not left on screen.
                profileActivity.passwordInput.setText("");
                profileActivity.setEditMode(false);
                profileActivity.showMessage("Profile updated securely.");
                profileActivity.loadProfile();
                return;
        }
    }

    @Override
    public final void onError(String str) {
        String lowerCase;
        int i = this.kind;
        ProfileActivity profileActivity = this.activity;
        switch (i) {
            case 0:
                profileActivity.isLoadingProfile = false;
                profileActivity.setLoading(false);
                // A null error becomes empty text, which matches none of the keywords, so
                // showMessage is then called with the original null.
                if (str == null) {
                    lowerCase = "";
                } else {
                    lowerCase = str.toLowerCase(Locale.US);
                }
                // Case-insensitive match using Locale.US; for example "Session expired" lowers to
                // "session expired", contains "session", and signs the user out instead of showing
                // the text.
                if (!lowerCase.contains("session") && !lowerCase.contains("sign in") && !lowerCase.contains("unauthorized")) {
                    profileActivity.showMessage(str);
                    return;
                } else {
                    profileActivity.signOut();
                    return;
                }
            // Cash-out and update errors never sign out; they only clear loading and show the raw
            // message.
            case 1:
                int i2 = ProfileActivity.DEFAULT_FLAGS;
                profileActivity.setLoading(false);
                profileActivity.showMessage(str);
                return;
            default:
                int i3 = ProfileActivity.DEFAULT_FLAGS;
                profileActivity.setLoading(false);
                profileActivity.showMessage(str);
                return;
        }
    }
}
