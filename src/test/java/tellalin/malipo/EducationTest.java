/*
 * Exercises the Educational Center and its offline readers. Paid items come from paidVideo, which
 * prepares and then finalizes an upload through WalletVideos with the creator's session. The
 * screens act as the account signed in last, so each buyer signs in after the upload and sets a
 * wallet PIN through WalletAccounts before buying in the detail and PIN dialogs. The reader tests
 * build their own input files: zip bundles, an EPUB, a two-page PDF drawn with PDFBox, and a short
 * video file. They open the matching secure reader with a localPath extra. Balances, access
 * records and page documents are read back from MemoryStore.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.google.firebase.firestore.MemoryStore;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.EducationOwnerManageActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.SecureEducationBundleActivity;
import tellalin.malipo.activities.SecureEducationEpubReaderActivity;
import tellalin.malipo.activities.SecureEducationPdfReaderActivity;
import tellalin.malipo.activities.SecureEducationTextReaderActivity;
import tellalin.malipo.activities.SecureEducationVideoPlayerActivity;
import tellalin.malipo.backend.WalletAccounts;
import tellalin.malipo.backend.WalletVideos;

import unnamed.DownloadManager2;

/** The Educational Center: a paid video bought with the wallet PIN, a wrong PIN, the creator's own video, the owner's manager, an item of an offline bundle, an offline eBook's chapters, a free PDF read offline, and an offline video reopened where it was left. */
@RunWith(RobolectricTestRunner.class)
public class EducationTest {

