/*
 * Covers the marketplace from listing to payout. Products come either from
 * MarketplaceSellActivity, fed a picked photo through photo() and the PickedImages provider, or
 * from listedProduct, which drafts and finalizes a product with stock 5 through WalletMarketplace.
 * Buyers set a wallet PIN with WalletAccounts.setPin and pay through
 * UniversalCheckoutPaymentActivity or WalletMarketplace.confirmPayment. The payment is held until
 * the buyer releases it. Robolectric only records activities that a button starts, so tests
 * rebuild the next screen from the captured intent. Results are checked in MemoryStore under
 * all_users, marketplace_products, marketplace_orders and marketplace_conversations.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.google.firebase.firestore.MemoryStore;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import tellalin.malipo.activities.CrossBorderMarketplaceActivity;
import tellalin.malipo.activities.DeliveryNetworkActivity;
import tellalin.malipo.activities.MarketplaceChatActivity;
import tellalin.malipo.activities.MarketplaceEditProductActivity;
import tellalin.malipo.activities.MarketplaceHubActivity;
import tellalin.malipo.activities.MarketplaceOrdersActivity;
import tellalin.malipo.activities.MarketplaceProductActivity;
import tellalin.malipo.activities.MarketplaceSellActivity;
import tellalin.malipo.activities.MarketplaceSellerStoreActivity;
import tellalin.malipo.activities.UniversalCheckoutPaymentActivity;
import tellalin.malipo.backend.WalletAccounts;
import tellalin.malipo.backend.WalletMarketplace;

/** The marketplace: a product listed and bought, a price offer accepted, the held payment released, the hub and cross-border searches, a delivery request, and the refusals on the way. */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceTest {

    @Test
    public void productListedBySellerIsBoughtWithFundsHeld() throws Exception {
        TestSupport.newAccount("Seller Shop", "seller@example.com", "0711000001", "seller-pass", "0");
        String buyerId = TestSupport.newAccount("Buyer One", "buyer@example.com", "0711000002", "buyer-pass", "50000");
        TestSupport.signIn("seller@example.com", "seller-pass");

        MarketplaceSellActivity sell = Robolectric.buildActivity(MarketplaceSellActivity.class).setup().get();
        sell.nameInput.setText("Blue kitenge dress");
        sell.descriptionInput.setText("Cotton dress, size M, hand made in Arusha");
        sell.priceInput.setText("12,000");
        // Stock 3 entered here is what drops to 2 after the single purchase below.
        sell.quantityInput.setText("3");
        sell.cityInput.setText("Arusha");
        sell.confirmCheckBox.setChecked(true);
        Screens.lastStarted(sell);
        // The photo button starts a picker. The test answers that intent itself with RESULT_OK and
        // the content URI from photo(), as a system picker would.
        Screens.click(sell, "ADD PRODUCT PHOTOS • 1–8");
        Shadows.shadowOf(sell).receiveResult(Shadows.shadowOf(sell).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(photo(sell)));
        // Publishing must open the new product's page, whose productId extra drives the buyer half
        // of the test. The status text serves as the failure message, so a refused publish shows
        // its reason.
        sell.publishButton.performClick();
        Intent published = Screens.awaitStarted(sell, MarketplaceProductActivity.class);
        assertTrue(sell.statusText.getText().toString(), published != null);
        String productId = published.getStringExtra("productId");

        String buyerToken = TestSupport.signIn("buyer@example.com", "buyer-pass");
        // The buyer needs a wallet PIN before paying; 4321 is typed at checkout below.
        WalletAccounts.setPin(new JSONObject().put("sessionToken", buyerToken).put("newPin", "4321"));
        MarketplaceProductActivity page = Robolectric.buildActivity(MarketplaceProductActivity.class,
                new Intent().putExtra("productId", productId)).setup().get();
        TestSupport.settle();
        // Buying opens a delivery dialog. Once its four fields are filled, the positive button
        // leads to the checkout screen.
        Screens.click(page, "BUY NOW • PROTECTED PAYMENT");
        AlertDialog order = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        Screens.fill(order.getWindow().getDecorView(), "Recipient name", "Buyer One");
        Screens.fill(order.getWindow().getDecorView(), "Phone", "0711000002");
        Screens.fill(order.getWindow().getDecorView(), "Delivery address", "Plot 4, Sakina");
        Screens.fill(order.getWindow().getDecorView(), "City", "Arusha");
        order.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent pay = Screens.awaitStarted(page, UniversalCheckoutPaymentActivity.class);
        // The checkout is built from the captured intent, because starting it was only recorded.
        UniversalCheckoutPaymentActivity checkout = Robolectric.buildActivity(UniversalCheckoutPaymentActivity.class, pay).setup().get();
        TestSupport.settle();
        // The amount shown is the 12,000 price, formatted with a separator.
        assertEquals("12,000", checkout.amountView.getText().toString());
        checkout.pinInput.setText("4321");
        checkout.confirmButton.performClick();
        TestSupport.settle();
        assertEquals("✓ PAYMENT PROTECTED • FUNDS HELD", checkout.messageView.getText().toString());
        // 50,000 minus 12,000 leaves 38,000, and the message says the funds are held rather than
        // paid to the seller. Stock falls from 3 to 2.
        assertEquals("38000", String.valueOf(MemoryStore.get("all_users/" + buyerId).get("mainBalance")));
        assertEquals(2L, ((Number) MemoryStore.get("marketplace_products/" + productId).get("availableStock")).longValue());
    }

    @Test
    public void priceOfferFromProductChatIsAcceptedBySeller() throws Exception {
        TestSupport.newAccount("Duka la Redio", "radios@example.com", "0711000051", "radios-pass", "0");
        TestSupport.newAccount("Mpatanishi", "haggler@example.com", "0711000052", "haggler-pass", "0");
        // Priced at 20,000; the buyer's offer below is 15,000.
        String productId = listedProduct(TestSupport.signIn("radios@example.com", "radios-pass"), "Redio ya mkono", 20000);
        TestSupport.signIn("haggler@example.com", "haggler-pass");
        MarketplaceProductActivity page = Robolectric.buildActivity(MarketplaceProductActivity.class,
                new Intent().putExtra("productId", productId)).setup().get();
        Screens.awaitText(page, "💬 CHAT / NEGOTIATE PRICE");
        Screens.click(page, "💬 CHAT / NEGOTIATE PRICE");
        // The same chat intent later opens the seller's screen, so both sides use the same
        // conversationId.
        Intent talk = Screens.awaitStarted(page, MarketplaceChatActivity.class);
        MarketplaceChatActivity buyerChat = Robolectric.buildActivity(MarketplaceChatActivity.class, talk).setup().get();
        Screens.click(buyerChat, "MAKE PRICE OFFER");
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        Screens.fill(offer.getWindow().getDecorView(), "Offer amount (TZS)", "15000");
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();

        // Signing back in as the seller switches the session. The same conversation then shows the
        // pending offer with a response action.
        TestSupport.signIn("radios@example.com", "radios-pass");
        MarketplaceChatActivity sellerChat = Robolectric.buildActivity(MarketplaceChatActivity.class, talk).setup().get();
        // awaitText returns null when the text never appears, hence the null checks.
        assertTrue(Screens.awaitText(sellerChat, "Price offer: TZS 15000 • PENDING") != null);
        Screens.click(sellerChat, "RESPOND TO OFFER");
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting in the response dialog marks the offer ACCEPTED and stores 15,000 as
        // acceptedOfferAmount on the conversation document.
        assertTrue(Screens.awaitText(sellerChat, "Price offer: TZS 15000 • ACCEPTED") != null);
        assertEquals(15000L, ((Number) MemoryStore.get("marketplace_conversations/" + talk.getStringExtra("conversationId"))
                .get("acceptedOfferAmount")).longValue());
    }

    @Test
    public void buyerReleasingHeldOrderPaysSellerAndOffersReview() throws Exception {
        String sellerId = TestSupport.newAccount("Duka la Viatu", "shoes@example.com", "0711000011", "shoes-pass", "0");
        TestSupport.newAccount("Mnunuzi Viatu", "shoebuyer@example.com", "0711000012", "shoebuyer-pass", "20000");
        String productId = listedProduct(TestSupport.signIn("shoes@example.com", "shoes-pass"), "Viatu vya ngozi", 8000);
        String buyerToken = TestSupport.signIn("shoebuyer@example.com", "shoebuyer-pass");
        WalletAccounts.setPin(new JSONObject().put("sessionToken", buyerToken).put("newPin", "1357"));
        // prepareOrder yields the orderId and paymentId. confirmPayment with the right PIN holds
        // the buyer's 8,000, so the orders screen offers release.
        JSONObject order = WalletMarketplace.prepareOrder(new JSONObject().put("sessionToken", buyerToken).put("productId", productId));
        WalletMarketplace.confirmPayment(new JSONObject().put("sessionToken", buyerToken).put("paymentId", order.getString("paymentId")).put("pin", "1357"));

        MarketplaceOrdersActivity orders = Robolectric.buildActivity(MarketplaceOrdersActivity.class).setup().get();
        TestSupport.settle();
        // Release asks for confirmation, and only its positive button pays the seller.
        Screens.click(orders, "✓ I RECEIVED PRODUCT • RELEASE SELLER");
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();

        // The seller started at 0, so 8000 is the held amount paid in full.
        assertEquals("8000", String.valueOf(MemoryStore.get("all_users/" + sellerId).get("mainBalance")));
        assertEquals("COMPLETED", MemoryStore.get("marketplace_orders/" + order.getString("orderId")).get("status"));
        // A completed order offers a review action.
        assertTrue(Screens.find(orders.getWindow().getDecorView(), "RATE & REVIEW") != null);
    }

    @Test
    public void wrongPinAtCheckoutKeepsOrderUnpaidAndBalanceWhole() throws Exception {
        TestSupport.newAccount("Duka la Simu", "phones@example.com", "0711000021", "phones-pass", "0");
        String buyerId = TestSupport.newAccount("Mnunuzi Simu", "phonebuyer@example.com", "0711000022", "phonebuyer-pass", "90000");
        String productId = listedProduct(TestSupport.signIn("phones@example.com", "phones-pass"), "Simu janja", 65000);
        String buyerToken = TestSupport.signIn("phonebuyer@example.com", "phonebuyer-pass");
        WalletAccounts.setPin(new JSONObject().put("sessionToken", buyerToken).put("newPin", "1357"));
        JSONObject order = WalletMarketplace.prepareOrder(new JSONObject().put("sessionToken", buyerToken).put("productId", productId));

        // The checkout is opened straight from the prepared paymentId, with marketplacePayment set
        // to true.
        UniversalCheckoutPaymentActivity checkout = Robolectric.buildActivity(UniversalCheckoutPaymentActivity.class, new Intent()
                .putExtra("paymentId", order.getString("paymentId")).putExtra("marketplacePayment", true)).setup().get();
        TestSupport.settle();
        checkout.pinInput.setText("7531");
        checkout.confirmButton.performClick();
        TestSupport.settle();

        // A wrong PIN keeps the button enabled for another try, leaves the balance at 90,000 and
        // keeps the order AWAITING_PAYMENT.
        assertEquals("Incorrect wallet PIN.", checkout.messageView.getText().toString());
        assertTrue(checkout.confirmButton.isEnabled());
        assertEquals("90000", String.valueOf(MemoryStore.get("all_users/" + buyerId).get("mainBalance")));
        assertEquals("AWAITING_PAYMENT", MemoryStore.get("marketplace_orders/" + order.getString("orderId")).get("status"));
    }

    @Test
    public void sellFormRefusesPriceUnderMinimumAndSendsNoDraft() throws Exception {
        String sellerId = TestSupport.newAccount("Duka Dogo", "small@example.com", "0711000031", "small-pass", "0");
        TestSupport.signIn("small@example.com", "small-pass");
        MarketplaceSellActivity sell = Robolectric.buildActivity(MarketplaceSellActivity.class).setup().get();
        sell.nameInput.setText("Pipi za kifua");
        sell.descriptionInput.setText("Pakiti ya pipi kumi na mbili");
        // 99 is below the form's accepted price and is reported as Enter a valid price. A photo is
        // still added so the form gets as far as checking the price.
        sell.priceInput.setText("99");
        sell.cityInput.setText("Dodoma");
        sell.confirmCheckBox.setChecked(true);
        Screens.lastStarted(sell);
        Screens.click(sell, "ADD PRODUCT PHOTOS • 1–8");
        Shadows.shadowOf(sell).receiveResult(Shadows.shadowOf(sell).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(photo(sell)));
        sell.publishButton.performClick();
        TestSupport.settle();

        // The publish button stays enabled after the refusal, so the seller can correct the price.
        assertEquals("Enter a valid price", String.valueOf(sell.priceInput.getError()));
        assertTrue(sell.publishButton.isEnabled());
        // No product may belong to this seller, which shows the form refused before sending any
        // draft.
        assertTrue(MemoryStore.documentIds("marketplace_products").stream()
                .noneMatch(id -> sellerId.equals(MemoryStore.get("marketplace_products/" + id).get("ownerUserId"))));
    }

    @Test
    public void hubSearchShowsOnlyMatchingProducts() throws Exception {
        TestSupport.newAccount("Duka Mchanganyiko", "mixed@example.com", "0711000041", "mixed-pass", "0");
        String sellerToken = TestSupport.signIn("mixed@example.com", "mixed-pass");
        listedProduct(sellerToken, "Kitenge dress", 12000);
        listedProduct(sellerToken, "Solar lamp", 30000);

        MarketplaceHubActivity hub = Robolectric.buildActivity(MarketplaceHubActivity.class).setup().get();
        // Both titles must appear first, so the search is seen to remove one product rather than
        // the feed never having loaded it.
        assertTrue(Screens.awaitText(hub, "Kitenge dress") != null && Screens.awaitText(hub, "Solar lamp") != null);
        // Lowercase solar must match Solar lamp. No search button is pressed, so the feed filters
        // as the text changes.
        hub.searchInput.setText("solar");
        View root = hub.getWindow().getDecorView();
        assertTrue(TestSupport.visibleTexts(hub.feedContainer).toString(),
                Screens.await(() -> Screens.find(root, "Kitenge dress") == null && Screens.find(root, "Solar lamp") != null));
    }

    @Test
    public void crossBorderSearchFindsSellersByCountry() throws Exception {
        TestSupport.newAccount("Duka la Pwani", "coast@example.com", "0711000061", "coast-pass", "0");
        String sellerToken = TestSupport.signIn("coast@example.com", "coast-pass");
        for (String[] place : new String[][]{{"Kikoi cha pwani", "Mombasa", "Kenya"}, {"Kanga ya Arusha", "Arusha", "Tanzania"}}) {
            // listedProduct stores no place, so the city and country are merged into each product
            // document afterwards.
            MemoryStore.merge("marketplace_products/" + listedProduct(sellerToken, place[0], 9000), Map.of("city", place[1], "country", place[2]));
        }

        CrossBorderMarketplaceActivity screen = Robolectric.buildActivity(CrossBorderMarketplaceActivity.class).setup().get();
        screen.searchInput.setText("Kenya");
        Screens.click(screen, "SEARCH MARKETPLACE");
        // Only the Kenyan product matches. Its row joins the title, the 9,000 price, and the city
        // and country.
        assertEquals(List.of("Kikoi cha pwani\nTZS 9,000 • Mombasa, Kenya"), TestSupport.visibleTexts(screen.resultsContainer));
    }

    @Test
    public void deliveryRequestRecordsTheFeeAndMovesNoMoney() throws Exception {
        String sellerId = TestSupport.newAccount("Duka la Mizigo", "parcel@example.com", "0711000071", "parcel-pass", "0");
        TestSupport.signIn("parcel@example.com", "parcel-pass");
        DeliveryNetworkActivity screen = Robolectric.buildActivity(DeliveryNetworkActivity.class).setup().get();
        TestSupport.settle();
        Screens.click(screen, "REQUEST DELIVERY");
        // The delivery form opens as a dialog, and CREATE JOB submits it.
        View form = Screens.dialog();
        Screens.fill(form, "Marketplace Order ID", "MKO100000000001");
        Screens.fill(form, "Pickup address", "Plot 7, Kariakoo");
        Screens.fill(form, "Pickup city", "Dar es Salaam");
        // The fee field is labelled informational and is typed without a separator.
        Screens.fill(form, "Delivery fee / quote (TZS, informational)", "3000");
        Screens.click(form, "CREATE JOB");

        // The job card repeats the fee unformatted as TZS 3000. The seller's balance stays 0, so
        // creating a job moves no money.
        assertTrue(Screens.awaitText(screen, "Order MKO100000000001\nPickup: Plot 7, Kariakoo, Dar es Salaam\nFee: TZS 3000") != null);
        assertEquals("0", String.valueOf(MemoryStore.get("all_users/" + sellerId).get("mainBalance")));
    }

    @Test
    public void productUpdateFormKeepsTheStockItShows() throws Exception {
        String sellerId = TestSupport.newAccount("Duka la Vikapu", "baskets@example.com", "0711000061", "baskets-pass", "0");
        String productId = listedProduct(TestSupport.signIn("baskets@example.com", "baskets-pass"), "Woven basket", 8000);
        MarketplaceSellerStoreActivity store = Robolectric.buildActivity(MarketplaceSellerStoreActivity.class,
                new Intent().putExtra("ownerUserId", sellerId)).setup().get();
        // Waits until the seller's own store lists the product with its UPDATE action.
        Screens.awaitText(store, "UPDATE");
        Screens.click(store, "UPDATE");
        MarketplaceEditProductActivity edit = Robolectric.buildActivity(MarketplaceEditProductActivity.class,
                Screens.awaitStarted(store, MarketplaceEditProductActivity.class)).setup().get();
        // The edit form shows the stock of 5 that listedProduct set. Saving without changes must
        // finish the screen and keep stock at 5.
        assertEquals("5", edit.stockInput.getText().toString());
        Screens.click(edit, "SAVE PRODUCT CHANGES");
        assertTrue(edit.isFinishing());
        assertEquals(5L, ((Number) MemoryStore.get("marketplace_products/" + productId).get("availableStock")).longValue());
    }

    /** An ACTIVE product of the seller with one photo and stock of 5, made through the backend. */
    static String listedProduct(String sellerToken, String title, long price) throws Exception {
        // The draft declares one image and policy acceptance. finalizeProduct then lists it, and
        // the id from the draft call is returned.
        String productId = WalletMarketplace.createProductDraft(new JSONObject().put("sessionToken", sellerToken).put("title", title)
                .put("price", price).put("stock", 5).put("imageCount", 1).put("acceptMarketplacePolicy", true)).getString("productId");
        WalletMarketplace.finalizeProduct(new JSONObject().put("sessionToken", sellerToken).put("productId", productId));
        return productId;
    }

    /** A photo as the picker hands it over: a content URI of an image, readable once. */
    static Uri photo(Activity activity) {
        // Registers the provider under the authority picked.images, so the type of the URI
        // resolves to image/jpeg. The four bytes registered on the shadow resolver are what an
        // input stream on the URI returns.
        Robolectric.setupContentProvider(PickedImages.class, "picked.images");
        Uri uri = Uri.parse("content://picked.images/dress.jpg");
        Shadows.shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        return uri;
    }

    /** The picker's provider: says the type; the preview's own decoding finds no file. */
    public static class PickedImages extends ContentProvider {
        /**
         * Returning true reports the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Opening a file descriptor always fails, so code that opens the URI as a file gets
         * FileNotFoundException instead of image data.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException { throw new FileNotFoundException(); }
        /**
         * Query returns no cursor and writes change nothing, so the provider holds no rows.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

}
