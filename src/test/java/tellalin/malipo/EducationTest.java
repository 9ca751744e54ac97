package tellalin.malipo;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.google.firebase.firestore.MemoryStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.backend.WalletAccounts;
import tellalin.malipo.backend.WalletVideos;

/** The Educational Center: a paid video bought with the wallet PIN from the catalogue. */
@RunWith(RobolectricTestRunner.class)
public class EducationTest {

    @Test
    public void paidVideoBoughtWithPinPaysCreatorAndUnlocks() throws Exception {
        String creatorId = TestSupport.newAccount("Mwalimu Juma", "mwalimu@example.com", "0714000001", "mwalimu-pass", "0");
        String studentId = TestSupport.newAccount("Asha Student", "asha@example.com", "0714000002", "asha-pass", "10000");
        String creatorToken = TestSupport.signIn("mwalimu@example.com", "mwalimu-pass");
        String pageId = WalletVideos.prepareUpload("education", new JSONObject().put("sessionToken", creatorToken)
                .put("title", "Algebra basics").put("fixedAmount", 3000).put("contentType", "video/mp4")).getString("pageId");
        WalletVideos.finalizeUpload("education", new JSONObject().put("sessionToken", creatorToken).put("pageId", pageId));
        String studentToken = TestSupport.signIn("asha@example.com", "asha-pass");
        WalletAccounts.setPin(new JSONObject().put("sessionToken", studentToken).put("newPin", "2468"));

        EducationalCenterActivity center = Robolectric.buildActivity(EducationalCenterActivity.class).setup().get();
        TestSupport.settle();
        Screens.click(center, "Algebra basics");
        Dialog details = ShadowDialog.getLatestDialog();
        Screens.click(details.getWindow().getDecorView(), "BUY & UNLOCK  •  TZS 3,000");
        TestSupport.settle();
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.fill(pin.getWindow().getDecorView(), "Wallet PIN", "2468");
        pin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();

        assertEquals("7000", String.valueOf(MemoryStore.get("all_users/" + studentId).get("mainBalance")));
        assertEquals("3000", String.valueOf(MemoryStore.get("all_users/" + creatorId).get("mainBalance")));
        assertEquals(1, MemoryStore.documentIds("education_access").stream()
                .filter(id -> studentId.equals(MemoryStore.get("education_access/" + id).get("userId"))).count());
    }
}
