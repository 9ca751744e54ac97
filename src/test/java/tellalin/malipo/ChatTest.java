/*
 * Robolectric tests for the chat screens. Accounts and first messages are made directly through
 * TestSupport and WalletChat. The tests then sign in as one side and drive MessagesActivity and
 * PeerChatActivity through their views. Each screen another one starts is built from the intent it
 * was started with. The checks cover message order and unread counts, search by name, a refused
 * recipient, the redirect to sign-in when signed out, and ChatActivity's following of the messages
 * collection until it is destroyed.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.ChatActivity;
import tellalin.malipo.activities.MessagesActivity;
import tellalin.malipo.activities.PeerChatActivity;
import tellalin.malipo.activities.SignInActivity;
import tellalin.malipo.backend.WalletChat;

/** Chat: a reply in a conversation from the chats list, a new chat with a person found by name, the refusals around it, and the chat room's message list. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void replySentInConversationShowsUnderPeerMessage() throws Exception {
        String neemaId = TestSupport.newAccount("Neema Chat", "neema@example.com", "0712000001", "neema-pass", "0");
        TestSupport.newAccount("Baraka Chat", "baraka@example.com", "0712000002", "baraka-pass", "0");
        String barakaToken = TestSupport.signIn("baraka@example.com", "baraka-pass");
        // The sender posts the first message through the backend, and the conversation id is kept
        // to inspect the stored messages and counters later.
        String conversationId = WalletChat.sendMessage(new JSONObject().put("sessionToken", barakaToken)
                .put("recipientNumbers", new JSONArray().put("0712000001")).put("message", "Habari Neema")).getString("conversationId");
        // Switching to the recipient makes the chats list show the sender's conversation, which is
        // clicked by the sender's name.
        TestSupport.signIn("neema@example.com", "neema-pass");

        MessagesActivity chats = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        TestSupport.settle();
        Screens.click(chats, "Baraka Chat");
        Intent open = Screens.awaitStarted(chats, PeerChatActivity.class);
        PeerChatActivity chat = Robolectric.buildActivity(PeerChatActivity.class, open).setup().get();
        TestSupport.settle();
        chat.messageInput.setText("Salama, karibu");
        chat.sendButton.performClick();
        TestSupport.settle();

        List<String> texts = TestSupport.visibleTexts(chat.messageList);
        // Both texts must be present, with the peer's message above the reply. indexOf gives -1
        // for a missing text, which the first condition rejects.
        assertTrue(texts.toString(), texts.indexOf("Habari Neema") >= 0 && texts.indexOf("Habari Neema") < texts.indexOf("Salama, karibu"));
        // The input is emptied after a successful send.
        assertEquals("", chat.messageInput.getText().toString());
        assertEquals(2, MemoryStore.documentIds("chat_conversations/" + conversationId + "/messages").size());
        // After the recipient has opened the conversation and replied, their unread counter,
        // stored as unread_<user id> on the conversation document, is 0.
        assertEquals(0L, ((Number) MemoryStore.get("chat_conversations/" + conversationId).get("unread_" + neemaId)).longValue());
    }

    @Test
    public void newChatWithPersonFoundByNameDeliversFirstMessage() throws Exception {
        TestSupport.newAccount("Rehema Chat", "rehema.chat@example.com", "0712000021", "rehema-pass", "0");
        String barakaId = TestSupport.newAccount("Baraka Mpya", "baraka.new@example.com", "0712000022", "barakanew-pass", "0");
        TestSupport.signIn("rehema.chat@example.com", "rehema-pass");

        MessagesActivity chats = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        TestSupport.settle();
        // A partial, lower-case name. The match is looked for with Screens.awaitText, and the
        // list's texts make up the failure message.
        chats.searchField.setText("bar");
        assertTrue(TestSupport.visibleTexts(chats.conversationList).toString(), Screens.awaitText(chats, "Baraka Mpya") != null);
        Screens.click(chats, "Baraka Mpya");
        PeerChatActivity chat = Robolectric.buildActivity(PeerChatActivity.class, Screens.awaitStarted(chats, PeerChatActivity.class)).setup().get();
        TestSupport.settle();
        chat.messageInput.setText("Shikamoo Baraka");
        chat.sendButton.performClick();
        TestSupport.settle();

        assertTrue(TestSupport.visibleTexts(chat.messageList).contains("Shikamoo Baraka"));
        // The chat opened from a search result is tied to the found account's id, not only to a
        // number or name.
        assertEquals(barakaId, chat.peerUserId);
    }

    @Test
    public void messageToUnregisteredNumberIsRefusedAndKeptForRetry() throws Exception {
        TestSupport.newAccount("Juma Chat", "juma@example.com", "0712000011", "juma-pass", "0");
        TestSupport.signIn("juma@example.com", "juma-pass");
        PeerChatActivity chat = Robolectric.buildActivity(PeerChatActivity.class,
                new Intent().putExtra("peerTiti4tatiNumber", "0799999999")).setup().get();
        chat.messageInput.setText("Uko wapi?");
        chat.sendButton.performClick();
        TestSupport.settle();

        assertEquals("Recipient not found", ShadowToast.getTextOfLatestToast());
        // On refusal the typed text stays for a retry, and both the send button and isSending are
        // back to idle.
        assertEquals("Uko wapi?", chat.messageInput.getText().toString());
        assertTrue(chat.sendButton.isEnabled() && !chat.isSending);
    }

    @Test
    public void chatsWhenSignedOutOpenSignInThatReturnsToMessages() throws Exception {
        // The backend is started but no one signs in, so the chats screen has no session.
        TestSupport.startBackend();
        MessagesActivity chats = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        Intent signIn = Screens.awaitStarted(chats, SignInActivity.class);
        // The extra tells sign-in where to return afterwards, and the chats screen finishes itself
        // instead of staying under the sign-in screen.
        assertEquals("MESSAGES", signIn.getStringExtra("postAuthDestination"));
        assertTrue(chats.isFinishing());
    }

    @Test
    public void chatRoomFollowsMessagesUntilItIsClosed() throws Exception {
        TestSupport.startBackend();
        // The controller is kept so the room can later be taken through pause, stop and destroy.
        ActivityController<ChatActivity> room = Robolectric.buildActivity(ChatActivity.class).setup();
        // The message is stored after the room is set up, so the count of 1 shows that the room
        // picks up changes as they arrive.
        MemoryStore.set("messages/m1", Map.of("name", "Neema", "message", "Karibu", "timestamp", 1L));
        TestSupport.settle();
        assertEquals(1, room.get().messages.size());

        room.pause().stop().destroy();
        // After destroy a new message no longer reaches the list, which shows the room stops
        // following the collection when it is closed.
        MemoryStore.set("messages/m2", Map.of("name", "Neema", "message", "Habari", "timestamp", 2L));
        TestSupport.settle();
        assertEquals(1, room.get().messages.size());
    }
}
