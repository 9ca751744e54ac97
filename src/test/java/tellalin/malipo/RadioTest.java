/*
 * Exercises the radio screens under Robolectric against the in-process backend. TestSupport makes
 * accounts and signs them in, and the tests switch from host to listener by signing in again.
 * Stations come either from the create screen or straight from WalletRadio. Results are read from
 * screen fields and texts, or from the radio_stations documents in MemoryStore. Screens supplies
 * the text-based taps and the polling waits for work that ends after the tap returns.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.google.firebase.firestore.MemoryStore;

import java.io.ByteArrayInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import tellalin.malipo.activities.RadioCreateActivity;
import tellalin.malipo.activities.RadioEditActivity;
import tellalin.malipo.activities.RadioPlayerActivity;
import tellalin.malipo.activities.RadioStudioActivity;
import tellalin.malipo.backend.WalletRadio;

/** Radio: a station made on the create screen and opened by a listener; tracks uploaded and reordered in the editor; listener comments turned off in the studio, a paid station locked to a non-payer; a player opened without a station. */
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
        // Waits up to a minute for the create screen to start the studio. If that never happens,
        // the assert shows the create screen's status text as the message.
        Intent studio = Screens.awaitStarted(create, RadioStudioActivity.class);
        assertTrue(create.statusText.getText().toString(), studio != null);

        TestSupport.newAccount("Msikilizaji", "listener@example.com", "0715000002", "listener-pass", "0");
        TestSupport.signIn("listener@example.com", "listener-pass");
        // The studio intent's focusPageId names the new station. The player receives it as pageId
        // while the listener, not the host, is signed in.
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
        // The checkbox is found by its label text, polling until the studio shows it.
        CheckBox comments = (CheckBox) Screens.awaitText(studio, "Listener comments");
        comments.setChecked(false);
        Screens.click(studio, "SAVE LOOP / COMMENTS");
        TestSupport.settle();

        // Only comments were turned off, yet loop is checked as true as well: saving writes both
        // settings, and loop stays on when left untouched.
        assertEquals(false, MemoryStore.get("radio_stations/" + pageId).get("commentsEnabled"));
        assertEquals(true, MemoryStore.get("radio_stations/" + pageId).get("loop"));
    }

    @Test
    public void tracksUploadedInEditorFillPlaylistInTheirNewOrder() throws Exception {
        TestSupport.newAccount("Redio Orodha", "playlist@example.com", "0715000031", "playlist-pass", "0");
        String hostToken = TestSupport.signIn("playlist@example.com", "playlist-pass");
        String pageId = WalletRadio.createStation(new JSONObject().put("sessionToken", hostToken).put("name", "Mziki FM")).getString("pageId");
        RadioEditActivity editor = Robolectric.buildActivity(RadioEditActivity.class, new Intent().putExtra("pageId", pageId)).setup().get();
        // Drains the intents started while the editor opened. Without this, the next started
        // activity read below would not be the picker launched by the select button.
        Screens.lastStarted(editor);
        Screens.click(editor, "+ SELECT AUDIO FILES");
        // Builds two picked files in one ClipData: the first from newRawUri, the second added as
        // an item, the shape a multi-select picker returns.
        ClipData picked = ClipData.newRawUri("audio", audio(editor, "asubuhi.mp3"));
        picked.addItem(new ClipData.Item(audio(editor, "jioni.mp3")));
        Intent result = new Intent();
        result.setClipData(picked);
        // Delivers RESULT_OK with the clip data to the editor, as if the user had chosen both
        // files in the picker.
        Shadows.shadowOf(editor).receiveResult(Shadows.shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, result);
        Screens.click(editor, "UPLOAD & ADD TO PLAYLIST");
        // Polls until the playlist reports 2 tracks, that is, until both uploads have been added.
        assertTrue(Screens.awaitText(editor, "2 track(s) • use ↑ ↓ to change the synchronized playlist order") != null);
        // find returns the first visible ↓, the one on the first track, so asubuhi moves down and
        // jioni becomes track 1.
        Screens.click(editor, "↓");
        // 03:00 comes from the 180000 ms duration registered for each file: 180000 / 1000 = 180 s
        // = 3 min.
        assertTrue(Screens.awaitText(editor, "1. jioni\n03:00") != null);

        RadioStudioActivity studio = Robolectric.buildActivity(RadioStudioActivity.class).setup().get();
        // A studio opened afterwards shows the new first track as now playing, so the reordering
        // reached the station's stored playlist.
        assertTrue(Screens.awaitText(studio, "NOW: jioni") != null);
    }

    /** An audio file as the picker hands it over: a content URI with its size, name, three minutes' duration and bytes. */
    private static Uri audio(Activity activity, String name) {
        // Registering the provider under the authority picked.audio lets the content resolver
        // answer queries for these URIs. The duration is looked up by the URI string.
        Robolectric.setupContentProvider(PickedAudio.class, "picked.audio");
        Uri uri = Uri.parse("content://picked.audio/" + name);
        ShadowMediaMetadataRetriever.addMetadata(uri.toString(), MediaMetadataRetriever.METADATA_KEY_DURATION, "180000");
        // Supplies four bytes of file content, matching the _size of 4 that PickedAudio reports.
        Shadows.shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        return uri;
    }

    /** The picker's provider: an audio type, and the file's size and name. */
    public static class PickedAudio extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_size", "_display_name"});
            cursor.addRow(new Object[]{4L, u.getLastPathSegment()});
            return cursor;
        }
        /**
         * Insert returns no URI, and delete and update report zero rows changed.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void playerOpenedWithoutStationClosesWithoutCrashing() throws Exception {
        TestSupport.startBackend();
        // Built with an empty intent, so there is no pageId. Only create() runs, and the screen
        // must already be finishing after it.
        ActivityController<RadioPlayerActivity> player = Robolectric.buildActivity(RadioPlayerActivity.class, new Intent()).create();
        assertTrue(player.get().isFinishing());
        // Destroying a screen that finished during create must still go through.
        assertTrue(player.destroy().get().isDestroyed());
    }

    @Test
    public void paidStationOffersPaymentAndNoPlaylistToListenerWithoutAccess() throws Exception {
        TestSupport.newAccount("Redio Kulipia", "paidhost@example.com", "0715000011", "paidhost-pass", "0");
        String hostToken = TestSupport.signIn("paidhost@example.com", "paidhost-pass");
        String pageId = WalletRadio.createStation(new JSONObject().put("sessionToken", hostToken).put("name", "Taarab Premium")).getString("pageId");
        // A price of 1500 makes the station paid. The listener made next has never paid for it.
        WalletRadio.updateSettings(new JSONObject().put("sessionToken", hostToken).put("pageId", pageId).put("price", 1500));
        TestSupport.newAccount("Msikilizaji Bure", "freeear@example.com", "0715000012", "freeear-pass", "0");
        TestSupport.signIn("freeear@example.com", "freeear-pass");

        RadioPlayerActivity player = Robolectric.buildActivity(RadioPlayerActivity.class, new Intent().putExtra("pageId", pageId)).setup().get();
        TestSupport.settle();
        assertEquals("Taarab Premium", player.titleView.getText().toString());
        assertEquals(View.VISIBLE, player.payButton.getVisibility());
        // The title still loads for a non-payer, but the pay button is visible and no tracks are
        // handed over.
        assertTrue(player.playlist.isEmpty());
    }
}