    @Test
    public void paidVideoBoughtWithPinPaysCreatorAndUnlocks() throws Exception {
        // The last argument becomes the starting main balance. The student starts at 10000 and
        // holds 7000 after the 3000 purchase, while the creator goes from 0 to 3000.
        String creatorId = TestSupport.newAccount("Mwalimu Juma", "mwalimu@example.com", "0714000001", "mwalimu-pass", "0");
        String studentId = TestSupport.newAccount("Asha Student", "asha@example.com", "0714000002", "asha-pass", "10000");
        String creatorToken = TestSupport.signIn("mwalimu@example.com", "mwalimu-pass");
        String pageId = paidVideo(creatorToken, "Algebra basics", 3000);
        String studentToken = TestSupport.signIn("asha@example.com", "asha-pass");
        // The PIN is set straight through the backend with the student's session, so the PIN
        // dialog later checks against 2468.
        WalletAccounts.setPin(new JSONObject().put("sessionToken", studentToken).put("newPin", "2468"));

        EducationalCenterActivity center = Robolectric.buildActivity(EducationalCenterActivity.class).setup().get();
        Screens.awaitText(center, "Algebra basics");
        Screens.click(center, "Algebra basics");
        Dialog details = ShadowDialog.getLatestDialog();
        // The button label carries the price with a thousands separator, so 3000 is shown as TZS
        // 3,000.
        Screens.click(details.getWindow().getDecorView(), "BUY & UNLOCK  •  TZS 3,000");
        TestSupport.settle();
        // The buy click opens the PIN prompt on top of the details dialog, so the latest dialog is
        // the prompt.
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.fill(pin.getWindow().getDecorView(), "Wallet PIN", "2468");
        pin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();

        assertEquals("7000", String.valueOf(MemoryStore.get("all_users/" + studentId).get("mainBalance")));
        assertEquals("3000", String.valueOf(MemoryStore.get("all_users/" + creatorId).get("mainBalance")));
        // Exactly one access record may name the student, so the purchase is counted as a single
        // grant.
        assertEquals(1, MemoryStore.documentIds("education_access").stream()
                .filter(id -> studentId.equals(MemoryStore.get("education_access/" + id).get("userId"))).count());
        // The creator's uploaded file, in the storage bucket.
        File upload = DownloadManager2.getInstance().getReference().child((String) MemoryStore.get("education_pages/" + pageId).get("storagePath")).file();
        // The file is written at the page's storagePath so that SAVE FOR OFFLINE has bytes to
        // copy. Parent folders are created first so the write can succeed.
        upload.getParentFile().mkdirs();
        Files.write(upload.toPath(), new byte[] {1, 2, 3});
        // Opening the bought item again shows a details dialog that offers SAVE FOR OFFLINE.
        Screens.click(center, "Algebra basics");
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SAVE FOR OFFLINE");
        assertEquals("Saved for offline use.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPinLeavesVideoLockedAndLetsStudentRetry() throws Exception {
        TestSupport.newAccount("Mwalimu Ali", "ali@example.com", "0714000011", "ali-pass", "0");
        String studentId = TestSupport.newAccount("Hamisi Student", "hamisi@example.com", "0714000012", "hamisi-pass", "10000");
        paidVideo(TestSupport.signIn("ali@example.com", "ali-pass"), "Chemistry lab", 4000);
        String studentToken = TestSupport.signIn("hamisi@example.com", "hamisi-pass");
        WalletAccounts.setPin(new JSONObject().put("sessionToken", studentToken).put("newPin", "2468"));

        EducationalCenterActivity center = Robolectric.buildActivity(EducationalCenterActivity.class).setup().get();
        Screens.awaitText(center, "Chemistry lab");
        Screens.click(center, "Chemistry lab");
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "BUY & UNLOCK  •  TZS 4,000");
        TestSupport.settle();
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        // 8642 differs from the 2468 set for this student, so the purchase must fail.
        Screens.fill(pin.getWindow().getDecorView(), "Wallet PIN", "8642");
        pin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();

        assertEquals("Incorrect wallet PIN.", ShadowToast.getTextOfLatestToast());
        // After a wrong PIN, the prompt stays open with its confirm button enabled so the student
        // can retry. The balance stays at its starting 10000.
        assertTrue(pin.isShowing() && pin.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertEquals("10000", String.valueOf(MemoryStore.get("all_users/" + studentId).get("mainBalance")));
    }

    @Test
    public void creatorSeesOwnVideoAsCheckoutToShareNotToBuy() throws Exception {
        TestSupport.newAccount("Mwalimu Rehema", "rehema@example.com", "0714000021", "rehema-pass", "0");
        paidVideo(TestSupport.signIn("rehema@example.com", "rehema-pass"), "Biology notes", 2500);

        EducationalCenterActivity center = Robolectric.buildActivity(EducationalCenterActivity.class).setup().get();
        Screens.awaitText(center, "Biology notes");
        Screens.click(center, "Biology notes");
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // For its own creator, the paid video offers SHARE CHECKOUT and no buy button.
        assertTrue(Screens.find(details, "SHARE CHECKOUT") != null && Screens.find(details, "BUY & UNLOCK  •  TZS 2,500") == null);
    }

    @Test
    public void bundleTextItemOpensWithItsOwnText() throws Exception {
        File bundle = new File(RuntimeEnvironment.getApplication().getFilesDir(), "biology.zip");
        // The bundle is a zip of two text entries under notes/. The bundle screen lists them by
        // file name, so clicking week2.txt must open the second entry's text, not the first's.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(bundle))) {
            for (String[] entry : new String[][] {{"notes/week1.txt", "Photosynthesis needs light"}, {"notes/week2.txt", "Respiration releases energy"}}) {
                zip.putNextEntry(new ZipEntry(entry[0]));
                zip.write(entry[1].getBytes(StandardCharsets.UTF_8));
            }
        }
        Intent open = new Intent().putExtra("localPath", bundle.getAbsolutePath()).putExtra("title", "Biology bundle");
        SecureEducationBundleActivity screen = Robolectric.buildActivity(SecureEducationBundleActivity.class, open).setup().get();
        Screens.click(screen, "week2.txt");
        // awaitStarted returns the intent the bundle screen started. Building the reader from it
        // carries over whatever extras the bundle set for the chosen item.
        Intent item = Screens.awaitStarted(screen, SecureEducationTextReaderActivity.class);
        SecureEducationTextReaderActivity reader = Robolectric.buildActivity(SecureEducationTextReaderActivity.class, item).setup().get();
        assertTrue(TestSupport.visibleTexts(reader.getWindow().getDecorView()).contains("Respiration releases energy"));
    }

