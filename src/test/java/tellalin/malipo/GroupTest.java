package tellalin.malipo;

import static org.junit.Assert.assertEquals;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.SingleGroupActivity;

/** Groups: a message posted to a group through the group screen. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Test
    public void messageSentToGroupIsStoredWithSenderAndInputCleared() throws Exception {
        String userId = TestSupport.newAccount("Zawadi Group", "zawadi@example.com", "0713000001", "zawadi-pass", "0");
        TestSupport.signIn("zawadi@example.com", "zawadi-pass");
        SingleGroupActivity group = Robolectric.buildActivity(SingleGroupActivity.class).setup().get();
        group.groupIdInput.setText("GRP-77");
        group.messageInput.setText("Mkutano ni kesho saa nne");
        group.sendButton.performClick();
        TestSupport.settle();

        Map<String, Object> message = null;
        for (String id : MemoryStore.documentIds("single_group_chats")) {
            if (userId.equals(MemoryStore.get("single_group_chats/" + id).get("userId"))) message = MemoryStore.get("single_group_chats/" + id);
        }
        assertEquals(List.of("GRP-77", "Mkutano ni kesho saa nne", userId, "Zawadi Group"), List.of(message.get("groupId"),
                message.get("userMessage"), message.get("userId"), message.get("messageSenderName")));
        assertEquals("", group.messageInput.getText().toString());
    }

    @Test
    public void messageWithoutTextIsRefusedAndNothingStored() throws Exception {
        TestSupport.startBackend();
        int stored = MemoryStore.documentIds("single_group_chats").size();
        SingleGroupActivity group = Robolectric.buildActivity(SingleGroupActivity.class).setup().get();
        group.groupIdInput.setText("GRP-77");
        group.messageInput.setText("   ");
        group.sendButton.performClick();
        TestSupport.settle();

        assertEquals("Please enter a message", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, MemoryStore.documentIds("single_group_chats").size());
    }
}
