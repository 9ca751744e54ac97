package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.MemoryStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.backend.WalletVideos;

import unnamed.VideoFeedCard;

/** The general video feed: a free video shown with its creator, and liked from its card. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {

    @Test
    public void freeVideoInFeedIsLikedFromItsCard() throws Exception {
        TestSupport.newAccount("Mpiga Picha", "filmer@example.com", "0717000001", "filmer-pass", "0");
        String viewerId = TestSupport.newAccount("Mtazamaji", "viewer@example.com", "0717000002", "viewer-pass", "0");
        String filmerToken = TestSupport.signIn("filmer@example.com", "filmer-pass");
        String pageId = WalletVideos.prepareUpload("video", new JSONObject().put("sessionToken", filmerToken).put("title", "Machweo Zanzibar")
                .put("free", true).put("contentType", "video/mp4")).getString("pageId");
        WalletVideos.finalizeUpload("video", new JSONObject().put("sessionToken", filmerToken).put("pageId", pageId));
        TestSupport.signIn("viewer@example.com", "viewer-pass");

        GeneralVideoFeedActivity feed = Robolectric.buildActivity(GeneralVideoFeedActivity.class).setup().get();
        TestSupport.settle();
        VideoFeedCard card = (VideoFeedCard) feed.recyclerView.holders.stream()
                .filter(holder -> holder instanceof VideoFeedCard && pageId.equals(((VideoFeedCard) holder).getPageId())).findFirst().orElse(null);
        assertTrue(TestSupport.visibleTexts(feed.recyclerView).toString(), card != null);
        assertTrue(card.creatorName.getText().toString(), card.creatorName.getText().toString().contains("Mpiga Picha"));
        card.likeButton.performClick();
        TestSupport.settle();

        assertEquals("1", card.likeButton.getText().toString());
        assertTrue(MemoryStore.get("video_pages/" + pageId + "/likes/" + viewerId) != null);
    }
}
