package unnamed;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.MainActivity;

/**
 * kind 7: the push token arrived. It is stored like MessagingService.onNewToken does, and sent to
 * the server for the wallet session read when the screen was created.
 */
public final class SuccessListeners implements OnSuccessListener {
    public final int kind;
    public final MainActivity activity;
    public final String sessionToken;

    public SuccessListeners(int kind, MainActivity activity, String sessionToken) {
        this.kind = kind;
        this.activity = activity;
        this.sessionToken = sessionToken;
    }

    @Override
    public final void onSuccess(Object result) {
        String token = (String) result;
        if (TextUtils.isEmpty(token)) return;
        activity.getApplicationContext().getSharedPreferences(SessionStore2.PREFS_NAME, 0).edit()
                .putString("fcmToken", token).apply();
        if (sessionToken != null && !sessionToken.trim().isEmpty()) {
            ApiClient.updateFcmToken(sessionToken, token, new PresenceCallback(10));
        }
    }
}
