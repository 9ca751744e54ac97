package tellalin.malipo;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tellalin.malipo.activities.CreatorMarketCheckoutActivity;
import tellalin.malipo.activities.CreatorMarketManageActivity;
import tellalin.malipo.activities.CreatorMarketsActivity;

/** Creator markets: a free checkout made by a creator shows in the creator's list and the public browse. */
@RunWith(RobolectricTestRunner.class)
public class CreatorMarketTest {

    @Test
    public void freeForexCheckoutShowsInOwnListAndPublicBrowse() throws Exception {
        TestSupport.newAccount("Fundi Forex", "forex@example.com", "0718000001", "forex-pass", "0");
        TestSupport.signIn("forex@example.com", "forex-pass");
        CreatorMarketCheckoutActivity create = Robolectric.buildActivity(CreatorMarketCheckoutActivity.class).setup().get();
        create.titleInput.setText("EURUSD weekly outlook");
        create.previewInput.setText("Support at 1.08, resistance at 1.10");
        create.createButton.performClick();
        TestSupport.settle();

        CreatorMarketManageActivity mine = Robolectric.buildActivity(CreatorMarketManageActivity.class).setup().get();
        assertTrue(TestSupport.visibleTexts(mine.checkoutsList).toString(), Screens.awaitText(mine, "EURUSD weekly outlook") != null);
        CreatorMarketsActivity browse = Robolectric.buildActivity(CreatorMarketsActivity.class).setup().get();
        assertTrue(TestSupport.visibleTexts(browse.resultsLayout).toString(), Screens.awaitText(browse, "EURUSD weekly outlook") != null);
    }
}
