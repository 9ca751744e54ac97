/*
 * Robolectric tests for the admin screens: the users list, per-user controls, voucher stock entry
 * and PDF import, dispute review and notifications. Each test starts from adminAndUser. That
 * fixture clears the store behind MemoryStore and creates an ordinary account and an account
 * raised to the ADMIN role. It then uses the admin's sign-in token to set the wallet PIN 9090.
 * Tests drive screens by clicking labelled buttons and filling labelled fields through Screens.
 * They check toasts, on-screen texts and documents stored under paths such as
 * wallet_user_controls, VouchersStock, disputes and wallet_notifications. submitVoucher and
 * reviewDispute hold the shared first steps of the voucher and dispute tests.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import com.google.firebase.firestore.MemoryStore;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.AdminDisputeResolutionActivity;
import tellalin.malipo.activities.AdminNotificationsActivity;
import tellalin.malipo.activities.AdminUserControlActivity;
import tellalin.malipo.activities.AdminVoucherSubmissionActivity;
import tellalin.malipo.activities.MainActivity;
import tellalin.malipo.activities.SecureWalletTransferActivity;
import tellalin.malipo.activities.UsersActivity;
import tellalin.malipo.activities.VipAdminActivity;
import tellalin.malipo.activities.VoucherDatabase;
import tellalin.malipo.backend.WalletAccounts;

/** Admin screens: the users list, user controls, voucher stock, dispute resolution and direct notifications. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    /**
     * Id of the ordinary account made in adminAndUser. Tests build the paths of that user's
     * control and notification documents from it.
     */
    private String userId;

    @Before
    public void adminAndUser() throws Exception {
        // Clearing first keeps documents from an earlier test out of this test's lookups and
        // counts, such as the users list, the disputes list and the notification loop over
        // all_users.
        MemoryStore.clear();
        userId = TestSupport.newAccount("Baraka Mwita", "baraka@example.com", "0715000001", "baraka-pass", "40000");
        String adminId = TestSupport.newAccount("Asha Admin", "asha@example.com", "0715000009", "admin-pass", "0");
        // The role field added here is the only difference from the ordinary account, and
        // onlyAdminRoleGetsAdminControlsOnHome shows that it decides whether admin controls
        // appear.
        MemoryStore.merge("all_users/" + adminId, Map.of("role", "ADMIN"));
        String token = TestSupport.signIn("asha@example.com", "admin-pass");
        // The admin's PIN 9090 is the one the PIN dialogs in the lock and not-found tests are
        // filled with.
        WalletAccounts.setPin(new JSONObject().put("sessionToken", token).put("newPin", "9090"));
    }

    @Test
    public void onlyAdminRoleGetsAdminControlsOnHome() throws Exception {
        // Built while the admin from the fixture is still the signed-in account, so the controls
        // button opens the VIP admin screen.
        MainActivity adminHome = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        adminHome.adminControlsButton.performClick();
        assertNotNull(Screens.awaitStarted(adminHome, VipAdminActivity.class));

        // Signing in as the ordinary user before building a second home screen checks that the
        // same button is hidden for a non-admin.
        TestSupport.signIn("baraka@example.com", "baraka-pass");
        MainActivity userHome = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        assertEquals(View.GONE, userHome.adminControlsButton.getVisibility());
    }

    @Test
    public void usersListShowsEverySignedUpAccount() throws Exception {
        // A third account makes the list show more than the two from the fixture. Comparing as
        // sets ignores the order in which the list shows the names.
        TestSupport.newAccount("Neema Ally", "neema@example.com", "0715000002", "neema-pass", "0");
        VoucherDatabase database = Robolectric.buildActivity(VoucherDatabase.class).setup().get();
        database.findViewById(R.id.btnUsers).performClick();
        // Robolectric does not start the next activity itself. The users screen is built from the
        // intent the database screen started.
        UsersActivity users = Robolectric.buildActivity(UsersActivity.class, Screens.awaitStarted(database, UsersActivity.class)).setup().get();
        TestSupport.settle();
        assertEquals(Set.of("Baraka Mwita", "Asha Admin", "Neema Ally"), new HashSet<>(TestSupport.visibleTexts(users.usersRecycler)));
    }

    @Test
    public void adminLocksUsersWallet() throws Exception {
        AdminUserControlActivity screen = Robolectric.buildActivity(AdminUserControlActivity.class).setup().get();
        // The lookup is by phone number and must find the ordinary user before the controls have a
        // target.
        screen.lookupInput.setText("0715000001");
        Screens.click(screen.getWindow().getDecorView(), "FIND USER");
        screen.lockAccountSwitch.setChecked(true);
        screen.generalLockMessageInput.setText("Visit a branch to verify your identity.");
        Screens.click(screen.getWindow().getDecorView(), "SAVE USER CONTROLS");
        // Saving asks for the admin's wallet PIN in a dialog before the controls are written.
        View pin = Screens.dialog();
        Screens.fill(pin, "Administrator wallet PIN", "9090");
        Screens.click(pin, "CONFIRM");

        assertEquals("User controls, limits and messages updated", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.userStatusText.getText().toString(), screen.userStatusText.getText().toString().contains("Status: LOCKED"));
        // The stored controls are keyed by the user's id, not by the phone number typed in the
        // lookup.
        Map<String, Object> controls = MemoryStore.get("wallet_user_controls/" + userId);
        assertEquals(true, controls.get("walletLocked"));
        assertEquals("Visit a branch to verify your identity.", controls.get("userControlMessage"));

        // The locked user's transfer is refused with the lock message.
        String token = TestSupport.signIn("baraka@example.com", "baraka-pass");
        // The locked user gets a PIN of their own so that the transfer below can be sent with it.
        WalletAccounts.setPin(new JSONObject().put("sessionToken", token).put("newPin", "2580"));
        // The transfer is opened toward the admin's number. The lock must stop the locked user as
        // sender.
        SecureWalletTransferActivity transfer = WalletTransferTest.transferTo("0715000009");
        transfer.amountInput.setText("1000");
        transfer.pinInput.setText("2580");
        transfer.sendButton.performClick();
        TestSupport.settle();
        // The refusal shows the admin's lock message word for word, not a generic error.
        assertEquals("Visit a branch to verify your identity.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userNotFoundLeavesNoEarlierUserToChange() throws Exception {
        AdminUserControlActivity screen = Robolectric.buildActivity(AdminUserControlActivity.class).setup().get();
        screen.lookupInput.setText("0715000001");
        Screens.click(screen.getWindow().getDecorView(), "FIND USER");
        // A second lookup with a number no account has must drop the user found first, so the
        // later save has no target.
        screen.lookupInput.setText("0715999999");
        Screens.click(screen.getWindow().getDecorView(), "FIND USER");
        screen.lockAccountSwitch.setChecked(true);
        Screens.click(screen.getWindow().getDecorView(), "SAVE USER CONTROLS");
        View pin = Screens.dialog();
        Screens.fill(pin, "Administrator wallet PIN", "9090");
        Screens.click(pin, "CONFIRM");

        assertEquals("Find a user first", ShadowToast.getTextOfLatestToast());
        // No control document exists for the first user, so the earlier match left nothing behind
        // to be changed.
        assertNull(MemoryStore.get("wallet_user_controls/" + userId));
    }

    @Test
    public void nonAdminCannotLookUpUsers() throws Exception {
        // Signed in as the ordinary user, even a lookup of a number that exists is refused, and
        // selectedUserId stays empty.
        TestSupport.signIn("baraka@example.com", "baraka-pass");
        AdminUserControlActivity screen = Robolectric.buildActivity(AdminUserControlActivity.class).setup().get();
        screen.lookupInput.setText("0715000009");
        Screens.click(screen.getWindow().getDecorView(), "FIND USER");

        assertEquals("Admin access is required.", screen.userStatusText.getText().toString());
        assertEquals("", screen.selectedUserId);
    }

    /**
     * Fills the voucher form with the brand at spinner position 1, face value 1000 and price 950,
     * then submits. The caller reads the outcome from the returned screen. Stock is stored at
     * VouchersStock/<brand>/<value>/<code>.
     */
    private static AdminVoucherSubmissionActivity submitVoucher(String code) throws Exception {
        AdminVoucherSubmissionActivity screen = Robolectric.buildActivity(AdminVoucherSubmissionActivity.class).setup().get();
        screen.brandSpinner.setSelection(1);
        screen.voucherCodeInput.setText(code);
        screen.voucherValueInput.setText("1000");
        screen.voucherPriceInput.setText("950");
        Screens.click(screen.getWindow().getDecorView(), "SUBMIT VOUCHER");
        return screen;
    }

    @Test
    public void adminAddsVoucherToStock() throws Exception {
        AdminVoucherSubmissionActivity screen = submitVoucher("4417-2290-8813");

        assertEquals("Voucher submitted successfully.", screen.submitStatusText.getText().toString());
        Map<String, Object> voucher = MemoryStore.get("VouchersStock/Vodacom/1000/4417-2290-8813");
        assertEquals("available", voucher.get("usageStatus"));
        // The price is read as a Number and compared as a long, so the check passes whether the
        // store kept an int, a long or a double.
        assertEquals(950L, ((Number) voucher.get("price")).longValue());
    }

    @Test
    public void voucherCodeAlreadyInStockIsRefused() throws Exception {
        submitVoucher("4417-2290-8813");
        // A second screen submits the same code. On refusal the code stays in the field and the
        // submit button stays enabled, so the user can edit it and send again.
        AdminVoucherSubmissionActivity again = submitVoucher("4417-2290-8813");

        assertEquals("This voucher code is already in stock.", again.submitStatusText.getText().toString());
        assertEquals("4417-2290-8813", again.voucherCodeInput.getText().toString());
        assertTrue(again.submitVoucherButton.isEnabled());
    }

    @Test
    public void voucherPdfImportAddsNewCodesAndSkipsStockedOnes() throws Exception {
        // A code already in stock, and marked sold, under the same brand and value the import will
        // use, so the import must treat it as a duplicate.
        MemoryStore.set("VouchersStock/Tellalin/1000/110293847", Map.of("code", "110293847", "usageStatus", "sold"));
        AdminVoucherSubmissionActivity screen = Robolectric.buildActivity(AdminVoucherSubmissionActivity.class).setup().get();
        // The import price is the one named in the preview and result texts checked below.
        screen.bulkVoucherPriceInput.setText("1000");
        Screens.click(screen, "CHOOSE PDF");
        Uri pdf = Uri.parse("content://picked.files/vouchers.pdf");
        // The content resolver is made to return a small PDF whose text stream holds two codes:
        // one new and one already in stock.
        Shadows.shadowOf(screen.getContentResolver()).registerInputStream(pdf, new ByteArrayInputStream(("%PDF-1.4\n1 0 obj\n<< /Length 44 >>\n"
                + "stream\nBT (482913775) Tj 0 -14 Td (110293847) Tj ET\nendstream\nendobj\n%%EOF").getBytes(StandardCharsets.ISO_8859_1)));
        // The picker that CHOOSE PDF started receives an OK result carrying the PDF's uri, as if
        // the user had picked that file.
        Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(pdf));
        Screens.click(screen, "SCAN & PREVIEW");
        // The preview counts one new code and one duplicate to skip before anything is written.
        // The import waits for the confirm dialog.
        assertEquals("1 voucher code(s) found • TZS 1000 vouchers sold at TZS 1000\n1 duplicate code(s) will be skipped",
                screen.pdfPreviewText.getText().toString());
        Screens.click(Screens.dialog(), "IMPORT");

        assertEquals("1 voucher(s) imported • price TZS 1000", screen.pdfPreviewText.getText().toString());
        // The new code is stocked as available. The code already stocked keeps its sold status
        // instead of being overwritten.
        assertEquals("available", MemoryStore.get("VouchersStock/Tellalin/1000/482913775").get("usageStatus"));
        assertEquals("sold", MemoryStore.get("VouchersStock/Tellalin/1000/110293847").get("usageStatus"));
    }

    /**
     * Stores one open dispute created now, then opens the review dialog by clicking the first row
     * of the list. Callers read that dialog with Screens.dialog or dismiss it.
     */
    private static AdminDisputeResolutionActivity reviewDispute() throws Exception {
        MemoryStore.set("disputes/DSP100000000001", Map.of("disputeId", "DSP100000000001", "status", "OPEN", "category", "NOT_RECEIVED",
                "openedByUserId", "u-none", "openedByName", "Baraka Mwita", "merchantName", "Kariakoo Electronics", "amount", 45000L,
                "description", "Paid for a radio that never arrived", "createdAtMs", System.currentTimeMillis()));
        AdminDisputeResolutionActivity screen = Robolectric.buildActivity(AdminDisputeResolutionActivity.class).setup().get();
        TestSupport.settle();
        screen.disputeList.getChildAt(0).performClick();
        TestSupport.settle();
        return screen;
    }

    @Test
    public void disputeStatusFilterAndSearchNarrowTheList() throws Exception {
        // A second dispute, already resolved and created at time 1, so the filter and search below
        // have two cases to tell apart.
        MemoryStore.set("disputes/DSP100000000002", Map.of("disputeId", "DSP100000000002", "status", "RESOLVED", "category", "WRONG_ITEM",
                "openedByName", "Neema Ally", "merchantName", "Mlimani Books", "description", "Wrong edition delivered", "createdAtMs", 1L));
        AdminDisputeResolutionActivity screen = reviewDispute();
        // The review dialog left open by reviewDispute is closed so that clicks reach the screen
        // behind it.
        ShadowDialog.getLatestDialog().dismiss();

        Screens.click(screen, "Resolved");
        // Under the Resolved filter only the resolved dispute's three lines remain: category and
        // status, opener and merchant, then description.
        assertEquals(List.of("Wrong item • Resolved", "Neema Ally → Mlimani Books", "Wrong edition delivered"), TestSupport.visibleTexts(screen.disputeList));
        Screens.click(screen, "All");
        // Under All, the search text matches the open dispute by its description alone, and again
        // three lines are shown.
        screen.searchInput.setText("radio");
        assertEquals("Not received • Open", TestSupport.visibleTexts(screen.disputeList).get(0));
        assertEquals(3, TestSupport.visibleTexts(screen.disputeList).size());
    }

    @Test
    public void adminResolvesDispute() throws Exception {
        AdminDisputeResolutionActivity screen = reviewDispute();
        View review = Screens.dialog();
        ((Spinner) Screens.find(review, "Under review").getParent()).setSelection(1);
        Screens.fill(review, "Resolution / final outcome (required when resolving or rejecting)", "Merchant refunded the customer");
        Screens.click(review, "APPLY CASE ACTION");

        // The dispute's stored status and its row in the list both change after the action is
        // applied.
        assertEquals("Case action applied", ShadowToast.getTextOfLatestToast());
        assertEquals("RESOLVED", MemoryStore.get("disputes/DSP100000000001").get("status"));
        assertTrue(TestSupport.visibleTexts(screen.disputeList).contains("Not received • Resolved"));
    }

    @Test
    public void resolvingWithoutResolutionIsNotSent() throws Exception {
        reviewDispute();
        View review = Screens.dialog();
        ((Spinner) Screens.find(review, "Under review").getParent()).setSelection(1);
        Screens.click(review, "APPLY CASE ACTION");

        // An error is set on the empty field, and the stored status stays OPEN, so nothing was
        // sent.
        assertEquals("Enter the resolution",
                String.valueOf(Screens.input(review, "Resolution / final outcome (required when resolving or rejecting)").getError()));
        assertEquals("OPEN", MemoryStore.get("disputes/DSP100000000001").get("status"));
    }

    @Test
    public void superAdminBroadcastsToAllUsers() throws Exception {
        // A SUPER_ADMIN account can address all users at once. The ADMIN in the next test sees the
        // all-users box hidden.
        String superId = TestSupport.newAccount("Zuberi Super", "zuberi@example.com", "0715000008", "super-pass", "0");
        MemoryStore.merge("all_users/" + superId, Map.of("role", "SUPER_ADMIN"));
        TestSupport.signIn("zuberi@example.com", "super-pass");
        AdminNotificationsActivity screen = Robolectric.buildActivity(AdminNotificationsActivity.class).setup().get();
        TestSupport.settle();
        screen.messageInput.setText("Maintenance tonight from 23:00.");
        screen.allUsersCheck.setChecked(true);
        screen.sendButton.performClick();
        TestSupport.settle();

        assertEquals("Notification sent", ShadowToast.getTextOfLatestToast());
        // Every account, the sender included, must have an item carrying the message among its
        // wallet_notifications items.
        for (String id : MemoryStore.documentIds("all_users")) {
            assertTrue(id, MemoryStore.documentIds("wallet_notifications/" + id + "/items").stream().anyMatch(item ->
                    "Maintenance tonight from 23:00.".equals(MemoryStore.get("wallet_notifications/" + id + "/items/" + item).get("message"))));
        }
        // The first entry of the sent list starts with the message, followed by the audience on
        // the next line.
        assertTrue(String.valueOf(screen.messagesList.getAdapter().getItem(0)).startsWith("Maintenance tonight from 23:00.\nAll users"));
    }

    @Test
    public void adminSendsNotificationToOneUser() throws Exception {
        AdminNotificationsActivity screen = Robolectric.buildActivity(AdminNotificationsActivity.class).setup().get();
        TestSupport.settle();
        screen.messageInput.setText("Your KYC documents were approved.");
        screen.phoneInput.setText("0715000001");
        screen.sendButton.performClick();
        TestSupport.settle();

        assertEquals("Notification sent", ShadowToast.getTextOfLatestToast());
        // For the ADMIN role the all-users box is hidden, so the message can only go to a phone
        // number.
        assertEquals(View.GONE, screen.allUsersCheck.getVisibility());
        assertTrue(String.valueOf(screen.messagesList.getAdapter().getItem(0)).startsWith("Your KYC documents were approved.\n0715000001"));
        // The user has no other notification in this test, so the first item id is the one just
        // sent.
        String id = MemoryStore.documentIds("wallet_notifications/" + userId + "/items").get(0);
        assertEquals("Your KYC documents were approved.", MemoryStore.get("wallet_notifications/" + userId + "/items/" + id).get("message"));
    }
}
