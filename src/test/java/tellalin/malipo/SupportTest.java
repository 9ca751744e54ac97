/*
 * Tests the contact form and the smart assistant under Robolectric against the in-process backend.
 * contact fills and submits the form and returns the screen. Each form test then checks the toast,
 * the form fields and the support_messages documents in MemoryStore. The assistant test writes a
 * marketplace product straight into MemoryStore, searches for it and drafts a listing through the
 * creator dialog. It uses Screens to find fields by hint and taps by text.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.ContactUsActivity;
import tellalin.malipo.activities.MarketplaceProductActivity;
import tellalin.malipo.activities.SmartAssistantActivity;

/** Help for users: the support message of the contact screen, and the smart assistant's search and listing draft. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    /**
     * Sets all three fields and submits. settle lets the send finish before the caller checks the
     * toast and the store.
     */
    static ContactUsActivity contact(String name, String phone, String message) throws Exception {
        TestSupport.startBackend();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        contact.nameInput.setText(name);
        contact.phoneInput.setText(phone);
        contact.messageInput.setText(message);
        contact.submitButton.performClick();
        TestSupport.settle();
        return contact;
    }

    @Test
    public void supportMessageIsSentAndTheFormCleared() throws Exception {
        ContactUsActivity contact = contact("Rehema Ali", "0745700001", "My deposit is still pending.");
        assertEquals("Ujumbe wako umetumwa kikamilifu.", ShadowToast.getTextOfLatestToast());
        assertEquals("", contact.messageInput.getText().toString());
        // With one message sent, the first document id is that message.
        Map<String, Object> sent = MemoryStore.get("support_messages/" + MemoryStore.documentIds("support_messages").get(0));
        assertEquals("My deposit is still pending.", sent.get("message"));
        assertEquals("0745700001", sent.get("phoneNumber"));
    }

    @Test
    public void supportMessageWithAnEmptyFieldIsNotSent() throws Exception {
        // A phone of only spaces counts as empty. The form is refused, the button keeps its SUBMIT
        // label and nothing is stored.
        ContactUsActivity contact = contact("Rehema Ali", "  ", "Where is my voucher?");
        assertEquals("Please fill in all fields.", ShadowToast.getTextOfLatestToast());
        assertEquals("SUBMIT", contact.submitButton.getText().toString());
        assertTrue(MemoryStore.documentIds("support_messages").isEmpty());
    }

    @Test
    public void assistantFindsMatchingProductsOpensOneAndDraftsAListing() throws Exception {
        TestSupport.newAccount("Smart Seller", "smart.seller@example.com", "0745700002", "secret-pass", "0");
        TestSupport.signIn("smart.seller@example.com", "secret-pass");
        // Writes an active product straight into the store, giving the search a known item to
        // find.
        MemoryStore.set("marketplace_products/MP1", Map.of("productId", "MP1", "title", "Solar lamp", "description", "Bright",
                "price", 45000L, "city", "Arusha", "status", "ACTIVE", "createdAtMs", 1L));
        SmartAssistantActivity assistant = Robolectric.buildActivity(SmartAssistantActivity.class).setup().get();
        View root = assistant.getWindow().getDecorView();
        Screens.fill(root, "e.g. phone in Dar es Salaam", "tractor");
        Screens.click(root, "SEARCH MARKETPLACE");
        // A query that matches nothing leaves only the empty-result line in the results area.
        assertEquals(List.of("No matching protected products yet."), TestSupport.visibleTexts(assistant.resultsLayout));
        Screens.fill(root, "e.g. phone in Dar es Salaam", "solar");
        // The lowercase query solar must find the title Solar lamp, so the match does not depend
        // on letter case.
        Screens.click(root, "SEARCH MARKETPLACE");
        // Taps the result row by its two-line text; click climbs from the text to the parent that
        // holds the listener.
        Screens.click(assistant.resultsLayout, "Solar lamp\nTZS 45,000 • Arusha");
        Intent product = Shadows.shadowOf(assistant).getNextStartedActivity();
        assertEquals(MarketplaceProductActivity.class.getName(), product.getComponent().getClassName());

        Screens.click(root, "CREATOR ASSISTANT");
        View form = Screens.dialog();
        Screens.fill(form, "Category", "Electronics");
        Screens.fill(form, "Item or service name", "Solar lamp");
        Screens.fill(form, "Location", "Arusha");
        Screens.click(form, "GENERATE");
        // Fixes only the start of the draft: the title joins name and location, and the
        // description begins with the name.
        assertTrue(TestSupport.visibleTexts(form).toString(), TestSupport.visibleTexts(form).stream()
                .anyMatch(text -> text.startsWith("TITLE\nSolar lamp - Arusha\n\nDESCRIPTION\nSolar lamp")));
    }
}
