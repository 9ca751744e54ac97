/*
 * Shows one offline image in a window flagged secure, so the system keeps it out of screenshots
 * and non-secure displays. onCreate takes the file path from the "localPath" extra or, when that
 * is blank and a "pageId" is given, from the entry Preconditions3.findOfflineItem returns. It then
 * checks and decodes the file and builds a dark vertical layout in code: a top bar with back arrow
 * and title, an image area that scrolls both ways, and a footer label. A missing, empty or
 * undecodable file shows a toast and finishes the activity before any content view is set.
 */
package tellalin.malipo.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.BalanceClickListener;
import unnamed.BaseActivity;
import unnamed.Preconditions3;
import unnamed.ThemeHelper;

public class SecureEducationImageViewerActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * Scales dp by the screen density and rounds to the nearest pixel; at density 2.75, 8 dp gives
     * 22 px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Added before any view is built, so the window is already secure when the first content
        // appears.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ThemeHelper.apply(this);

        String pageIdExtra = getIntent().getStringExtra("pageId");
        // Null extras become empty strings, so later checks need only isEmpty; trimming makes a
        // whitespace-only path count as missing.
        String pageId = pageIdExtra == null ? "" : pageIdExtra.trim();
        String localPathExtra = getIntent().getStringExtra("localPath");
        String localPath = localPathExtra == null ? "" : localPathExtra.trim();
        String titleExtra = getIntent().getStringExtra("title");
        String title = titleExtra != null && !titleExtra.trim().isEmpty() ? titleExtra.trim() : "Educational Image";

        // A passed path always wins; the offline lookup runs only without one. If the entry is
        // missing or lacks localPath, the path stays empty and the existence check below rejects
        // it.
        if (localPath.isEmpty() && !pageId.isEmpty()) {
            JSONObject entry = Preconditions3.findOfflineItem(this, pageId);
            if (entry != null) localPath = entry.optString("localPath", "");
        }

        File file = new File(localPath);
        // A zero-length file is treated the same as a missing one.
        if (!file.exists() || file.length() <= 0) {
            Toast.makeText(this, "Offline image is unavailable. Download it again.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setId(R.id.main);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF111111);

        LinearLayout topBar = new LinearLayout(this);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(dpToPx(8), dpToPx(30), dpToPx(8), dpToPx(8));

        TextView back = createText(36, 0xFFFFFFFF, "‹", false);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(new BalanceClickListener(this, 29));
        topBar.addView(back, new LinearLayout.LayoutParams(dpToPx(50), dpToPx(56)));

        TextView titleView = createText(18, 0xFFFFFFFF, title, true);
        titleView.setMaxLines(1);
        // Width 0 with weight 1 gives the title all the bar width the fixed 50 dp back arrow
        // leaves.
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, dpToPx(56), 1));

        root.addView(topBar);

        // A vertical ScrollView nested in a HorizontalScrollView lets an image larger than the
        // screen be panned in both directions; fill-viewport stretches both to the viewport when
        // the image is smaller.
        HorizontalScrollView hs = new HorizontalScrollView(this);
        hs.setFillViewport(true);

        ScrollView vs = new ScrollView(this);
        vs.setFillViewport(true);

        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A file can exist and be non-empty yet not be an image; decodeFile then returns null and
        // the same toast-and-finish path runs.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            Toast.makeText(this, "Offline image is unavailable. Download it again.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        imageView.setImageBitmap(bitmap);

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        vs.addView(imageView, imageParams);

        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        hs.addView(vs, scrollParams);

        // Height 0 with weight 1 gives the image area all vertical space left between the top bar
        // and the footer.
        LinearLayout.LayoutParams hsParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1
        );

        root.addView(hs, hsParams);

        TextView security = createText(12, 0xFF8FF0CA, "✓ Available Offline • Protected in TELLALIN", true);
        security.setGravity(Gravity.CENTER);
        security.setPadding(0, dpToPx(10), 0, dpToPx(18));
        root.addView(security);

        setContentView(root);
    }

    /**
     * Size is in sp, the TextView default unit; b switches the face to bold.
     */
    public final TextView createText(int size, int color, String text, boolean b) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        if (b) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return view;
    }
}
