package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.google.firebase.firestore.MemoryStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tellalin.malipo.activities.RadioCreateActivity;
import tellalin.malipo.activities.RadioPlayerActivity;
import tellalin.malipo.activities.RadioStudioActivity;
import tellalin.malipo.backend.WalletRadio;

/** Radio: a station made on the create screen and opened by a listener; listener comments turned off in the studio, a paid station locked to a non-payer. */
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

    @Test
    public void hostTurnsListenerCommentsOffFromStudio() throws Exception {
        TestSupport.newAccount("Redio Studio", "studio@example.com", "0715000021", "studio-pass", "0");
        String hostToken = TestSupport.signIn("studio@example.com", "studio-pass");
        String pageId = WalletRadio.createStation(new JSONObject().put("sessionToken", hostToken).put("name", "Pwani FM")).getString("pageId");

        RadioStudioActivity studio = Robolectric.buildActivity(RadioStudioActivity.class).setup().get();
        CheckBox comments = (CheckBox) Screens.awaitText(studio, "Listener comments");
        comments.setChecked(false);
        Screens.click(studio, "SAVE LOOP / COMMENTS");
        TestSupport.settle();

        assertEquals(false, MemoryStore.get("radio_stations/" + pageId).get("commentsEnabled"));
        assertEquals(true, MemoryStore.get("radio_stations/" + pageId).get("loop"));
    }

    @Test
    public void paidStationOffersPaymentAndNoPlaylistToListenerWithoutAccess() throws Exception {
        TestSupport.newAccount("Redio Kulipia", "paidhost@example.com", "0715000011", "paidhost-pass", "0");
        String hostToken = TestSupport.signIn("paidhost@example.com", "paidhost-pass");
        String pageId = WalletRadio.createStation(new JSONObject().put("sessionToken", hostToken).put("name", "Taarab Premium")).getString("pageId");
        WalletRadio.updateSettings(new JSONObject().put("sessionToken", hostToken).put("pageId", pageId).put("price", 1500));
        TestSupport.newAccount("Msikilizaji Bure", "freeear@example.com", "0715000012", "freeear-pass", "0");
        TestSupport.signIn("freeear@example.com", "freeear-pass");

        RadioPlayerActivity player = Robolectric.buildActivity(RadioPlayerActivity.class, new Intent().putExtra("pageId", pageId)).setup().get();
        TestSupport.settle();
        assertEquals("Taarab Premium", player.titleView.getText().toString());
        assertEquals(View.VISIBLE, player.payButton.getVisibility());
        assertTrue(player.playlist.isEmpty());
    }
}
