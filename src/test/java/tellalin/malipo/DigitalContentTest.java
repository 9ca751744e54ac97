/*
 * Exercises the digital-content checkout. form types a title and price, pick feeds a local file
 * through the document picker's result, and createCheckoutButton prepares the checkout. The first
 * test follows a PDF through the result screen, the stored checkout document, a buyer's payment
 * made with UniversalCheckoutTest helpers, and the download. The second follows a video to the
 * buyer's player. The third shows that a missing file or a zero price leaves universal_checkouts
 * empty. MemoryStore holds the data shared between the seller and buyer steps.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.google.firebase.firestore.MemoryStore;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import tellalin.malipo.activities.DigitalContentCheckoutActivity;
import tellalin.malipo.activities.MyUniversalAccessActivity;
import tellalin.malipo.activities.UniversalAccessActivity;
import tellalin.malipo.activities.UniversalCheckoutResultActivity;
import tellalin.malipo.activities.UniversalVideoPlayerActivity;

/** A creator's private file sold through a digital checkout: picked, uploaded, activated, bought and downloaded. */
@RunWith(RobolectricTestRunner.class)
public class DigitalContentTest {

    /**
     * Builds a fully set-up form with the title and price typed in. No file is picked here, so
     * callers can also test the no-file case.
     */
    static DigitalContentCheckoutActivity form(String title, String price) throws Exception {
        DigitalContentCheckoutActivity form = Robolectric.buildActivity(DigitalContentCheckoutActivity.class).setup().get();
        form.nameInput.setText(title);
        form.priceInput.setText(price);
        return form;
    }

    /** Taps select file and answers the document picker with a local file of that name and content. */
    static void pick(DigitalContentCheckoutActivity form, String name, String content) throws Exception {
        // The file is written into the app cache so that Uri.fromFile gives the form a readable
        // file URI, as a real picker would.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes());
        form.selectFileButton.performClick();
        // The click must have started an activity for result. Its request intent is answered with
        // RESULT_OK and the file URI, which reaches the form's result handler.
        Intent request = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void pickedFileIsSoldThroughItsCheckoutAndDownloadedByTheBuyer() throws Exception {
        String ownerId = Screens.signedInWithPin("digital.owner@example.com", "0745900001", "0");
        DigitalContentCheckoutActivity form = form("Family recipes", "2500");
        pick(form, "recipes.pdf", "%PDF-1.4 recipes");
        form.createCheckoutButton.performClick();
        TestSupport.settle();
        UniversalCheckoutResultActivity result = Robolectric.buildActivity(UniversalCheckoutResultActivity.class,
                Shadows.shadowOf(form).getNextStartedActivity()).setup().get();
        List<String> texts = TestSupport.visibleTexts(result.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("✓ DIGITAL CHECKOUT READY", "Family recipes")));
        // The checkout document is keyed by form.pageId, which the form sets once it creates the
        // checkout. The price typed as "2500" is stored as the long 2500.
        Map<String, Object> checkout = MemoryStore.get("universal_checkouts/" + form.pageId);
        assertEquals("ACTIVE", checkout.get("status"));
        assertEquals(ownerId, checkout.get("ownerUserId"));
        assertEquals(2500L, checkout.get("fixedAmount"));

        // pay settles the checkout as a second account with its own email and phone. openAccess
        // then opens the access screen for that purchase.
        UniversalAccessActivity access = UniversalCheckoutTest.openAccess(
                UniversalCheckoutTest.pay(form.pageId, "digital.buyer@example.com", "0745900003"));
        assertTrue(TestSupport.visibleTexts(access.getWindow().getDecorView()).contains("T-PAY • PRIVATE DIGITAL CONTENT"));
        Screens.click(access.getWindow().getDecorView(), "OPEN / DOWNLOAD DIGITAL CONTENT");
        assertEquals("Digital content downloaded successfully.", ShadowToast.getTextOfLatestToast());
        // The downloaded copy is expected to be the only file in the external Downloads folder. So
        // saved[0] must hold exactly the bytes that were picked.
        File[] saved = access.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals("%PDF-1.4 recipes", new String(Files.readAllBytes(saved[0].toPath())));
    }

    @Test
    public void videoSoldThroughItsCheckoutPlaysForTheBuyer() throws Exception {
        Screens.signedInWithPin("video.owner@example.com", "0745900004", "0");
        DigitalContentCheckoutActivity form = form("Mandazi masterclass", "4000");
        // The bytes only need to be recognisable. The player test later compares them with the
        // file the VideoView is given.
        pick(form, "mandazi.mp4", "ftyp mandazi");
        // The host decodes no video: the frame a phone finds at the first sample time is given to it here.
        ShadowMediaMetadataRetriever.addScaledFrame(DataSource.toDataSource(form, form.sourceUri), 1_000_000L, 720, 405,
                Bitmap.createBitmap(720, 405, Bitmap.Config.ARGB_8888));
        form.createCheckoutButton.performClick();
        // The test waits until the result screen is started, instead of settling once as the PDF
        // test does.
        assertNotNull(Screens.awaitStarted(form, UniversalCheckoutResultActivity.class));

        UniversalCheckoutTest.pay(form.pageId, "video.buyer@example.com", "0745900005");
        // The buyer's own access list is built after the payment. Settle lets its rows load before
        // the play row is clicked.
        MyUniversalAccessActivity mine = Robolectric.buildActivity(MyUniversalAccessActivity.class).setup().get();
        TestSupport.settle();
        Screens.click(mine, "▶ PLAY");
        UniversalVideoPlayerActivity player = Robolectric.buildActivity(UniversalVideoPlayerActivity.class,
                Shadows.shadowOf(mine).getNextStartedActivity()).setup().get();
        // Playback is checked three ways: the status text must read Playing, the VideoView must
        // report playing, and its path must lead to a file with the picked bytes.
        assertTrue(Screens.await(() -> "Playing".contentEquals(player.statusText.getText())));
        assertTrue(player.videoView.isPlaying());
        assertEquals("ftyp mandazi", new String(Files.readAllBytes(new File(Shadows.shadowOf(player.videoView).getVideoPath()).toPath())));
    }

    @Test
    public void checkoutWithoutFileOrPriceIsNotPrepared() throws Exception {
        Screens.signedInWithPin("digital.owner2@example.com", "0745900002", "0");
        DigitalContentCheckoutActivity form = form("Family recipes", "2500");
        // The first click has no file picked, so the form refuses it with a toast. Then a file is
        // picked but the price is 0, which the form refuses with an error on the price field.
        form.createCheckoutButton.performClick();
        assertEquals("Select the digital content file first.", ShadowToast.getTextOfLatestToast());
        pick(form, "recipes.pdf", "%PDF-1.4 recipes");
        form.priceInput.setText("0");
        form.createCheckoutButton.performClick();
        TestSupport.settle();
        assertEquals("Enter price", form.priceInput.getError().toString());
        // Neither refused attempt may leave any document in universal_checkouts.
        assertTrue(MemoryStore.documentIds("universal_checkouts").isEmpty());
    }
}