    @Test
    public void ebookShowsOnlyChaptersInsideTheBook() throws Exception {
        // A file is placed in the cache's education_epub folder, outside the book. The second
        // spine item's href, ../../secret.xhtml, climbs above OEBPS and the book root.
        File outside = new File(RuntimeEnvironment.getApplication().getCacheDir(), "education_epub/secret.xhtml");
        outside.getParentFile().mkdirs();
        Files.write(outside.toPath(), "<html>private</html>".getBytes(StandardCharsets.UTF_8));
        File book = new File(RuntimeEnvironment.getApplication().getFilesDir(), "chemistry.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(book))) {
            for (String[] entry : new String[][] {
                    {"META-INF/container.xml", "<container><rootfiles><rootfile full-path=\"OEBPS/content.opf\"/></rootfiles></container>"},
                    {"OEBPS/content.opf", "<package><manifest><item id=\"c1\" href=\"ch1.xhtml\"/><item id=\"c2\" href=\"../../secret.xhtml\"/>"
                            + "</manifest><spine><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>"},
                    {"OEBPS/ch1.xhtml", "<html>Atoms</html>"}}) {
                zip.putNextEntry(new ZipEntry(entry[0]));
                zip.write(entry[1].getBytes(StandardCharsets.UTF_8));
            }
        }
        Intent open = new Intent().putExtra("pageId", "chem").putExtra("localPath", book.getAbsolutePath());
        SecureEducationEpubReaderActivity reader = Robolectric.buildActivity(SecureEducationEpubReaderActivity.class, open).setup().get();
        // Settle runs pending work before the chapter label is read.
        TestSupport.settle();
        // Only the chapter inside the book counts. With the escaping item kept, the label would
        // read Chapter 1 of 2.
        assertEquals("Chapter 1 of 1", reader.chapterLabel.getText().toString());
    }

    @Test
    public void ownerManagerListsTheCreatorsEducationResources() throws Exception {
        TestSupport.newAccount("Mwalimu Neema", "neema@example.com", "0714000031", "neema-pass", "0");
        paidVideo(TestSupport.signIn("neema@example.com", "neema-pass"), "Physics notes", 1500);

        EducationOwnerManageActivity manager = Robolectric.buildActivity(EducationOwnerManageActivity.class).setup().get();
        Screens.awaitText(manager, "Physics notes");
        String texts = TestSupport.visibleTexts(manager.listContainer).toString();
        // The manager row shows the plain price, TZS 1500, unlike the TZS 1,500 form on the buy
        // button, and an UPDATE action.
        assertTrue(texts, texts.contains("TZS 1500") && texts.contains("UPDATE"));
    }

