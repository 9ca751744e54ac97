/*
 * Shows the outcome of creating a checkout page and the ways to pass its public link on. onCreate
 * parses the JSON from the "data" extra, uses its nested "page" object when there is one and the
 * whole object otherwise, and keeps the normalized public URL in publicUrl. The heading and blurb
 * follow two flags, each set by either an intent extra or a JSON field. The URL is then drawn as a
 * QR code and shown as selectable text above four buttons, and every button listener receives this
 * activity.
 */
package tellalin.malipo.activities;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ResultClickListener;
import unnamed.NetworkUtils;
import unnamed.CheckoutsClickListener;
import unnamed.DrawableUtils;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.HeaderName;
import unnamed.ModuleMatrix;
import unnamed.CodeFormat;

public class UniversalCheckoutResultActivity extends BaseActivity {
    public static final int MODE_DEFAULT;
    /**
     * Holds the URL after NetworkUtils.normalizeUrl; onCreate fills it before any button listener
     * is attached.
     */
    public String publicUrl = "";

    static {
        MODE_DEFAULT = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        JSONObject result;
        // Any parse failure, including a missing extra, leaves an empty object, so every later opt
        // lookup falls back to its default, such as the "Universal Checkout" title.
        try { result = new JSONObject(getIntent().getStringExtra("data")); } catch (Exception ignored) { result = new JSONObject(); }
        JSONObject page = result.optJSONObject("page");
        // Accepts both a reply that wraps the page under "page" and a flat page object.
        if (page == null) page = result;
        publicUrl = NetworkUtils.normalizeUrl(page.optString("publicUrl", ""));
        // Either source turns the flag on; an extra of false does not override a true JSON field.
        boolean digital = getIntent().getBooleanExtra("digitalContent", false) || page.optBoolean("managedContent", false);
        boolean market = getIntent().getBooleanExtra("creatorMarket", false) || page.optBoolean("marketContent", false);

        ScrollView scroll = new ScrollView(this);
        scroll.setId(R.id.main);
        scroll.setBackgroundColor(0xFFF3F6FC);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(20), dpToPx(44), dpToPx(20), dpToPx(44));
        scroll.addView(root);

        // market is tested first, so it wins when both flags are true; with only digital set, the
        // heading is "✓ DIGITAL CHECKOUT READY".
        root.addView(createTextView(27, 0xFF078A58, market ? "✓ CREATOR MARKET CHECKOUT READY" : (digital ? "✓ DIGITAL CHECKOUT READY" : "✓ CHECKOUT CREATED"), true));
        root.addView(createTextView(22, 0xFF071D31, page.optString("title", "Universal Checkout"), true));

        if (market) {
            root.addView(createTextView(13, 0xFF475569, "Your plug-and-play public checkout is live. Share the link or QR. Buyers can open it on Android, Windows or any modern browser and choose T-Pay app or TELLALIN Number payment.", false));
        } else if (digital) {
            root.addView(createTextView(13, 0xFF475569, "Private content secured by T-Pay • Share this checkout link and start selling immediately.", false));
        }

        // The QR block is skipped for an empty URL, but the URL line and buttons are still added.
        if (!TextUtils.isEmpty(publicUrl)) {
            ImageView qrPreview = new ImageView(this);
            int size = dpToPx(250);
            Bitmap bitmap;
            // Render the public URL as a black-and-white QR code
            try {
                ModuleMatrix matrix = new HeaderName(26).encode(publicUrl, CodeFormat.QR_CODE, size, size);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
                for (int x = 0; x < size; x++) {
                    for (int y = 0; y < size; y++) {
                        // Every pixel is set one at a time: 250 dp at density 3 is 750 px, so this
                        // makes 562,500 setPixel calls.
                        bitmap.setPixel(x, y, matrix.isSet(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                    }
                }
            } catch (Exception e) {
                // Any encoding or bitmap failure drops the QR and its caption without affecting
                // the rest of the screen.
                bitmap = null;
            }
            if (bitmap != null) {
                qrPreview.setImageBitmap(bitmap);
                // Same pixel size as the bitmap, so the image is shown without scaling.
                LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(dpToPx(250), dpToPx(250));
                qrParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
                qrParams.setMargins(0, dpToPx(16), 0, dpToPx(8));
                root.addView(qrPreview, qrParams);
                root.addView(createTextView(12, 0xFF334155, "SCAN TO OPEN CHECKOUT", true));
            }
        }

        TextView urlView = createTextView(13, 0xFF334155, publicUrl, false);
        urlView.setTextIsSelectable(true);
        root.addView(urlView);

        Button openButton = createButton("OPEN PUBLIC PAGE");
        Button shareButton = createButton("SHARE LINK / QR DESTINATION");
        Button copyButton = createButton("COPY LINK");
        Button checkoutsButton = createButton(market ? "MY MARKET CHECKOUTS" : "MY CHECKOUTS");
        root.addView(openButton); root.addView(shareButton); root.addView(copyButton); root.addView(checkoutsButton);
        // One listener type covers open, share and copy, told apart by 0, 1 and 2.
        openButton.setOnClickListener(new ResultClickListener(this, 0));
        shareButton.setOnClickListener(new ResultClickListener(this, 1));
        copyButton.setOnClickListener(new ResultClickListener(this, 2));
        // The market flag is passed to the listener of the checkouts list button.
        checkoutsButton.setOnClickListener(new CheckoutsClickListener(this, market));
        setContentView(scroll);
    }

    public final TextView createTextView(int size, int color, String text, boolean bold) {
        TextView view = new TextView(this); view.setText(text); view.setTextSize(size); view.setTextColor(color);
        // Only setTypeface depends on bold; the 8 dp vertical padding and the return run on every
        // call.
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD); view.setPadding(0, dpToPx(8), 0, dpToPx(8)); return view;
    }
    /**
     * Text colour is set here, while typeface, weight and the teal colour are applied by
     * DrawableUtils.styleButton.
     */
    public final Button createButton(String text) { Button button = new Button(this); button.setText(text); button.setTextColor(0xFFFFFFFF); DrawableUtils.styleButton(button, Typeface.DEFAULT, Typeface.BOLD, 0xFF0F766E); return button; }
    public final int dpToPx(int dp) { return Math.round(dp * getResources().getDisplayMetrics().density); }
}
