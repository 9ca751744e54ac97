/*
 * Drives the scanner screen end to end against the in-memory store: each test seeds an account and
 * a voucher document, fakes a camera scan with scan, then redeems and checks the balance and
 * voucher fields in MemoryStore. scan hands the text to the capture screen and delivers that
 * screen's result back to the scanner, so the code field fills as it would after a real scan.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.firestore.MemoryStore;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.ScannerActivity;

/** A voucher's QR code scanned with the camera scanner and redeemed into the wallet, once. */
@RunWith(RobolectricTestRunner.class)
public class VoucherScanTest {

    /** Taps scan, lets the scanner read text, and hands its result back to the screen. */
    static void scan(ScannerActivity scanner, String text) throws Exception {
        scanner.scanButton.performClick();
        // The scan click is expected to have started a capture request; that same intent is passed
        // to receiveResult below so the result is paired with it.
        Intent request = Shadows.shadowOf(scanner).getNextStartedActivity();
        // The copied request carries the text under SCAN_TEXT; the second test passes null here
        // and expects the scan to count as cancelled.
        Activity capture = Robolectric.buildActivity(com.journeyapps.barcodescanner.CaptureActivity.class,
                new Intent(request).putExtra("SCAN_TEXT", text)).setup().get();
        Shadows.shadowOf(scanner).receiveResult(request, Shadows.shadowOf(capture).getResultCode(), Shadows.shadowOf(capture).getResultIntent());
    }

    static ScannerActivity scanner() throws Exception {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // TestSupport.settle follows every action whose effect the tests then read back from the
        // store or the views.
        TestSupport.settle();
        return scanner;
    }

    static void redeem(ScannerActivity scanner) throws Exception {
        scanner.redeemButton.performClick();
        TestSupport.settle();
    }

    @Test
    public void scannedVoucherIsRedeemedIntoTheBalance() throws Exception {
        String userId = TestSupport.newAccount("Scan Owner", "scan.owner@example.com", "0745800001", "secret-pass", "1000");
        TestSupport.signIn("scan.owner@example.com", "secret-pass");
        MemoryStore.set("vouchers/QRV500", Map.of("value", 500L, "redeemed", false));
        ScannerActivity scanner = scanner();
        scan(scanner, "QRV500");
        assertEquals("QRV500", scanner.codeInput.getText().toString());
        redeem(scanner);
        // The 1000 starting balance plus the 500 voucher gives 1500, stored as the string
        // "1500.0".
        assertEquals("1500.0", MemoryStore.get("all_users/" + userId).get("mainBalance"));
        assertEquals(true, MemoryStore.get("vouchers/QRV500").get("redeemed"));
        // Redemption also records the signed-in user's id on the voucher.
        assertEquals(userId, MemoryStore.get("vouchers/QRV500").get("redeemedByUserId"));
    }

    @Test
    public void redeemedOrUnknownVoucherAndCancelledScanAddNothing() throws Exception {
        String userId = TestSupport.newAccount("Scan Again", "scan.again@example.com", "0745800002", "secret-pass", "1000");
        TestSupport.signIn("scan.again@example.com", "secret-pass");
        MemoryStore.set("vouchers/QRV700", Map.of("value", 700L, "redeemed", false));
        ScannerActivity scanner = scanner();
        scan(scanner, "QRV700");
        redeem(scanner);
        // Scanning the same QRV700 after it was redeemed is refused, so the balance stays at 1000
        // + 700 = 1700.
        scan(scanner, "QRV700");
        redeem(scanner);
        assertEquals("This voucher has already been redeemed", ShadowToast.getTextOfLatestToast());
        assertEquals("1700.0", MemoryStore.get("all_users/" + userId).get("mainBalance"));

        scan(scanner, "QRV999");
        redeem(scanner);
        assertEquals("Invalid voucher code", ShadowToast.getTextOfLatestToast());
        // A null scan shows a toast and leaves the code field holding the previous QRV999.
        scan(scanner, null);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("QRV999", scanner.codeInput.getText().toString());
        assertEquals("1700.0", MemoryStore.get("all_users/" + userId).get("mainBalance"));
    }
}