    @Test
    public void freePdfSavedOfflineOpensInReaderPageByPage() throws Exception {
        TestSupport.newAccount("Mwalimu Neema", "neema@example.com", "0714000031", "neema-pass", "0");
        String creatorToken = TestSupport.signIn("neema@example.com", "neema-pass");
        // A free PDF page: prepareUpload returns the pageId and the storagePath where the file
        // must be written before finalizeUpload.
        JSONObject page = WalletVideos.prepareUpload("education", new JSONObject().put("sessionToken", creatorToken)
                .put("title", "Geometry notes").put("free", true).put("contentType", "application/pdf").put("fileName", "geometry.pdf"));
        File stored = DownloadManager2.getInstance().getReference().child(page.getString("storagePath")).file();
        stored.getParentFile().mkdirs();
        try (PDDocument pdf = new PDDocument()) {
            // Two A4 pages are filled solid, red then blue, so the colour of a pixel tells which
            // page the reader drew.
            for (float[] rgb : new float[][] {{1, 0, 0}, {0, 0, 1}}) {
                PDPage sheet = new PDPage(PDRectangle.A4);
                pdf.addPage(sheet);
                try (PDPageContentStream ink = new PDPageContentStream(pdf, sheet)) {
                    ink.setNonStrokingColor(rgb[0], rgb[1], rgb[2]);
                    ink.addRect(0, 0, PDRectangle.A4.getWidth(), PDRectangle.A4.getHeight());
                    ink.fill();
                }
            }
            pdf.save(stored);
        }
        WalletVideos.finalizeUpload("education", new JSONObject().put("sessionToken", creatorToken).put("pageId", page.getString("pageId")));
        // The reader account starts with balance 0. The free item is taken with GET FREE and
        // involves no PIN or payment.
        TestSupport.newAccount("Zawadi Student", "zawadi@example.com", "0714000032", "zawadi-pass", "0");
        TestSupport.signIn("zawadi@example.com", "zawadi-pass");

        EducationalCenterActivity center = Robolectric.buildActivity(EducationalCenterActivity.class).setup().get();
        Screens.awaitText(center, "Geometry notes");
        Screens.click(center, "Geometry notes");
        // GET FREE grants access. Opening the item again then offers READ OFFLINE, which starts
        // the PDF reader.
        Screens.click(Screens.dialog(), "GET FREE");
        Screens.click(center, "Geometry notes");
        Screens.click(Screens.dialog(), "READ OFFLINE");
        SecureEducationPdfReaderActivity reader = Robolectric.buildActivity(SecureEducationPdfReaderActivity.class,
                Screens.awaitStarted(center, SecureEducationPdfReaderActivity.class)).setup().get();

        assertNotNull(Screens.awaitText(reader, "Page 1 of 2"));
        Screens.click(reader, "NEXT ›");
        assertNotNull(Screens.awaitText(reader, "Page 2 of 2"));
        // Pixel (2, 2) lies inside the blue fill of page 2, so Color.BLUE shows that NEXT rendered
        // the second page.
        assertEquals(Color.BLUE, reader.pageBitmap.getPixel(2, 2));
    }

    @Test
    public void offlineVideoReopensWhereTheStudentLeftIt() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lesson.mp4");
        // The bytes are arbitrary, since only the playback position is checked.
        Files.write(video.toPath(), new byte[] {1, 2, 3});
        Intent open = new Intent().putExtra("pageId", "lesson-1").putExtra("localPath", video.getAbsolutePath());
        ActivityController<SecureEducationVideoPlayerActivity> first = Robolectric.buildActivity(SecureEducationVideoPlayerActivity.class, open).setup();
        // Two taps on the skip control from the start. The reopened player is expected at 20000
        // ms, so each tap moves 10000 ms.
        Screens.click(first.get(), "\u25b6|");
        Screens.click(first.get(), "\u25b6|");
        // The first player goes through pause, stop and destroy, after which its position must
        // still be found. The second player is built from the same intent, so it has the same
        // pageId, lesson-1.
        first.pause().stop().destroy();

        SecureEducationVideoPlayerActivity again = Robolectric.buildActivity(SecureEducationVideoPlayerActivity.class, open).setup().get();
        assertEquals(20000L, again.player.getCurrentPosition());
    }

    /** An ACTIVE paid education video of the creator, made through the backend. */
    static String paidVideo(String creatorToken, String title, long price) throws Exception {
        // The price goes in as fixedAmount. No file is written here, so callers that need bytes
        // write them at the page's storagePath themselves.
        String pageId = WalletVideos.prepareUpload("education", new JSONObject().put("sessionToken", creatorToken)
                .put("title", title).put("fixedAmount", price).put("contentType", "video/mp4")).getString("pageId");
        // Finalizing uses the same session and the pageId returned by prepareUpload. Callers
        // receive only that pageId.
        WalletVideos.finalizeUpload("education", new JSONObject().put("sessionToken", creatorToken).put("pageId", pageId));
        return pageId;
    }
}
