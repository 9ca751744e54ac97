/*
 * Covers the group and community screens with Robolectric and the in-memory store. The group
 * screen must list each created group as its name and description. A group message must be stored
 * in single_group_chats with the sender's id and display name, and the input must then be cleared;
 * a blank message is refused. A community created by one account must be joined by a second
 * account before OPEN leads to its detail screen, where a post appears.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;
import java.util.Map;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.CommunitiesActivity;
import tellalin.malipo.activities.CommunityDetailActivity;
import tellalin.malipo.activities.MagroupActivity;
import tellalin.malipo.activities.SingleGroupActivity;

/** Groups and communities: groups created and listed, a group message, and a community a member joins before opening and posting in it. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Test
    public void groupsCreatedOnGroupScreenAreListedWithDescriptions() throws Exception {
        TestSupport.newAccount("Juma Group", "juma@example.com", "0713000011", "juma-pass", "0");
        TestSupport.signIn("juma@example.com", "juma-pass");
        MagroupActivity screen = Robolectric.buildActivity(MagroupActivity.class).setup().get();
        // Both groups are submitted from the same screen. Settle runs after each submit so the
        // first group is handled before the second is typed.
        for (String[] group : new String[][] {{"Wavuvi Mwanza", "Samaki wa ziwa"}, {"Walimu Dodoma", "Mitaala mipya"}}) {
            screen.groupNameInput.setText(group[0]);
            screen.groupDescriptionInput.setText(group[1]);
            screen.submitButton.performClick();
            TestSupport.settle();
        }
        // Each row reads name, newline, description. The rows are compared as a set, so their
        // order does not matter.
        assertEquals(Set.of("Wavuvi Mwanza\nSamaki wa ziwa", "Walimu Dodoma\nMitaala mipya"),
                new HashSet<>(TestSupport.visibleTexts(screen.groupListView)));
    }

    @Test
    public void messageSentToGroupIsStoredWithSenderAndInputCleared() throws Exception {
        String userId = TestSupport.newAccount("Zawadi Group", "zawadi@example.com", "0713000001", "zawadi-pass", "0");
        TestSupport.signIn("zawadi@example.com", "zawadi-pass");
        SingleGroupActivity group = Robolectric.buildActivity(SingleGroupActivity.class).setup().get();
        group.groupIdInput.setText("GRP-77");
        group.messageInput.setText("Mkutano ni kesho saa nne");
        group.sendButton.performClick();
        TestSupport.settle();

        // Scans every chat document for the one sent by this user. If none matches, message stays
        // null and the next assertion throws.
        Map<String, Object> message = null;
        for (String id : MemoryStore.documentIds("single_group_chats")) {
            if (userId.equals(MemoryStore.get("single_group_chats/" + id).get("userId"))) message = MemoryStore.get("single_group_chats/" + id);
        }
        // messageSenderName is the full name given to newAccount. groupId is the text typed into
        // the group id field.
        assertEquals(List.of("GRP-77", "Mkutano ni kesho saa nne", userId, "Zawadi Group"), List.of(message.get("groupId"),
                message.get("userMessage"), message.get("userId"), message.get("messageSenderName")));
        assertEquals("", group.messageInput.getText().toString());
    }

    @Test
    public void messageWithoutTextIsRefusedAndNothingStored() throws Exception {
        // No account signs in here; only the backend is started. The store's count is taken first,
        // so the later check is relative to what already exists.
        TestSupport.startBackend();
        int stored = MemoryStore.documentIds("single_group_chats").size();
        SingleGroupActivity group = Robolectric.buildActivity(SingleGroupActivity.class).setup().get();
        group.groupIdInput.setText("GRP-77");
        // Text made only of spaces is refused just like an empty message.
        group.messageInput.setText("   ");
        group.sendButton.performClick();
        TestSupport.settle();

        assertEquals("Please enter a message", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, MemoryStore.documentIds("single_group_chats").size());
    }

    @Test
    public void memberJoinsFoundersCommunityThenPostsInIt() throws Exception {
        TestSupport.newAccount("Mwanzilishi", "founder@example.com", "0719000001", "founder-pass", "0");
        TestSupport.signIn("founder@example.com", "founder-pass");
        CommunitiesActivity founder = Robolectric.buildActivity(CommunitiesActivity.class).setup().get();
        TestSupport.settle();
        Screens.click(founder, "+ CREATE COMMUNITY");
        // The create form is the latest alert dialog. Screens.fill finds its fields by the label
        // text given.
        AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        Screens.fill(form.getWindow().getDecorView(), "Community name", "Wakulima Arusha");
        Screens.fill(form.getWindow().getDecorView(), "City", "Arusha");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.awaitText(founder, "Wakulima Arusha") != null);

        // The second account signs in last, so the new screen acts as a user who is not yet a
        // member.
        TestSupport.newAccount("Mwanachama", "member@example.com", "0719000002", "member-pass", "0");
        TestSupport.signIn("member@example.com", "member-pass");
        CommunitiesActivity member = Robolectric.buildActivity(CommunitiesActivity.class).setup().get();
        Screens.awaitText(member, "Wakulima Arusha");
        // OPEN is refused until JOIN succeeds. Waiting for ✓ JOINED makes sure the join has
        // finished before OPEN is tapped again.
        Screens.click(member, "OPEN");
        assertEquals("Join the community first.", ShadowToast.getTextOfLatestToast());
        Screens.click(member, "JOIN");
        Screens.awaitText(member, "✓ JOINED");
        Screens.click(member, "OPEN");
        Intent open = Screens.awaitStarted(member, CommunityDetailActivity.class);

        CommunityDetailActivity detail = Robolectric.buildActivity(CommunityDetailActivity.class, open).setup().get();
        detail.postInput.setText("Mbegu bora za mahindi zimefika");
        Screens.click(detail, "POST");
        // The post is awaited rather than checked at once. The visible post texts serve as the
        // failure message.
        assertTrue(TestSupport.visibleTexts(detail.postList).toString(),
                Screens.await(() -> Screens.find(detail.postList, "Mbegu bora za mahindi zimefika") != null));
    }
}
