/*
 * Exercises voucher buying through the shop, Tigo and history screens against MemoryStore. stock
 * writes an available code under VouchersStock/brand/value/code; the screens are then opened and
 * settled, purchases go through offer buttons or checkboxes plus a PIN confirmation, and
 * assertions read back mainBalance, usageStatus and history rows. A sale marks the stock
 * "purchased" and deducts the price or face value; refused purchases leave both untouched.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.PromotionsActivity;
import tellalin.malipo.activities.SecureVoucherShopActivity;
import tellalin.malipo.activities.TigoActivity;
import tellalin.malipo.activities.UserVoucherHistory;

/** Airtime vouchers bought with the wallet in the voucher shop, the buyer's voucher history, and the top buyers. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    /**
     * Stock is keyed by brand, face value and code; price is what the shop charges, which can be
     * below the face value, and each document starts as available.
     */
    private static void stock(String brand, String code, int value, int price) {
        MemoryStore.set("VouchersStock/" + brand + "/" + value + "/" + code,
                Map.of("code", code, "price", price, "usageStatus", "available", "userName", "Stock Keeper"));
    }

    private static SecureVoucherShopActivity shop(String brand) throws Exception {
        // The brand extra picks which stock tree the shop lists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecureVoucherShopActivity.class).putExtra("brand", brand);
        SecureVoucherShopActivity shop = Robolectric.buildActivity(SecureVoucherShopActivity.class, intent).setup().get();
        TestSupport.settle();
        return shop;
    }

    private static void buyOne(SecureVoucherShopActivity shop, String pin) throws Exception {
        // findViewById returns the first matching add button in the list, so this adds one unit of
        // the first offer row.
        shop.offersList.findViewById(R.id.buttonOfferAdd).performClick();
        TestSupport.settle();
        shop.buyButton.performClick();
        // confirmDialog enters the PIN into the confirmation dialog opened by the buy click.
        Screens.confirmDialog(pin);
    }

    @Test
    public void boughtVoucherIsChargedAndListedInHistory() throws Exception {
        String userId = Screens.signedInWithPin("voucher.buyer@example.com", "0745100001", "5000");
        stock("Airtel", "AIRTEL-1000-A", 1000, 980);
        SecureVoucherShopActivity shop = shop("Airtel");
        buyOne(shop, "1234");
        String receipt = TestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        // The 980 price is charged, not the 1000 face value: 5000 - 980 = 4020, shown with a
        // thousands separator in the receipt and stored unformatted.
        assertTrue(receipt, receipt.contains("AIRTEL-1000-A") && receipt.contains("New balance • TZS 4,020"));
        assertEquals("4020", MemoryStore.get("all_users/" + userId).get("mainBalance"));
        assertEquals("purchased", MemoryStore.get("VouchersStock/Airtel/1000/AIRTEL-1000-A").get("usageStatus"));

        // History is read for the signed-in buyer, so it lists the code just bought with its
        // price.
        UserVoucherHistory history = Robolectric.buildActivity(UserVoucherHistory.class).setup().get();
        TestSupport.settle();
        List<String> texts = TestSupport.visibleTexts(history.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Code: AIRTEL-1000-A", "Price: TZS 980")));
    }

    private static TigoActivity tigoScreenWithFirstVoucherChecked() throws Exception {
        TigoActivity tigo = Robolectric.buildActivity(TigoActivity.class).setup().get();
        TestSupport.settle();
        ((CheckBox) tigo.voucherList.findViewById(R.id.checkbox_voucher)).performClick();
        TestSupport.settle();
        return tigo;
    }

    @Test
    public void tigoScreenSellsCheckedVoucherAtFaceValueOnlyWhenBalanceCovers() throws Exception {
        String userId = Screens.signedInWithPin("voucher.tigo@example.com", "0745100003", "800");
        stock("Tigo", "TIGO-1000-D", 1000, 950);
        TigoActivity tigo = tigoScreenWithFirstVoucherChecked();
        // The total is the 1000 face value, not the 950 stock price.
        assertEquals("1000", tigo.totalCostInput.getText().toString());
        tigo.purchaseButton.performClick();
        TestSupport.settle();
        // 800 is below 1000, so the purchase is refused and the stock stays available.
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        assertEquals("available", MemoryStore.get("VouchersStock/Tigo/1000/TIGO-1000-D").get("usageStatus"));

        // The balance is raised directly in the store and a new screen is built, which reads 3000
        // on opening.
        MemoryStore.merge("all_users/" + userId, Map.of("mainBalance", "3000"));
        tigo = tigoScreenWithFirstVoucherChecked();
        tigo.purchaseButton.performClick();
        TestSupport.settle();
        // 3000 - 1000 = 2000, shown with one decimal place.
        assertEquals("Balance: 2000.0 TZS", tigo.balanceText.getText().toString());
        assertEquals("purchased", MemoryStore.get("VouchersStock/Tigo/1000/TIGO-1000-D").get("usageStatus"));
        UserVoucherHistory history = Robolectric.buildActivity(UserVoucherHistory.class).setup().get();
        TestSupport.settle();
        assertTrue(TestSupport.visibleTexts(history.getWindow().getDecorView()).contains("Code: TIGO-1000-D"));
    }

    @Test
    public void topBuyersAreRankedByTheirVoucherPurchases() throws Exception {
        // Buyer 0 buys one voucher and buyer 1 buys two; each round stocks a fresh code first,
        // since the previous one is already purchased, then buys through a new Tigo screen.
        for (int buyer = 0; buyer < 2; buyer++) {
            Screens.signedInWithPin("top.buyer" + buyer + "@example.com", "074510002" + buyer, "5000");
            for (int n = 0; n <= buyer; n++) {
                stock("Tigo", "TIGO-TOP-" + buyer + n, 1000, 950);
                tigoScreenWithFirstVoucherChecked().purchaseButton.performClick();
                TestSupport.settle();
            }
        }
        PromotionsActivity top = Robolectric.buildActivity(PromotionsActivity.class).setup().get();
        TestSupport.settle();
        // Rows come as rank, name and figure; here the figure is 100 per voucher bought, so two
        // purchases (200) rank above one (100), and the name is "Test " followed by the email for
        // accounts made by Screens.signedInWithPin.
        assertEquals(List.of("1.", "Test top.buyer1@example.com", "200", "2.", "Test top.buyer0@example.com", "100"),
                TestSupport.visibleTexts(top.recyclerView));
    }

    @Test
    public void purchaseRefusedForWrongPinShortBalanceOrSoldOutStockChargesNothing() throws Exception {
        String userId = Screens.signedInWithPin("voucher.buyer2@example.com", "0745100002", "1500");
        stock("Airtel", "AIRTEL-2000-B", 2000, 1900);
        stock("Airtel", "AIRTEL-500-C", 500, 490);
        SecureVoucherShopActivity shop = shop("Airtel");

        // The wrong 9999 PIN is refused before anything is charged.
        buyOne(shop, "9999");
        assertEquals("Incorrect wallet PIN.", shop.statusText.getText().toString());
        // The selection is set directly on the offer items, one unit of the 2000 offer only, and
        // refreshSummary is then called to match the summary to it.
        shop.selectedItems.forEach(offer -> offer.selected = offer.value == 2000 ? 1 : 0);
        shop.refreshSummary();
        shop.buyButton.performClick();
        Screens.confirmDialog("1234");
        // The 1900 price exceeds the 1500 balance, so the 2000 code stays available.
        assertEquals("Insufficient wallet balance.", shop.statusText.getText().toString());
        assertEquals("available", MemoryStore.get("VouchersStock/Airtel/2000/AIRTEL-2000-B").get("usageStatus"));

        // Marking the only 500 code purchased outside the shop leaves none available, so the buy
        // reports a shortfall of stock.
        MemoryStore.merge("VouchersStock/Airtel/500/AIRTEL-500-C", Map.of("usageStatus", "purchased"));
        shop.selectedItems.forEach(offer -> offer.selected = offer.value == 500 ? 1 : 0);
        shop.refreshSummary();
        shop.buyButton.performClick();
        Screens.confirmDialog("1234");
        assertTrue(shop.statusText.getText().toString(), shop.statusText.getText().toString().startsWith("Only 0 Airtel 500 vouchers"));
        // None of the three refusals changed the 1500 balance.
        assertEquals("1500", MemoryStore.get("all_users/" + userId).get("mainBalance"));
    }

    @Test
    public void pickingPastTheFirstTenLoadsTheNextBatchUpToTheStock() throws Exception {
        String userId = Screens.signedInWithPin("voucher.batch@example.com", "0745100004", "20000");
        // Twelve codes at 1000 each against a 20000 balance.
        for (int i = 0; i < 12; i++) stock("Vodacom", "VODA-1000-" + i, 1000, 1000);
        SecureVoucherShopActivity shop = shop("Vodacom");
        // The eleventh + loads the next batch; then one more fits and a thirteenth is not there.
        for (int i = 0; i < 11; i++) shop.offersList.findViewById(R.id.buttonOfferAdd).performClick();
        // Settling here lets the next batch load before the last two clicks.
        TestSupport.settle();
        for (int i = 0; i < 2; i++) shop.offersList.findViewById(R.id.buttonOfferAdd).performClick();
        assertEquals("12 vouchers • TZS 12,000", shop.summaryText.getText().toString());
        shop.buyButton.performClick();
        Screens.confirmDialog("1234");
        // 20000 - 12 × 1000 = 8000, and the twelfth code, index 11, which came in the second
        // batch, was sold too.
        assertEquals("8000", MemoryStore.get("all_users/" + userId).get("mainBalance"));
        assertEquals("purchased", MemoryStore.get("VouchersStock/Vodacom/1000/VODA-1000-11").get("usageStatus"));
    }

    @Test
    public void historyLoadsThePageAfterTheFirstWhenScrolledToItsEnd() throws Exception {
        String userId = TestSupport.newAccount("History Reader", "voucher.history@example.com", "0745100005", "secret-pass", "0");
        TestSupport.signIn("voucher.history@example.com", "secret-pass");
        // 27 entries with increasing createdAtMs, more than the first page holds.
        for (int i = 0; i < 27; i++) {
            MemoryStore.set("UserVoucherHistory/" + userId + "/Vouchers/H" + i,
                    Map.of("brand", "Zantel", "value", 500, "price", 500, "code", "ZAN-" + i, "createdAtMs", 1_000L + i));
        }
        UserVoucherHistory history = Robolectric.buildActivity(UserVoucherHistory.class).setup().get();
        TestSupport.settle();
        // The first page holds 25 of the 27.
        assertEquals("25 latest vouchers loaded • scroll for more", history.countText.getText().toString());
        // Scrolling to index 24, the last loaded row, triggers the next page, which brings in the
        // remaining 2.
        history.recyclerView.scrollToPosition(24, 0);
        TestSupport.settle();
        assertEquals("27 purchased vouchers", history.countText.getText().toString());
    }
}
