package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tellalin.malipo.activities.RadioCreateActivity;
import tellalin.malipo.activities.RadioPlayerActivity;
import tellalin.malipo.activities.RadioStudioActivity;

/** Radio: a station made on the create screen, then opened by a listener. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    @Test
    public void stationCreatedByHostOpensForListenerWithItsNameAndHost() throws Exception {
        TestSupport.newAccount("Redio Mwenyeji", "host@example.com", "0715000001", "host-pass", "0");
        TestSupport.signIn("host@example.com", "host-pass");
        RadioCreateActivity create = Robolectric.buildActivity(RadioCreateActivity.class).setup().get();
        create.nameInput.setText("Bongo Flava 24/7");
        create.descriptionInput.setText("Nyimbo mpya kila saa");
        create.createButton.performClick();
        Intent studio = Screens.awaitStarted(create, RadioStudioActivity.class);
        assertTrue(create.statusText.getText().toString(), studio != null);

        TestSupport.newAccount("Msikilizaji", "listener@example.com", "0715000002", "listener-pass", "0");
        TestSupport.signIn("listener@example.com", "listener-pass");
        RadioPlayerActivity player = Robolectric.buildActivity(RadioPlayerActivity.class,
                new Intent().putExtra("pageId", studio.getStringExtra("focusPageId"))).setup().get();
        TestSupport.settle();
        assertEquals("Bongo Flava 24/7", player.titleView.getText().toString());
        assertEquals("Redio Mwenyeji", player.ownerNameView.getText().toString());
    }
}
