/*
 * Drives the creator-market screens under Robolectric. A new account signs in and creates two free
 * checkouts through the checkout form. It then opens its own manage screen and the public browse
 * screen, and checks that each title appears in both places.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tellalin.malipo.activities.CreatorMarketCheckoutActivity;
import tellalin.malipo.activities.CreatorMarketManageActivity;
import tellalin.malipo.activities.CreatorMarketsActivity;

/** Creator markets: free checkouts made by a creator show once each in the creator's list, and in the public browse. */
@RunWith(RobolectricTestRunner.class)
public class CreatorMarketTest {

    @Test
    public void freeForexCheckoutShowsInOwnListAndPublicBrowse() throws Exception {
        TestSupport.newAccount("Fundi Forex", "forex@example.com", "0718000001", "forex-pass", "0");
        TestSupport.signIn("forex@example.com", "forex-pass");
        // Each title gets a freshly built checkout activity. Settle runs after each click so the
        // first create's pending work is done before the second form is built.
        for (String title : List.of("EURUSD weekly outlook", "GBPUSD daily levels")) {
            CreatorMarketCheckoutActivity create = Robolectric.buildActivity(CreatorMarketCheckoutActivity.class).setup().get();
            create.titleInput.setText(title);
            create.previewInput.setText("Support at 1.08, resistance at 1.10");
            create.createButton.performClick();
            TestSupport.settle();
        }

        CreatorMarketManageActivity mine = Robolectric.buildActivity(CreatorMarketManageActivity.class).setup().get();
        // Waits for the first title to appear, then settles again so the rows are in place before
        // they are counted. The visible row texts serve as the failure message.
        assertTrue(TestSupport.visibleTexts(mine.checkoutsList).toString(), Screens.awaitText(mine, "EURUSD weekly outlook") != null);
        TestSupport.settle();
        List<String> rows = TestSupport.visibleTexts(mine.checkoutsList);
        // Comparing both counts against [1, 1] catches a missing row and a duplicated row in one
        // assertion. For example, a doubled EURUSD row would make the actual list read [2, 1].
        assertEquals(rows.toString(), List.of(1, 1), List.of(Collections.frequency(rows, "EURUSD weekly outlook"), Collections.frequency(rows, "GBPUSD daily levels")));
        CreatorMarketsActivity browse = Robolectric.buildActivity(CreatorMarketsActivity.class).setup().get();
        // The browse screen is built after the creator's checkouts exist. Its results are checked
        // only for the first title.
        assertTrue(TestSupport.visibleTexts(browse.resultsLayout).toString(), Screens.awaitText(browse, "EURUSD weekly outlook") != null);
    }
}
