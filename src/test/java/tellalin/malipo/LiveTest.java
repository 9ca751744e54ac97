package tellalin.malipo;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tellalin.malipo.activities.LiveCheckoutActivity;
import tellalin.malipo.activities.LiveStudioActivity;

/** LIVE: an event made on the checkout screen, started from Live Studio. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Test
    public void externalStreamEventCreatedAndStartedShowsLiveInStudio() throws Exception {
        TestSupport.newAccount("Live Host", "livehost@example.com", "0716000001", "live-pass", "0");
        TestSupport.signIn("livehost@example.com", "live-pass");
        LiveCheckoutActivity checkout = Robolectric.buildActivity(LiveCheckoutActivity.class).setup().get();
        checkout.titleInput.setText("Tamasha la Jumamosi");
        checkout.sourceSpinner.setSelection(1);
        checkout.hlsUrlInput.setText("https://streams.example.com/tamasha.m3u8");
        checkout.ownershipCheck.setChecked(true);
        checkout.createButton.performClick();
        TestSupport.settle();

        LiveStudioActivity studio = Robolectric.buildActivity(LiveStudioActivity.class).setup().get();
        TestSupport.settle();
        Screens.click(studio, "START LIVE EVENT");
        TestSupport.settle();
        List<String> texts = TestSupport.visibleTexts(studio.streamListLayout);
        assertTrue(texts.toString(), texts.containsAll(List.of("🔴 Tamasha la Jumamosi", "FREE • LIVE • EXTERNAL HLS", "END LIVE EVENT")));
    }
}
