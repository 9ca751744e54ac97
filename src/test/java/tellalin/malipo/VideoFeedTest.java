/*
 * Checks the general video feed on Robolectric. Videos are prepared and finalized through the
 * backend with a session token, then the feed screen is built for whoever the sign-in screen last
 * signed in. The card helper finds a video's card among the feed's recycler holders by page id.
 * Each test presses a card's buttons and checks the stored likes, the balances or the extras
 * carried into sign-in. Signed-out tests expect the feed to send the user to sign-in with the
 * pending action in the intent, and a feed rebuilt from those extras to resume it.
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
import org.robolectric.shadows.ShadowDialog;

import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.SignInActivity;
import tellalin.malipo.backend.WalletAccounts;
import tellalin.malipo.backend.WalletVideos;

import unnamed.VideoFeedCard;

/** The general video feed: a free video liked from its card, and a paid video unlocked with the PIN, and a like and the Following tab that need a sign-in first. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {

    @Test
    public void freeVideoInFeedIsLikedFromItsCard() throws Exception {
        TestSupport.newAccount("Mpiga Picha", "filmer@example.com", "0717000001", "filmer-pass", "0");
        String viewerId = TestSupport.newAccount("Mtazamaji", "viewer@example.com", "0717000002", "viewer-pass", "0");
        String filmerToken = TestSupport.signIn("filmer@example.com", "filmer-pass");
        // The upload is prepared first, which gives its pageId, and is then finalized with the
        // same token.
        String pageId = WalletVideos.prepareUpload("video", new JSONObject().put("sessionToken", filmerToken).put("title", "Machweo Zanzibar")
                .put("free", true).put("contentType", "video/mp4")).getString("pageId");
        WalletVideos.finalizeUpload("video", new JSONObject().put("sessionToken", filmerToken).put("pageId", pageId));
        // Switching the session to the viewer before the feed is built makes the like count for
        // the viewer's account.
        TestSupport.signIn("viewer@example.com", "viewer-pass");

        GeneralVideoFeedActivity feed = Robolectric.buildActivity(GeneralVideoFeedActivity.class).setup().get();
        TestSupport.settle();
        VideoFeedCard card = card(feed, pageId);
        // If the card is missing, the failure message lists the feed's visible texts.
        assertTrue(TestSupport.visibleTexts(feed.recyclerView).toString(), card != null);
        assertTrue(card.creatorName.getText().toString(), card.creatorName.getText().toString().contains("Mpiga Picha"));
        card.likeButton.performClick();
        TestSupport.settle();

        // One like shows as 1 on the button and is stored as a document under the video's likes,
        // keyed by the viewer's id.
        assertEquals("1", card.likeButton.getText().toString());
        assertTrue(MemoryStore.get("video_pages/" + pageId + "/likes/" + viewerId) != null);
    }

    @Test
    public void paidVideoUnlockedWithPinFromItsCard() throws Exception {
        String makerId = TestSupport.newAccount("Mtayarishaji", "producer@example.com", "0717000021", "producer-pass", "0");
        // The viewer has 5000 and the price is 1200, so after paying the viewer holds 5000 − 1200
        // = 3800 and the maker 0 + 1200 = 1200, with no fee on either side.
        String viewerId = TestSupport.newAccount("Mlipaji", "payer@example.com", "0717000022", "payer-pass", "5000");
        String makerToken = TestSupport.signIn("producer@example.com", "producer-pass");
        String pageId = WalletVideos.prepareUpload("video", new JSONObject().put("sessionToken", makerToken).put("title", "Safari ya Serengeti")
                .put("fixedAmount", 1200).put("contentType", "video/mp4")).getString("pageId");
        WalletVideos.finalizeUpload("video", new JSONObject().put("sessionToken", makerToken).put("pageId", pageId));
        String viewerToken = TestSupport.signIn("payer@example.com", "payer-pass");
        WalletAccounts.setPin(new JSONObject().put("sessionToken", viewerToken).put("newPin", "9753"));

        GeneralVideoFeedActivity feed = Robolectric.buildActivity(GeneralVideoFeedActivity.class).setup().get();
        TestSupport.settle();
        feed.paidTab.performClick();
        // The paid video is looked for after switching to the paid tab, waiting until its card is
        // bound.
        assertTrue(Screens.await(() -> card(feed, pageId) != null));
        // On an unpaid card the primary button opens a PIN dialog; its positive button confirms
        // with the PIN set above.
        card(feed, pageId).primaryButton.performClick();
        TestSupport.settle();
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.fill(pin.getWindow().getDecorView(), "Wallet PIN", "9753");
        pin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();

        assertEquals("3800", String.valueOf(MemoryStore.get("all_users/" + viewerId).get("mainBalance")));
        assertEquals("1200", String.valueOf(MemoryStore.get("all_users/" + makerId).get("mainBalance")));
        // Once paid, the card's primary button text no longer starts with Pay TZS.
        assertTrue(Screens.await(() -> card(feed, pageId) != null && !card(feed, pageId).primaryButton.getText().toString().startsWith("Pay TZS")));
    }

    /** The feed's card of the video, or null while it is not shown. */
    static VideoFeedCard card(GeneralVideoFeedActivity feed, String pageId) {
        // Holders are scanned in order and the first card bound to the page id is returned; the
        // result is null when no such card is bound.
        return (VideoFeedCard) feed.recyclerView.holders.stream()
                .filter(holder -> holder instanceof VideoFeedCard && pageId.equals(((VideoFeedCard) holder).getPageId())).findFirst().orElse(null);
    }

    @Test
    public void likeWhenSignedOutGoesToSignInKeepingTheVideo() throws Exception {
        TestSupport.newAccount("Mpiga Video", "videomaker@example.com", "0717000011", "maker-pass", "0");
        // Logs in through the backend call instead of the sign-in screen, so the feed is built
        // with no one signed in on the device.
        String makerToken = WalletAccounts.login(new JSONObject().put("email", "videomaker@example.com").put("password", "maker-pass"))
                .getString("sessionToken");
        String pageId = WalletVideos.prepareUpload("video", new JSONObject().put("sessionToken", makerToken).put("title", "Ngoma za pwani")
                .put("free", true).put("contentType", "video/mp4")).getString("pageId");
        WalletVideos.finalizeUpload("video", new JSONObject().put("sessionToken", makerToken).put("pageId", pageId));

        GeneralVideoFeedActivity feed = Robolectric.buildActivity(GeneralVideoFeedActivity.class).setup().get();
        TestSupport.settle();
        VideoFeedCard card = card(feed, pageId);
        card.likeButton.performClick();
        Intent signIn = Screens.awaitStarted(feed, SignInActivity.class);

        // Sign-in receives the pending action and page id as extras, so the like can be resumed
        // after signing in.
        assertEquals(List.of("LIKE", pageId), List.of(signIn.getStringExtra("generalVideoPendingAction"), signIn.getStringExtra("generalVideoPendingPageId")));
        // The like is not applied while signed out, and the count stays at 0.
        assertEquals("0", card.likeButton.getText().toString());
    }

    @Test
    public void followingTappedWhenSignedOutOpensSelectedAfterSignIn() throws Exception {
        TestSupport.newAccount("Mfuasi", "follower@example.com", "0717000031", "follower-pass", "0");
        GeneralVideoFeedActivity feed = Robolectric.buildActivity(GeneralVideoFeedActivity.class).setup().get();
        TestSupport.settle();
        // When signed out, tapping Following opens sign-in; the test then signs in through its own
        // screen.
        feed.followingTab.performClick();
        Intent signIn = Screens.awaitStarted(feed, SignInActivity.class);
        TestSupport.signIn("follower@example.com", "follower-pass");

        // Rebuilding the feed with the sign-in intent's extras is how the pending Following choice
        // reaches the feed.
        GeneralVideoFeedActivity following = Robolectric.buildActivity(GeneralVideoFeedActivity.class,
                new Intent().putExtras(signIn.getExtras())).setup().get();
        TestSupport.settle();
        assertEquals("FOLLOWING", following.feedMode);
        // The Following tab's text is opaque white and the Free tab's has the other colour,
        // showing Following as the selected tab.
        assertEquals(List.of(0xFFB6BDC8, 0xFFFFFFFF), List.of(following.freeTab.getCurrentTextColor(), following.followingTab.getCurrentTextColor()));
    }
}
