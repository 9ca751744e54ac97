/*
 * Displays an offline PDF one page at a time in a secure window, with previous, next and zoom
 * controls. onCreate builds the layout in code, resolves the PDF file, opens it read-only with
 * PdfRenderer and asks for the first page. renderPage copies pageIndex and scale, shows the
 * progress bar, disables previous and next, and hands a PdfPageRenderTask to a single-thread
 * executor. The render task and the click listeners are given the activity itself, so they can
 * reach its public fields. onDestroy recycles the page bitmap and queues the closing of renderer
 * and descriptor on that same executor, behind any pending render.
 */
package tellalin.malipo.activities;

import android.widget.Toast;

import java.util.WeakHashMap;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.Logger4;
import unnamed.PdfPageRenderTask;
import unnamed.PdfReaderClickListener;
import unnamed.Preconditions3;
import unnamed.ThemeHelper;
import unnamed.al5;
import unnamed.pk5;

public class SecureEducationPdfReaderActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * Set once in onCreate; while it is null, renderPage returns without doing anything.
     */
    public android.graphics.pdf.PdfRenderer renderer;

    /**
     * Must stay open as long as the renderer reads pages from it; onDestroy closes it after the
     * renderer.
     */
    public android.os.ParcelFileDescriptor descriptor;

    /**
     * Zero-based page to show; renderPage reads it once per call, so a later change does not alter
     * a render already queued.
     */
    public int pageIndex = 0;

    /**
     * Zoom factor handed to each render task; starts at 1.
     */
    public float scale = 1f;

    /**
     * One worker thread, so renders run in submission order and never overlap, which matters
     * because PdfRenderer allows only one open page at a time; the close task from onDestroy also
     * runs after them.
     */
    public final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    public android.widget.TextView pageLabel, titleTv;

    public android.widget.ImageView pageImage;

    public android.widget.ProgressBar progressBar;

    /**
     * admin holds the NEXT button.
     */
    public android.widget.Button prevButton, zoomInButton, zoomOutButton, admin;

    /**
     * Page bitmap currently shown; onDestroy recycles it if it is not already recycled.
     */
    public android.graphics.Bitmap pageBitmap;

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);

        ThemeHelper.apply(this);

        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setId(R.id.main);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF8F8FA);

        android.widget.LinearLayout bar =
                new android.widget.LinearLayout(this);
        bar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        bar.setPadding(
                dpToPx(6),
                dpToPx(4),
                dpToPx(8),
                dpToPx(4)
        );
        bar.setBackgroundColor(0xFFFFFFFF);

        android.widget.TextView back =
                createText(36, "‹", false);

        back.setGravity(android.view.Gravity.CENTER);

        back.setOnClickListener(new PdfReaderClickListener(this, 0));

        bar.addView(
                back,
                new android.widget.LinearLayout.LayoutParams(
                        dpToPx(50),
                        dpToPx(56)
                )
        );

        // A null title falls back to "Educational PDF"; a non-null title is shown untrimmed, even
        // if blank.
        titleTv =
                createText(
                        19,
                        getIntent().getStringExtra("title") == null
                                ? "Educational PDF"
                                : getIntent().getStringExtra("title"),
                        false
                );

        titleTv.setMaxLines(1);

        bar.addView(
                titleTv,
                new android.widget.LinearLayout.LayoutParams(
                        0,
                        dpToPx(56),
                        1
                )
        );

        android.widget.TextView heart =
                createText(
                        29,
                        "♡",
                        false
                );

        heart.setGravity(android.view.Gravity.CENTER);

        bar.addView(
                heart,
                new android.widget.LinearLayout.LayoutParams(
                        dpToPx(52),
                        dpToPx(56)
                )
        );

        root.addView(bar);

        // The same two-way scroll nesting as the image viewer lets a zoomed page larger than the
        // screen be panned in both directions.
        android.widget.HorizontalScrollView hs =
                new android.widget.HorizontalScrollView(this);

        hs.setFillViewport(true);
        hs.setBackgroundColor(0xFFFFFFFF);

        android.widget.ScrollView vs =
                new android.widget.ScrollView(this);

        vs.setFillViewport(true);

        pageImage =
                new android.widget.ImageView(this);

        pageImage.setAdjustViewBounds(true);

        pageImage.setScaleType(
                android.widget.ImageView.ScaleType.FIT_CENTER
        );

        pageImage.setBackgroundColor(0xFFFFFFFF);

        pageImage.setPadding(
                dpToPx(8),
                dpToPx(8),
                dpToPx(8),
                dpToPx(8)
        );

        vs.addView(
                pageImage,
                new android.widget.FrameLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        hs.addView(
                vs,
                new android.widget.FrameLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        // Height 0 with weight 1 gives the page area all vertical space not taken by the bar,
        // controls and progress strip.
        root.addView(
                hs,
                new android.widget.LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        1
                )
        );

        android.widget.LinearLayout controls =
                new android.widget.LinearLayout(this);

        controls.setGravity(android.view.Gravity.CENTER_VERTICAL);

        controls.setPadding(
                dpToPx(10),
                dpToPx(5),
                dpToPx(10),
                dpToPx(7)
        );

        controls.setBackgroundColor(0xFFF3F4F6);

        prevButton =
                createButton("‹ PREV");

        zoomOutButton =
                createButton("−");

        pageLabel =
                createText(
                        13,
                        "Page 1 of 1",
                        true
                );

        pageLabel.setGravity(
                android.view.Gravity.CENTER
        );

        zoomInButton =
                createButton("+");

        admin =
                createButton("NEXT ›");

        controls.addView(
                prevButton,
                new android.widget.LinearLayout.LayoutParams(
                        dpToPx(86),
                        dpToPx(46)
                )
        );

        controls.addView(
                zoomOutButton,
                new android.widget.LinearLayout.LayoutParams(
                        dpToPx(52),
                        dpToPx(46)
                )
        );

        // Weight 1 lets the page label fill the width between the fixed-size buttons.
        controls.addView(
                pageLabel,
                new android.widget.LinearLayout.LayoutParams(
                        0,
                        dpToPx(46),
                        1
                )
        );

        controls.addView(
                zoomInButton,
                new android.widget.LinearLayout.LayoutParams(
                        dpToPx(52),
                        dpToPx(46)
                )
        );

        controls.addView(
                admin,
                new android.widget.LinearLayout.LayoutParams(
                        dpToPx(86),
                        dpToPx(46)
                )
        );

        root.addView(controls);

        // Hidden until renderPage shows it; kept 3 dp tall so it is a thin strip under the
        // controls.
        progressBar =
                new android.widget.ProgressBar(this);

        progressBar.setVisibility(
                android.view.View.GONE
        );

        root.addView(
                progressBar,
                new android.widget.LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(3)
                )
        );

        prevButton.setOnClickListener(
                new PdfReaderClickListener(this, 1)
        );

        admin.setOnClickListener(
                new PdfReaderClickListener(this, 2)
        );

        zoomOutButton.setOnClickListener(
                new PdfReaderClickListener(this, 3)
        );

        zoomInButton.setOnClickListener(
                new PdfReaderClickListener(this, 4)
        );

        Logger4 insetsListener = new Logger4(8);
        WeakHashMap viewMap = al5.a;
        pk5.u(
                root,
                insetsListener
        );

        // The layout is attached before the file is resolved, so any failure toast below shows
        // over the built reader before finish runs.
        setContentView(root);

        String pageId =
                getIntent().getStringExtra("pageId");

        String localPath =
                getIntent().getStringExtra("localPath");

        // The lookup runs even when a localPath extra is present, and its result is used only as
        // the fallback; pageId is passed unchecked and may be null.
        org.json.JSONObject entry =
                Preconditions3.findOfflineItem(
                        this,
                        pageId
                );

        java.io.File pdf;

        // A non-blank localPath extra takes precedence over the offline entry.
        if (
                localPath != null
                        && !localPath.trim().isEmpty()
        ) {
            pdf =
                    new java.io.File(localPath);
        } else if (entry != null) {
            pdf =
                    new java.io.File(
                            entry.optString(
                                    "localPath",
                                    ""
                            )
                    );
        } else {
            // With neither a path nor an entry there is nothing to open, so the activity closes.
            Toast.makeText(
                    this,
                    "This PDF is not available offline.",
                    Toast.LENGTH_LONG
            ).show();

            finish();

            return;
        }

        // Also catches an entry whose localPath is empty or names a file that has gone.
        if (
                !pdf.exists()
                        || pdf.length() <= 0
        ) {
            Toast.makeText(
                    this,
                    "This PDF is not available offline.",
                    Toast.LENGTH_LONG
            ).show();

            finish();

            return;
        }

        // Any failure here (an unreadable file, a corrupt PDF or a page count of zero) shows the
        // same toast and finishes. A descriptor opened before the renderer failed is still stored,
        // so onDestroy closes it.
        try {
            descriptor =
                    android.os.ParcelFileDescriptor.open(
                            pdf,
                            android.os.ParcelFileDescriptor.MODE_READ_ONLY
                    );

            renderer =
                    new android.graphics.pdf.PdfRenderer(descriptor);

            // Throwing sends an empty document down the shared failure path, so renderPage is
            // reached only when there is at least one page.
            if (renderer.getPageCount() <= 0) {
                throw new IllegalStateException(
                        "PDF has no pages"
                );
            }

            renderPage();
        } catch (Exception ex) {
            Toast.makeText(
                    this,
                    "Could not open this protected PDF.",
                    Toast.LENGTH_LONG
            ).show();

            finish();
        }
    }

    /**
     * Runs on the main thread. Locals capture page and zoom at the moment of the call, so the
     * queued task renders those values even if the fields change before it runs. While it is
     * pending, previous and next are disabled; the zoom buttons stay enabled.
     */
    public final void renderPage() {
        // Returns before touching any view when no document is open.
        if (renderer == null) return;

        int id = pageIndex;
        float pageScale = scale;

        progressBar.setVisibility(android.view.View.VISIBLE);
        prevButton.setEnabled(false);
        admin.setEnabled(false);

        PdfPageRenderTask runnable = new PdfPageRenderTask(this, id, pageScale);
        executor.execute(runnable);
    }

    /**
     * Text is 11 sp; setAllCaps(false) keeps labels exactly as passed instead of the platform's
     * default uppercase buttons.
     */
    public final android.widget.Button createButton(String text) {
        android.widget.Button b = new android.widget.Button(this);
        b.setText(text);
        b.setTextSize(11);
        b.setAllCaps(false);
        return b;
    }

    /**
     * Draws the caption directly onto the given bitmap, so the bitmap must be mutable for the
     * Canvas to accept it. Text is translucent red (alpha 0x23 of 0xFF, about 14%), bold and
     * centred, sized max(22, width/32) px; a 1080 px wide bitmap gets 33.75 px.
     */
    public static void drawWatermark(android.graphics.Bitmap bitmap) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);

        android.graphics.Paint paint =
                new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

        paint.setColor(0x239B1C1C);
        paint.setTextSize(Math.max(22f, bitmap.getWidth() / 32f));
        paint.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);

        canvas.save();
        // Tilts every line by 28 degrees about the bitmap centre; save and restore bracket this
        // rotation.
        canvas.rotate(
                -28f,
                bitmap.getWidth() / 2f,
                bitmap.getHeight() / 2f
        );

        String watermark = "TELLALIN \u2022 PRIVATE EDUCATIONAL COPY";
        // Lines run from -height to just under 2×height, so the tilted band still reaches the
        // corners. For a height of 1500, spacing is max(180, 300) = 300, giving 15 lines at y =
        // -1500 … 2700.
        int spacing = Math.max(
                180,
                bitmap.getHeight() / 5
        );

        for (int y = -bitmap.getHeight();
             y < bitmap.getHeight() * 2;
             y += spacing) {

            canvas.drawText(
                    watermark,
                    bitmap.getWidth() / 2f,
                    y,
                    paint
            );
        }

        canvas.restore();
    }

    public final int dpToPx(int dp) {
        return Math.round(
                dp * getResources().getDisplayMetrics().density
        );
    }

    /**
     * Every label uses the same dark text colour; b switches the face to bold.
     */
    public final android.widget.TextView createText(
            int size,
            String text,
            boolean b
    ) {
        android.widget.TextView view =
                new android.widget.TextView(this);

        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(0xFF202124);

        if (b) {
            view.setTypeface(
                    android.graphics.Typeface.DEFAULT,
                    android.graphics.Typeface.BOLD
            );
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Frees the shown bitmap at once; the isRecycled check avoids recycling it twice.
        if (
                pageBitmap != null
                        && !pageBitmap.isRecycled()
        ) {
            pageBitmap.recycle();
        }

        // The renderer and descriptor close on the render thread, after a render still running
        // there, and the executor then stops. The renderer closes before the descriptor it reads
        // from. Each close ignores errors, so a failure in one still lets the other run.
        executor.execute(() -> {
            try {
                if (renderer != null) renderer.close();
            } catch (Exception ignored) {}

            try {
                if (descriptor != null) descriptor.close();
            } catch (Exception ignored) {}
        });
        // shutdown still lets the queued close task run but takes no new work.
        executor.shutdown();
    }
}
