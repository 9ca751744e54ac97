/*
 * Turns each incoming push message into a notification that opens a screen when tapped, and stores
 * the device's push token locally and, when signed in, on the server. onMessageReceived reduces
 * the message to a string map and picks a title and body. It makes sure the notification channel
 * exists and chooses a target activity from the referenceType and type fields. It then copies the
 * routing fields into the intent and posts the notification under an id taken from notificationId.
 * onNewToken writes into the same chatAppPreference store that it reads walletSessionToken from.
 */
package tellalin.malipo.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;

import tellalin.malipo.R;
import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.NotificationActivity;
import tellalin.malipo.activities.PeerChatActivity;
import tellalin.malipo.activities.RadioComingSoonActivity;

import unnamed.ApiClient;
import unnamed.ChatBootstrap;
import unnamed.CompactMap;
import unnamed.ExpandedTextStyle;
import unnamed.NotificationBuilder;
import unnamed.PresenceCallback;
import unnamed.PushMessage;

public class MessagingService extends FirebaseMessagingService {
    /**
     * Returns fallback when value is null or empty; a value of only spaces counts as present and
     * is returned unchanged.
     */
    public static String firstNonEmpty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {
        // Build the data map once, keeping only string entries that are not reserved keys.
        if (remoteMessage.data == null) {
            BaseBundle bundle = remoteMessage.bundle;
            CompactMap collected = new CompactMap(0);
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Drops keys starting with google. or gcm., plus the from, message_type and
                    // collapse_key entries, so only application fields reach the map; values that
                    // are not strings are skipped too.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        collected.put(key, stringValue);
                    }
                }
            }
            remoteMessage.data = collected;
        }
        // Works on a copy, so the lookups below never touch the cached map.
        HashMap<String, String> data = new HashMap<>(remoteMessage.data);

        // Data fields are the first choice; a non-empty title or body in the notification payload
        // below overrides each one separately.
        String title = firstNonEmpty(data.get("title"), "Acme Pay");
        String body = firstNonEmpty(data.get("body"), "You have a new Acme update.");

        if (remoteMessage.getNotification() != null) {
            if (!TextUtils.isEmpty(remoteMessage.getNotification().title)) {
                title = remoteMessage.getNotification().title;
            }
            if (!TextUtils.isEmpty(remoteMessage.getNotification().body)) {
                body = remoteMessage.getNotification().body;
            }
        }

        NotificationManager manager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Without the notification service nothing is shown and the message is dropped.
        if (manager == null) {
            return;
        }

        // The channel is registered on every message; registering the same id again leaves an
        // existing channel's importance as the user set it, so repeating this call does not reset
        // it.
        NotificationChannel channel = new NotificationChannel(
                "tellalin_wallet_updates",
                "Acme updates",
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription("Wallet, Radio 24, payments and account notifications");
        manager.createNotificationChannel(channel);

        // Missing fields become empty strings, so the comparisons and startsWith calls below never
        // see null.
        String referenceType = firstNonEmpty(data.get("referenceType"), "");
        String referenceId = firstNonEmpty(data.get("referenceId"), "");
        String notificationId = firstNonEmpty(data.get("notificationId"), "");
        String type = firstNonEmpty(data.get("type"), "");
        // Chat bootstrapping runs for any PEER_CHAT message, even one that the routing below sends
        // to another screen.
        if ("PEER_CHAT".equalsIgnoreCase(referenceType) || "PEER_CHAT".equalsIgnoreCase(type)) {
            ChatBootstrap.run(this);
        }

        Intent intent;
        // Branch order decides the target: a message with referenceType RADIO_STUDIO and type
        // PEER_CHAT opens the radio screen, not the chat. The RADIO_ prefix test on type is
        // case-sensitive, unlike the equalsIgnoreCase checks, so a type of radio_live falls
        // through to the later branches.
        if ("RADIO_STUDIO".equalsIgnoreCase(referenceType) || type.startsWith("RADIO_")) {
            intent = new Intent(this, RadioComingSoonActivity.class);
            if (!TextUtils.isEmpty(referenceId)) {
                intent.putExtra("pageId", referenceId);
                intent.putExtra("focusPageId", referenceId);
            }
        } else if ("GENERAL_VIDEO".equalsIgnoreCase(referenceType)) {
            intent = new Intent(this, GeneralVideoFeedActivity.class);
            if (!TextUtils.isEmpty(referenceId)) {
                intent.putExtra("focusPageId", referenceId);
            }
            if ("GENERAL_VIDEO_COMMENT_LIKED".equalsIgnoreCase(type) || "GENERAL_VIDEO_COMMENT_MENTION".equalsIgnoreCase(type) || "GENERAL_VIDEO_COMMENT_REPLY".equalsIgnoreCase(type)) {
                intent.putExtra("openComments", true);
            }
        } else if ("EDUCATION_VIDEO".equalsIgnoreCase(referenceType)) {
            intent = new Intent(this, EducationVideoFeedActivity.class);
            if (!TextUtils.isEmpty(referenceId)) {
                intent.putExtra("focusPageId", referenceId);
            }
            if ("EDUCATION_COMMENT_LIKED".equalsIgnoreCase(type) || "EDUCATION_COMMENT_MENTION".equalsIgnoreCase(type) || "EDUCATION_COMMENT_REPLY".equalsIgnoreCase(type)) {
                intent.putExtra("openComments", true);
            }
        } else if ("EDUCATION_CONTENT".equalsIgnoreCase(referenceType)) {
            intent = new Intent(this, EducationalCenterActivity.class);
            if (!TextUtils.isEmpty(referenceId)) {
                intent.putExtra("focusPageId", referenceId);
            }
            if ("EDUCATION_COMMENT_LIKED".equalsIgnoreCase(type) || "EDUCATION_COMMENT_MENTION".equalsIgnoreCase(type) || "EDUCATION_COMMENT_REPLY".equalsIgnoreCase(type)) {
                intent.putExtra("openComments", true);
            }
        } else if ("PEER_CHAT".equalsIgnoreCase(referenceType) || "PEER_CHAT".equalsIgnoreCase(type)) {
            intent = new Intent(this, PeerChatActivity.class);
            if (!TextUtils.isEmpty(referenceId)) {
                intent.putExtra("conversationId", referenceId);
            }
        } else {
            intent = new Intent(this, NotificationActivity.class);
        }
        // CLEAR_TOP together with SINGLE_TOP reuses a running instance of the target activity
        // instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Each routing field is added only when it is non-empty, so receivers can treat a missing
        // extra as absent.
        if (!TextUtils.isEmpty(notificationId)) {
            intent.putExtra("notificationId", notificationId);
        }
        if (!TextUtils.isEmpty(referenceType)) {
            intent.putExtra("referenceType", referenceType);
        }
        if (!TextUtils.isEmpty(referenceId)) {
            intent.putExtra("referenceId", referenceId);
        }
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("type", type);
        }

        // The request code comes from notificationId, so two messages with the same id share one
        // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the newer ones; without
        // an id, the current time modulo Integer.MAX_VALUE gives a fresh code.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                TextUtils.isEmpty(notificationId) ? (int) (System.currentTimeMillis() % Integer.MAX_VALUE) : Math.abs(notificationId.hashCode()),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationBuilder builder = new NotificationBuilder(this, "tellalin_wallet_updates");
        builder.notification.icon = R.drawable.ic_notifications;
        // Title, collapsed text and expanded text all pass through limitLength; the style receives
        // body a second time for the expanded view.
        builder.title = NotificationBuilder.limitLength(title);
        builder.text = NotificationBuilder.limitLength(body);
        ExpandedTextStyle style = new ExpandedTextStyle(8, false);
        style.text = NotificationBuilder.limitLength(body);
        builder.setStyle(style);
        // High priority
        builder.priority = 1;
        builder.setAutoCancel(true);
        builder.contentIntent = pendingIntent;

        // The id matches the request code, so a repeated notificationId replaces the earlier
        // notification instead of adding a second one.
        manager.notify(
                TextUtils.isEmpty(notificationId) ? (int) (System.currentTimeMillis() % Integer.MAX_VALUE) : Math.abs(notificationId.hashCode()),
                builder.build()
        );
    }

    @Override
    public final void onNewToken(String token) {
        // The new token is saved before any network call, so it is kept even when the user is
        // signed out or the upload fails.
        SharedPreferences preferences =
                getApplicationContext().getSharedPreferences("chatAppPreference", MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fcmToken", token);
        editor.apply();

        String sessionToken = preferences.getString("walletSessionToken", null);

        // The token goes to the server only when a non-blank session token is stored; otherwise it
        // stays only in preferences under fcmToken.
        if (sessionToken != null && !sessionToken.trim().isEmpty()) {
            ApiClient.updateFcmToken(sessionToken, token, new PresenceCallback(10));
        }
    }
}
