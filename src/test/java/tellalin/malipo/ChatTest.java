package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tellalin.malipo.activities.MessagesActivity;
import tellalin.malipo.activities.PeerChatActivity;
import tellalin.malipo.backend.WalletChat;

/** Chat: a conversation opened from the chats list, and a reply sent in it. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void replySentInConversationShowsUnderPeerMessage() throws Exception {
        TestSupport.newAccount("Neema Chat", "neema@example.com", "0712000001", "neema-pass", "0");
        TestSupport.newAccount("Baraka Chat", "baraka@example.com", "0712000002", "baraka-pass", "0");
        String barakaToken = TestSupport.signIn("baraka@example.com", "baraka-pass");
        String conversationId = WalletChat.sendMessage(new JSONObject().put("sessionToken", barakaToken)
                .put("recipientNumbers", new JSONArray().put("0712000001")).put("message", "Habari Neema")).getString("conversationId");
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
        assertTrue(texts.toString(), texts.indexOf("Habari Neema") >= 0 && texts.indexOf("Habari Neema") < texts.indexOf("Salama, karibu"));
        assertEquals("", chat.messageInput.getText().toString());
        assertEquals(2, MemoryStore.documentIds("chat_conversations/" + conversationId + "/messages").size());
    }
}
