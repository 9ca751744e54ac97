/*
 * Drives the app's push handling under Robolectric. receive builds a message bundle and hands it
 * to a newly set up MessagingService. shown reads what the notification manager holds, and
 * tapTarget unwraps the intent a notification's tap would send. Accounts, sign-in and chats come
 * from the in-process backend through TestSupport and WalletChat. The token test reads the stored
 * user document from MemoryStore. The chat test signs in the recipient after the sender, so the
 * push arrives on the account the message was sent to.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import tellalin.malipo.activities.NotificationActivity;
import tellalin.malipo.activities.PeerChatActivity;
import tellalin.malipo.activities.RadioComingSoonActivity;
import tellalin.malipo.backend.WalletChat;
import tellalin.malipo.firebase.MessagingService;
import unnamed.ChatBootstrap;
import unnamed.PushMessage;

/** Push messages: the notification each shows and where its tap leads, the chat sync a chat message starts, the stored push token. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Arguments pair up as key then value: ("title", "A", "body", "B") gives two string entries,
     * and an odd count reads past the end of the array. Each call sets up a new service instance,
     * so only the app's stored state carries over from one message to the next.
     */
    static void receive(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.setupService(MessagingService.class).onMessageReceived(new PushMessage(bundle));
    }

    /**
     * Reads everything currently posted, from Robolectric's shadow of the system
     * NotificationManager.
     */
    static List<Notification> shown() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getAllNotifications();
    }

    /**
     * The intent saved inside the notification's content PendingIntent: the screen a tap would
     * open, with its extras.
     */
    static Intent tapTarget(Notification notification) {
        return Shadows.shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void chatMessageShowsNotificationOpeningTheConversationAndCachesItsMessages() throws Exception {
        TestSupport.newAccount("Asha Push", "push.asha@example.com", "0745600001", "secret-pass", "0");
        TestSupport.newAccount("Musa Push", "push.musa@example.com", "0745600002", "secret-pass", "0");
        String musaToken = TestSupport.signIn("push.musa@example.com", "secret-pass");
        String conversationId = WalletChat.sendMessage(new JSONObject().put("sessionToken", musaToken)
                .put("recipientNumbers", new JSONArray().put("0745600001")).put("message", "Tukutane saa nane")).getString("conversationId");
        TestSupport.signIn("push.asha@example.com", "secret-pass");
        // Sets the last schedule time a full MIN_INTERVAL_MS before zero, so a sync started now
        // counts as at least that interval after the previous one.
        ChatBootstrap.lastScheduledAt = -ChatBootstrap.MIN_INTERVAL_MS;

        // A chat push with referenceType PEER_CHAT and the conversation id. The notification must
        // show its title and body and open that conversation.
        receive("title", "Musa Push", "body", "Tukutane saa nane", "referenceType", "PEER_CHAT", "referenceId", conversationId, "notificationId", "N1");
        Notification notification = shown().get(0);
        assertEquals("Musa Push", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tukutane saa nane", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent target = tapTarget(notification);
        assertEquals(PeerChatActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(conversationId, target.getStringExtra("conversationId"));

        // Polls for up to half a minute until some value in the peer chat cache contains the
        // message text.
        assertTrue(Screens.await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("tellalin_peer_chat_cache_v2", 0)
                .getAll().values().stream().anyMatch(cached -> String.valueOf(cached).contains("Tukutane saa nane"))));
    }

    @Test
    public void notificationPartWinsRepeatedIdReplacesAndOtherMessagesOpenNotifications() throws Exception {
        // Carries both data fields (title, body) and notification-part fields (gcm.n.*). The
        // asserts below show that the notification part is the one displayed.
        receive("title", "Data title", "body", "Data body", "gcm.n.title", "Payment received", "gcm.n.body", "TZS 5,000 received.",
                "notificationId", "N7", "type", "PAYMENT");
        // Reuses notificationId N7 with new text. The count of 1 and the TZS 6,000 body show that
        // the second notification replaces the first instead of adding a new one.
        receive("gcm.n.title", "Payment received", "gcm.n.body", "TZS 6,000 received.", "notificationId", "N7");
        assertEquals(1, shown().size());
        Notification notification = shown().get(0);
        assertEquals("Payment received", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("TZS 6,000 received.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(NotificationActivity.class.getName(), tapTarget(notification).getComponent().getClassName());
        assertEquals("N7", tapTarget(notification).getStringExtra("notificationId"));

        // Has no title or body of its own. Its referenceId reaches the tap target as the pageId
        // extra.
        receive("type", "RADIO_LIVE", "referenceId", "RADIO1", "notificationId", "N8");
        // Two notifications are shown now, so the radio one is picked by its pageId extra rather
        // than by position.
        Notification radio = shown().stream().filter(n -> "RADIO1".equals(tapTarget(n).getStringExtra("pageId"))).findFirst().get();
        assertEquals(RadioComingSoonActivity.class.getName(), tapTarget(radio).getComponent().getClassName());
        // With no title in the message, the notification falls back to a fixed title.
        assertEquals("Acme Pay", radio.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void newPushTokenIsStoredAndHandedToTheSignedInAccount() throws Exception {
        String userId = TestSupport.newAccount("Token Holder", "push.token@example.com", "0745600003", "secret-pass", "0");
        TestSupport.signIn("push.token@example.com", "secret-pass");
        // The token arrives without any message. settle lets the save to the signed-in account
        // finish before both copies are checked.
        Robolectric.setupService(MessagingService.class).onNewToken("fcm-token-42");
        TestSupport.settle();
        assertEquals("fcm-token-42", RuntimeEnvironment.getApplication().getSharedPreferences("chatAppPreference", 0).getString("fcmToken", ""));
        assertEquals("fcm-token-42", MemoryStore.get("all_users/" + userId).get("fcmToken"));
    }
}
