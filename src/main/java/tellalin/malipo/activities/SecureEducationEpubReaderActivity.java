/*
 * Unpacks an EPUB archive into a per-page cache folder and shows its spine chapters one at a time
 * in a WebView with previous and next buttons, in a window flagged secure. onCreate resolves the
 * book path from the localPath extra or a page record. It builds the layout with both buttons
 * disabled and starts a worker thread that runs extractEpub. extractEpub writes the entries under
 * the cache folder, reads the package file named in META-INF/container.xml, and fills chapterFiles
 * in spine order. The UI thread then calls showChapter(0), which loads one chapter file and sets
 * the label and buttons from its index.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.Logger3;
import unnamed.Preconditions;
import unnamed.ThemeHelper;

public class SecureEducationEpubReaderActivity extends BaseActivity {
    /**
     * Filled only by extractEpub on the worker thread, and read by showChapter only after that
     * thread posts back to the UI thread, so the list is complete before any read.
     */
    public final ArrayList<File> chapterFiles = new ArrayList<>();
    public WebView webView;
    public TextView chapterLabel;
    public Button prevButton;
    public Button nextButton;
    /**
     * Index of the chapter on screen. Only showChapter changes it, after a bounds check, and both
     * buttons step from it.
     */
    public int chapterIndex = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ThemeHelper.apply(this);
        String extraPageId = getIntent().getStringExtra("pageId");
        String pageId = extraPageId == null ? "" : extraPageId.trim();
        String extraPath = getIntent().getStringExtra("localPath");
        String localPath = extraPath == null ? "" : extraPath.trim();
        String extraTitle = getIntent().getStringExtra("title");
        // A missing or blank title falls back to "eBook".
        String title = extraTitle != null && !extraTitle.trim().isEmpty() ? extraTitle.trim() : "eBook";
        if (localPath.isEmpty() && !pageId.isEmpty()) {
            JSONObject page = Preconditions.findPage(this, pageId);
            if (page != null) localPath = page.optString("localPath", "");
        }
        File bookFile = new File(localPath);
        // An empty path gives new File(""), which does not exist, so a launch with neither extra
        // ends here. A zero-length file is refused too.
        if (!bookFile.exists() || bookFile.length() <= 0L) {
            Toast.makeText(this, "Offline eBook is unavailable.",
                    Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setId(R.id.main);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFBFAF8);
        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(6), dp(28), dp(8), dp(4));
        TextView back = label(36, 0xFF202124, "‹", false);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(v -> finish());
        header.addView(back, new LinearLayout.LayoutParams(dp(50), dp(56)));
        TextView heading = label(19, 0xFF202124, title, true);
        heading.setMaxLines(1);
        header.addView(heading, new LinearLayout.LayoutParams(0, dp(56), 1));
        root.addView(header);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout footer = new LinearLayout(this);
        footer.setGravity(Gravity.CENTER_VERTICAL);
        footer.setPadding(dp(8), dp(4), dp(8), dp(8));
        prevButton = new Button(this);
        prevButton.setText("‹ PREV");
        nextButton = new Button(this);
        nextButton.setText("NEXT ›");
        chapterLabel = label(12, 0xFF374151, "Chapter 1", true);
        chapterLabel.setGravity(Gravity.CENTER);
        footer.addView(prevButton,
                new LinearLayout.LayoutParams(dp(92), dp(48)));
        footer.addView(chapterLabel,
                new LinearLayout.LayoutParams(0, dp(48), 1));
        footer.addView(nextButton,
                new LinearLayout.LayoutParams(dp(92), dp(48)));
        root.addView(footer);
        // Out-of-range steps are ignored by showChapter, so Prev on the first chapter does
        // nothing.
        prevButton.setOnClickListener(v -> showChapter(chapterIndex - 1));
        nextButton.setOnClickListener(v -> showChapter(chapterIndex + 1));
        setContentView(root);
        // The book is unpacked off the UI thread; the buttons wait for its chapters.
        prevButton.setEnabled(false);
        nextButton.setEnabled(false);
        new Thread(() -> {
            try {
                extractEpub(bookFile, pageId);
                // The first chapter is skipped if the activity was destroyed meanwhile, since
                // onDestroy has already destroyed the WebView. Any failure, including the count
                // and size limits in extractEpub, shows a toast and finishes.
                runOnUiThread(() -> {
                    if (!isDestroyed()) showChapter(0);
                });
            } catch (Exception e) {
                runOnUiThread(() -> {
                    Toast.makeText(this, "Could not open this eBook.",
                            Toast.LENGTH_LONG).show();
                    finish();
                });
            }
        }).start();
    }

    /**
     * Works depth-first, so children are deleted before their folder, because File.delete removes
     * only empty directories. A null or missing path does nothing, and failed deletes are ignored.
     */
    public static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        deleteRecursively(child);
                    }
                }
            }
            file.delete();
        }
    }

    // XML parser factory with DOCTYPE and external entities disabled.
    public static DocumentBuilderFactory newSecureDocumentBuilderFactory() {
        // Namespace awareness is needed for the getElementsByTagNameNS("*", ...) lookups in
        // extractEpub. Each feature is set in its own try, so a parser that rejects one still gets
        // the others.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception e) {}
        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (Exception e) {}
        try {
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception e) {}
        factory.setExpandEntityReferences(false);
        return factory;
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final void extractEpub(File bookFile, String pageId)
            throws IOException, ParserConfigurationException,
            SAXException {
        // The page id becomes the folder name. Every character other than a letter, digit,
        // underscore or hyphen turns into an underscore, so " ch 1/a " trims to "ch 1/a" and
        // becomes "ch_1_a". A blank id uses "book".
        String cleanId = pageId == null ? "" : pageId.trim();
        cleanId = cleanId.replaceAll("[^A-Za-z0-9_-]", "_");
        if (cleanId.isEmpty()) cleanId = "book";
        File root = new File(getCacheDir(), "education_epub/" + cleanId);
        // Any earlier extraction for the same id is removed first, so leftover files from an older
        // copy cannot turn up as chapters.
        deleteRecursively(root);
        root.mkdirs();
        long total = 0L;
        int count = 0;
        try (ZipFile zip = new ZipFile(bookFile)) {
            // container.xml is read straight from the archive to find the package path before
            // anything is written. A book without it, or without a rootfile element, is rejected,
            // and only the first rootfile is used.
            ZipEntry container = zip.getEntry("META-INF/container.xml");
            if (container == null) throw new IllegalStateException("Missing container");
            String opfPath;
            try (InputStream in = zip.getInputStream(container)) {
                Document doc = newSecureDocumentBuilderFactory().newDocumentBuilder().parse(in);
                NodeList rootfiles = doc.getElementsByTagNameNS("*", "rootfile");
                if (rootfiles.getLength() == 0) throw new IllegalStateException("Missing rootfile");
                opfPath = ((Element) rootfiles.item(0)).getAttribute("full-path");
            }
            Enumeration<? extends ZipEntry> entries = zip.entries();
            // The trailing separator makes the prefix test exact, so a sibling folder such as
            // education_epub/book2 does not pass as being inside education_epub/book.
            String rootPath = root.getCanonicalPath() + File.separator;
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // The count includes directories and skipped entries: the 10,000th entry passes
                // and the 10,001st throws.
                if (++count > 10_000) throw new IllegalStateException("eBook has too many files");
                File out = new File(root, entry.getName());
                // Skip entries that would land outside the extraction folder.
                if (!out.getCanonicalPath().startsWith(rootPath)) continue;
                if (entry.isDirectory()) { out.mkdirs(); continue; }
                File parent = out.getParentFile();
                if (parent != null) parent.mkdirs();
                try (InputStream in = zip.getInputStream(entry);
                     FileOutputStream outStream = new FileOutputStream(out)) {
                    byte[] buffer = new byte[16_384];
                    int read;
                    // The cap of 300 MiB (314,572,800 bytes) applies to the uncompressed bytes
                    // summed over all entries, and is checked before each write. Going over stops
                    // extraction partway, and the files written so far stay until the next
                    // extraction for this id clears them.
                    while ((read = in.read(buffer)) > 0) {
                        total += read;
                        if (total > 300L * 1024L * 1024L) {
                            throw new IllegalStateException("eBook is too large");
                        }
                        outStream.write(buffer, 0, read);
                    }
                }
            }
            // The package file is parsed from the extracted copy, so this must come after the
            // extraction loop. Its full-path is taken relative to the extraction folder.
            File opf = new File(root, opfPath);
            Document content = newSecureDocumentBuilderFactory().newDocumentBuilder().parse(opf);
            NodeList manifest = content.getElementsByTagNameNS("*", "item");
            // Maps manifest ids to hrefs; if an id repeats, the last href is kept.
            HashMap<String, String> hrefById = new HashMap<>();
            for (int i = 0; i < manifest.getLength(); i++) {
                Element item = (Element) manifest.item(i);
                hrefById.put(item.getAttribute("id"), item.getAttribute("href"));
            }
            NodeList spine = content.getElementsByTagNameNS("*", "itemref");
            File base = opf.getParentFile();
            for (int i = 0; i < spine.getLength(); i++) {
                String id = ((Element) spine.item(i)).getAttribute("idref");
                String href = hrefById.get(id);
                if (href == null) continue;
                // The fragment is dropped, so "text/ch1.xhtml#sec2" resolves to text/ch1.xhtml in
                // the package file's folder.
                href = href.split("#", 2)[0];
                File chapter = new File(base, href);
                // Missing chapters, and any that resolve outside the extraction folder, are skipped
                // silently, and spine order is kept for the rest.
                if (chapter.exists() && chapter.isFile()
                        && chapter.getCanonicalPath().startsWith(rootPath)) chapterFiles.add(chapter);
            }
            // An empty list is only logged. showChapter(0) then returns at its bounds check, and
            // both buttons stay disabled.
            if (chapterFiles.isEmpty()) Logger3.error("No chapters");
        }
    }

    /**
     * With three chapters, showChapter(2) shows "Chapter 3 of 3", enables Prev and disables Next.
     * Any index outside the list changes nothing.
     */
    public final void showChapter(int index) {
        if (index < 0 || index >= chapterFiles.size()) return;
        chapterIndex = index;
        webView.loadUrl(Uri.fromFile(chapterFiles.get(index)).toString());
        chapterLabel.setText("Chapter " + (index + 1) + " of "
                + chapterFiles.size());
        prevButton.setEnabled(index > 0);
        nextButton.setEnabled(index < chapterFiles.size() - 1);
    }

    public final TextView label(int sp, int color, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return view;
    }

    @Override
    public final void onDestroy() {
        // The null check covers a finish before the layout was built, such as a missing book file.
        // Loading is stopped before the WebView is destroyed, and both happen before the
        // superclass teardown.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

}
