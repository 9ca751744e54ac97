/*
 * Shows an offline text resource as a scrollable, non-selectable article in a secure window.
 * onCreate takes the path from the "localPath" extra or, if that is blank, from the offline entry
 * for "pageId". A missing or empty file gets a toast and finish. Otherwise it builds a header, an
 * offline label and a scroll view whose text is the file decoded as UTF-8. A read error does not
 * close the screen; it replaces the body with an error message.
 */
package tellalin.malipo.activities;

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
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.Preconditions3;
import unnamed.TextReaderClickListener;
import unnamed.ThemeHelper;

public class SecureEducationTextReaderActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * Scales dp by the screen density and rounds; at density 2, 16 dp gives 32 px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ThemeHelper.apply(this);

        String pageIdExtra = getIntent().getStringExtra("pageId");
        // Null extras become empty strings and surrounding whitespace is dropped, so a blank path
        // counts as missing.
        String pageId = pageIdExtra == null ? "" : pageIdExtra.trim();
        String localPathExtra = getIntent().getStringExtra("localPath");
        String localPath = localPathExtra == null ? "" : localPathExtra.trim();
        String titleExtra = getIntent().getStringExtra("title");
        String title = titleExtra != null && !titleExtra.trim().isEmpty()
                ? titleExtra.trim()
                : "Educational Resource";

        // The offline lookup is used only when no path was passed; an entry without localPath
        // leaves the path empty for the check below.
        if (localPath.isEmpty() && !pageId.isEmpty()) {
            JSONObject entry = Preconditions3.findOfflineItem(this, pageId);

            if (entry != null) {
                localPath = entry.optString("localPath", "");
            }
        }

        File file = new File(localPath);

        // A zero-length file counts as unavailable, the same as a missing one.
        if (!file.exists() || file.length() <= 0) {
            Toast.makeText(
                    this,
                    "Offline resource is unavailable. Download it again.",
                    Toast.LENGTH_LONG
            ).show();
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setId(R.id.main);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF8FAFC);
        root.setPadding(dpToPx(16), dpToPx(34), dpToPx(16), dpToPx(16));

        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);

        TextView back = createText(36, 0xFF111827, "‹", false);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(new TextReaderClickListener(this, 0));
        header.addView(back, new LinearLayout.LayoutParams(dpToPx(48), dpToPx(54)));

        TextView titleView = createText(19, 0xFF111827, title, true);
        titleView.setMaxLines(1);
        header.addView(titleView, new LinearLayout.LayoutParams(0, dpToPx(54), 1));

        root.addView(header);

        TextView seal = createText(12, 0xFF047857, "✓ Available Offline • Protected in TELLALIN", true);
        seal.setPadding(0,0,0,dpToPx(8));
        root.addView(seal);

        ScrollView scroll = new ScrollView(this);

        // Reads at most 2 MB of the file as UTF-8 text
        String body = "";
        try (FileInputStream stream = new FileInputStream(file)) {
            // The buffer is the smaller of the file length and 2 MB, so a 300 KB file gets a 300
            // KB array and a 10 MB file a 2 MB one; the value always fits in an int.
            byte[] buffer = new byte[(int) Math.min(2L * 1024L * 1024L, file.length())];
            // A single read call fills the buffer, and only the byte count it reports is decoded.
            int read = stream.read(buffer);
            if (read > 0) {
                // If the cut falls inside a multi-byte UTF-8 character, decoding turns the partial
                // bytes into a replacement character.
                body = new String(buffer, 0, read, StandardCharsets.UTF_8);
            }
            // Compares the full file length, not the bytes read, so the note appears only for
            // files over 2 MB.
            if (file.length() > (2L * 1024L * 1024L)) {
                body += "\n\n[Preview limited to 2 MB for smooth reading.]";
            }
        } catch (Exception ex) {
            // A read failure still shows the screen, with this message as the body.
            body = "Could not read this offline resource.";
        }

        TextView article = createText(15, 0xFF000000, body, false);

        // Selection is off, so the body offers no selection or copy menu.
        article.setTextIsSelectable(false);
        article.setLineSpacing(0, 1.18f);

        scroll.addView(article);

        root.addView(
                scroll,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        1
                )
        );

        setContentView(root);
    }

    /**
     * Size is in sp; b switches the face to bold.
     */
    public final TextView createText(int size, int color, String text, boolean b) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);

        if (b) {
            view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }

        return view;
    }
}
