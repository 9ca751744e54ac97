/*
 * Covers LIVE events across the checkout form, Live Studio, the live feed and the broadcast
 * screen. Each test creates its own accounts. Apart from the form-driven tests, events are created
 * and started straight through WalletLive.createCheckout and startStream, using an external HLS
 * source with rightsConfirmed set. A second account then signs in when a viewer is needed.
 * Outcomes are read from views and from MemoryStore, where an event sits at universal_checkouts/
 * followed by its pageId, with a liveStatus field and a comments subcollection.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.LiveBroadcastActivity;
import tellalin.malipo.activities.LiveCheckoutActivity;
import tellalin.malipo.activities.LiveStudioActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.backend.WalletLive;

/** LIVE: an event made on the checkout screen and started from Live Studio, watched and commented on, a paid one paid from the feed, ended, and a refused ticket. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Test
    public void externalStreamEventCreatedAndStartedShowsLiveInStudio() throws Exception {
        TestSupport.newAccount("Live Host", "livehost@example.com", "0716000001", "live-pass", "0");
        TestSupport.signIn("livehost@example.com", "live-pass");
        LiveCheckoutActivity checkout = Robolectric.buildActivity(LiveCheckoutActivity.class).setup().get();
        checkout.titleInput.setText("Tamasha la Jumamosi");
        // Source position 1 is expected to pick the external HLS source, which is why the stream
        // URL is filled next. Studio later labels the event EXTERNAL HLS.
        checkout.sourceSpinner.setSelection(1);
        checkout.hlsUrlInput.setText("https://streams.example.com/tamasha.m3u8");
        // The ownership box is ticked in both form paths of this class, matching rightsConfirmed
        // in the backend calls.
        checkout.ownershipCheck.setChecked(true);
        checkout.createButton.performClick();
        TestSupport.settle();

        LiveStudioActivity studio = Robolectric.buildActivity(LiveStudioActivity.class).setup().get();
        TestSupport.settle();
        // Creating the event does not put it on air. Starting it from the studio is what shows the
        // red-dot title and the END LIVE EVENT button.
        Screens.click(studio, "START LIVE EVENT");
        TestSupport.settle();
        List<String> texts = TestSupport.visibleTexts(studio.streamListLayout);
        assertTrue(texts.toString(), texts.containsAll(List.of("🔴 Tamasha la Jumamosi", "FREE • LIVE • EXTERNAL HLS", "END LIVE EVENT")));
    }

    @Test
    public void liveOnAirReachesViewerWhoCommentsOnIt() throws Exception {
        TestSupport.newAccount("Live Caster", "caster@example.com", "0716000031", "caster-pass", "0");
        String token = TestSupport.signIn("caster@example.com", "caster-pass");
        // createCheckout returns the pageId that keys the event's document. startStream then puts
        // the event on air before any viewer looks.
        String pageId = WalletLive.createCheckout(new JSONObject().put("sessionToken", token).put("title", "Ngoma Live")
                .put("sourceMode", "EXTERNAL_HLS").put("externalHlsUrl", "https://streams.example.com/ngoma.m3u8").put("rightsConfirmed", true)).getString("pageId");
        WalletLive.startStream(new JSONObject().put("sessionToken", token).put("pageId", pageId));
        TestSupport.newAccount("Live Viewer", "watcher@example.com", "0716000032", "watcher-pass", "0");
        TestSupport.signIn("watcher@example.com", "watcher-pass");

        LiveVideosActivity lives = Robolectric.buildActivity(LiveVideosActivity.class).setup().get();
        // awaitText waits for the asynchronous feed to show the title before every visible text is
        // collected.
        Screens.awaitText(lives, "Ngoma Live");
        List<String> texts = TestSupport.visibleTexts(lives.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Ngoma Live", "Live Caster", "FREE LIVE • LIVE")));
        // The pen button opens a comment dialog. Its positive button sends the comment, which must
        // land as exactly one document under the event's comments.
        Screens.click(lives, "✍");
        AlertDialog comment = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.fill(comment.getWindow().getDecorView(), "Comment", "Hongera sana!");
        comment.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals("Comment sent", ShadowToast.getTextOfLatestToast());
        assertEquals(1, MemoryStore.documentIds("universal_checkouts/" + pageId + "/comments").size());
    }

    @Test
    public void paidLiveIsPaidFromTheFeedWithThePin() throws Exception {
        TestSupport.newAccount("Live Ticket", "paidlive@example.com", "0716000041", "paidlive-pass", "0");
        String token = TestSupport.signIn("paidlive@example.com", "paidlive-pass");
        // A PAID event priced 500, so the feed label carries the price as PAID LIVE • TZS 500 •
        // LIVE.
        String pageId = WalletLive.createCheckout(new JSONObject().put("sessionToken", token).put("title", "Bongo Fainali").put("accessMode", "PAID").put("amount", 500)
                .put("sourceMode", "EXTERNAL_HLS").put("externalHlsUrl", "https://streams.example.com/fainali.m3u8").put("rightsConfirmed", true)).getString("pageId");
        WalletLive.startStream(new JSONObject().put("sessionToken", token).put("pageId", pageId));
        // The viewer starts with 2000 and pays with PIN 1234, so the 500 ticket leaves 1500 in
        // mainBalance.
        String viewerId = Screens.signedInWithPin("paidviewer@example.com", "0716000042", "2000");

        LiveVideosActivity lives = Robolectric.buildActivity(LiveVideosActivity.class).setup().get();
        assertTrue(Screens.awaitText(lives, "PAID LIVE • TZS 500 • LIVE") != null);
        Screens.click(lives, "PAY");
        Screens.fill(Screens.dialog(), "Wallet PIN", "1234");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals("1500", MemoryStore.get("all_users/" + viewerId).get("mainBalance"));
    }

    @Test
    public void closingBroadcastScreenEndsTheLive() throws Exception {
        TestSupport.newAccount("Live Closer", "closer@example.com", "0716000011", "closer-pass", "0");
        String token = TestSupport.signIn("closer@example.com", "closer-pass");
        String pageId = WalletLive.createCheckout(new JSONObject().put("sessionToken", token).put("title", "Mahubiri ya jioni")
                .put("sourceMode", "EXTERNAL_HLS").put("externalHlsUrl", "https://streams.example.com/jioni.m3u8").put("rightsConfirmed", true)).getString("pageId");
        WalletLive.startStream(new JSONObject().put("sessionToken", token).put("pageId", pageId));

        // The broadcast screen is held through its controller so that its lifecycle can be driven
        // to destroy later.
        ActivityController<LiveBroadcastActivity> broadcast = Robolectric.buildActivity(LiveBroadcastActivity.class,
                new Intent().putExtra("pageId", pageId)).setup();
        TestSupport.settle();
        // Opening the broadcast screen keeps the already started event LIVE.
        assertEquals("LIVE", MemoryStore.get("universal_checkouts/" + pageId).get("liveStatus"));
        Screens.click(broadcast.get(), "END LIVE");
        // END LIVE is followed by tearing the screen down. The ENDED check after settle holds
        // whichever of the two steps writes the status.
        broadcast.pause().stop().destroy();
        TestSupport.settle();
        assertEquals("ENDED", MemoryStore.get("universal_checkouts/" + pageId).get("liveStatus"));
    }

    @Test
    public void paidLiveWithoutTicketPriceIsRefusedAndNothingCreated() throws Exception {
        TestSupport.newAccount("Live Seller", "ticket@example.com", "0716000021", "ticket-pass", "0");
        TestSupport.signIn("ticket@example.com", "ticket-pass");
        LiveCheckoutActivity checkout = Robolectric.buildActivity(LiveCheckoutActivity.class).setup().get();
        checkout.titleInput.setText("Fainali ya ligi");
        // Access position 1 makes the event paid, but the price is left empty. Creation must
        // therefore stop with an error on the price field and write no universal_checkouts
        // document.
        checkout.accessSpinner.setSelection(1);
        checkout.ownershipCheck.setChecked(true);
        checkout.createButton.performClick();
        TestSupport.settle();

        assertEquals("Enter ticket price", String.valueOf(checkout.priceInput.getError()));
        assertTrue(MemoryStore.documentIds("universal_checkouts").isEmpty());
    }
}
