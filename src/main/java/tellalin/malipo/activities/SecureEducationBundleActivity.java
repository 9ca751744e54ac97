/*
 * Opens a ZIP bundle named by the launching intent and lists its file entries as tappable rows in
 * a window flagged secure. onCreate resolves the bundle path, either from the localPath extra or,
 * when that is blank, from the page record found by pageId. It then calls readEntries to fill
 * entryNames before any view is built, so the subtitle count and the rows match the archive. Each
 * row is labelled through fileKind and fileName, and its click goes to a router. openItem picks an
 * in-app viewer by extension, testing extensions in the same order as fileKind.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.ClickActionRouter;
import unnamed.DialogBuilder;
import unnamed.Preconditions;
import unnamed.ThemeHelper;

public class SecureEducationBundleActivity extends BaseActivity {
    /**
     * Set in onCreate before readEntries runs; readEntries opens it as a ZIP.
     */
    public File bundleFile;
    public String pageId = "";
    public String localPath = "";
    public String title = "Educational Bundle";
    /**
     * Entry paths in enumeration order, filled once by readEntries before the layout is built.
     * There are at most 500, and the list size is the file count in the subtitle.
     */
    public final ArrayList<String> entryNames = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is added before any content is set, so the system keeps this window out of
        // screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ThemeHelper.apply(this);
        String extraPageId = getIntent().getStringExtra("pageId");
        pageId = extraPageId == null ? "" : extraPageId.trim();
        String extraPath = getIntent().getStringExtra("localPath");
        localPath = extraPath == null ? "" : extraPath.trim();
        String extraTitle = getIntent().getStringExtra("title");
        if (extraTitle != null && !extraTitle.trim().isEmpty()) title = extraTitle.trim();
        // The explicit localPath extra wins. The page lookup runs only when that extra is blank
        // and a pageId was given, and a page without localPath leaves the path empty.
        if (localPath.isEmpty() && !pageId.isEmpty()) {
            JSONObject page = Preconditions.findPage(this, pageId);
            if (page != null) localPath = page.optString("localPath", "");
        }
        bundleFile = new File(localPath);
        // An empty path gives new File(""), which does not exist, so a launch with neither extra
        // ends here with a toast. A zero-length file is refused too.
        if (!bundleFile.exists() || bundleFile.length() <= 0L) {
            Toast.makeText(this, "Offline bundle is unavailable.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Entries must be read before the layout below, which sizes the subtitle and builds one
        // row per name. Any ZIP error ends the activity instead of showing a partial list.
        try {
            readEntries();
        } catch (Exception e) {
            Toast.makeText(this, "Could not open this bundle.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setId(R.id.main);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF8FAFC);
        root.setPadding(dp(14), dp(34), dp(14), dp(14));

        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = label(36, 0xFF111827, "‹", false);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(v -> finish());
        header.addView(back, new LinearLayout.LayoutParams(dp(48), dp(54)));
        TextView heading = label(20, 0xFF111827, title, true);
        heading.setMaxLines(1);
        header.addView(heading, new LinearLayout.LayoutParams(0, dp(54), 1));
        root.addView(header);
        TextView subtitle = label(12, 0xFF047857, "✓ Available Offline • " + entryNames.size() + " files • Protected bundle", true);
        subtitle.setPadding(dp(4), 0, dp(4), dp(10));
        root.addView(subtitle);

        ScrollView scroll = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        for (String name : entryNames) {
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(10), dp(12), dp(10));
            String kind = fileKind(name);
            // Icon and colour both key off fileKind, so any name it reports as FILE gets the last
            // fallback of each chain.
            String icon = kind.equals("PDF") ? "▤" : kind.equals("VIDEO") ? "▶" : kind.equals("AUDIO") ? "♫" : kind.equals("IMAGE") ? "▧" : kind.equals("EBOOK") ? "EB" : kind.equals("DOCUMENT") ? "≡" : "◆";
            String colorKind = fileKind(name);
            int color = colorKind.equals("PDF") ? 0xFFA61B1B
                    : colorKind.equals("VIDEO") ? 0xFF2563EB
                    : colorKind.equals("AUDIO") ? 0xFF7C3AED
                    : colorKind.equals("EBOOK") ? 0xFF0F766E
                    : colorKind.equals("IMAGE") ? 0xFFC2410C : 0xFF475569;
            TextView badge = label(22, color, icon, true);
            badge.setGravity(Gravity.CENTER);
            row.addView(badge, new LinearLayout.LayoutParams(dp(46), dp(54)));
            LinearLayout text = new LinearLayout(this);
            text.setOrientation(LinearLayout.VERTICAL);
            TextView nameLabel = label(15, 0xFF111827, fileName(name), false);
            nameLabel.setMaxLines(2);
            text.addView(nameLabel);
            text.addView(label(11, 0xFF64748B, fileKind(name) + " • Tap to open", false));
            row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // The entry is extracted first; the viewer receives the extracted file as localPath and
            // the entry's base name as title.
            row.setOnClickListener(new ClickActionRouter(24, this, name));
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A height of 0 with weight 1 lets the scrolling list take all the space left under the
        // header and subtitle.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    // Lists at most 500 file entries, skipping directories and macOS metadata.
    private void readEntries() throws IOException {
        try (ZipFile zip = new ZipFile(bundleFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            // The cap counts only kept names: directories and __MACOSX/ paths use none of the 500
            // slots. Enumeration stops as soon as 500 names are kept.
            while (entries.hasMoreElements() && entryNames.size() < 500) {
                ZipEntry entry = entries.nextElement();
                if (!entry.isDirectory() && !entry.getName().startsWith("__MACOSX/")) entryNames.add(entry.getName());
            }
        }
    }

    /**
     * Receives a file already taken out of the bundle, plus the entry's path inside it. The viewer
     * is chosen from the entry name, not from the extracted file. Tests run in fileKind's order
     * (PDF, video, audio, image, EPUB, text), so the kind shown on a row matches the viewer it
     * opens. Other kinds get an information dialog and start no activity.
     */
    public final void openItem(File file, String name) {
        Class<?> target;
        String lower = name.toLowerCase(Locale.US);
        if (lower.endsWith(".pdf")) target = SecureEducationPdfReaderActivity.class;
        else if (isVideoFile(lower)) target = SecureEducationVideoPlayerActivity.class;
        else if (isAudioFile(lower)) target = SecureEducationAudioPlayerActivity.class;
        else if (isImageFile(lower)) target = SecureEducationImageViewerActivity.class;
        else if (lower.endsWith(".epub")) target = SecureEducationEpubReaderActivity.class;
        else if (isTextFile(lower)) target = SecureEducationTextReaderActivity.class;
        else {
            DialogBuilder dialog = new DialogBuilder(this).setTitle("Protected bundle item");
            dialog.params.message = "This file remains inside the SAMPLEAPP bundle. A dedicated internal viewer is not available for " + fileKind(name) + " yet, so it is not exported to another app.";
            dialog.setPositiveButton("OK", null);
            dialog.show();
            return;
        }
        // The viewer gets the absolute path of the extracted file, and only the base name of the
        // entry as its title.
        startActivity(new Intent(this, target).putExtra("localPath", file.getAbsolutePath()).putExtra("title", fileName(name)));
    }

    public final TextView label(int sp, int color, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return view;
    }

    /**
     * Converts dp to pixels with rounding. At density 2.625, dp(14) is 36.75 and rounds to 37.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * These helpers expect a name that is already lower-cased; fileKind and openItem lower-case
     * with Locale.US first, so "CLIP.MP4" is matched as video.
     */
    public static boolean isAudioFile(String lower) {
        return lower.endsWith(".mp3") || lower.endsWith(".m4a") || lower.endsWith(".aac") || lower.endsWith(".wav") || lower.endsWith(".ogg");
    }

    public static boolean isImageFile(String lower) {
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp");
    }

    public static boolean isTextFile(String lower) {
        return lower.endsWith(".txt") || lower.endsWith(".csv") || lower.endsWith(".md") || lower.endsWith(".json");
    }

    public static boolean isVideoFile(String lower) {
        return lower.endsWith(".mp4") || lower.endsWith(".webm") || lower.endsWith(".mkv") || lower.endsWith(".3gp");
    }

    /**
     * Returns one of seven labels. A name that matches no extension, including one with no dot, is
     * FILE.
     */
    public static String fileKind(String name) {
        String lower = name.toLowerCase(Locale.US);
        if (lower.endsWith(".pdf")) return "PDF";
        if (isVideoFile(lower)) return "VIDEO";
        if (isAudioFile(lower)) return "AUDIO";
        if (isImageFile(lower)) return "IMAGE";
        if (lower.endsWith(".epub")) return "EBOOK";
        if (isTextFile(lower)) return "DOCUMENT";
        return "FILE";
    }

    public static String fileName(String path) {
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

}
