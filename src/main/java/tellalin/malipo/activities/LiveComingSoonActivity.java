/*
 * Builds a static, centred screen on a dark background. From the top it shows a red dot, the title
 * extra (or "T-PAY LIVE" when that extra is missing or empty), "COMING SOON" in red, and a muted
 * paragraph of explanation. Nothing is fetched and no call leaves the screen. createTextView and
 * dpToPx are the only helpers, and each text line gets the same centred, padded styling.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseActivity;

/**
 * The LIVE counterpart of RadioComingSoonActivity: a static message built in code. The page extras
 * that openers put are only shown; no LIVE cloud session is started from this screen.
 */
public class LiveComingSoonActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        String title = getIntent().getStringExtra("title");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Padding is converted from dp so it looks the same at every screen density.
        root.setPadding(dpToPx(28), dpToPx(40), dpToPx(28), dpToPx(40));
        root.setBackgroundColor(0xFF06151A);

        root.addView(createTextView(54, 0xFFFF4D6D, "\u25CF", true));
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        root.addView(createTextView(26, 0xFFFFFFFF, TextUtils.isEmpty(title) ? "T-PAY LIVE" : title, true));
        root.addView(createTextView(34, 0xFFFF4D6D, "COMING SOON", true));
        // Passed with bold false, so only this paragraph is drawn in the regular weight.
        TextView message = createTextView(14, 0xFFB6C9CC, "This experience is temporarily paused while we prepare the next release. No LIVE or Radio cloud session is started from this screen.", false);
        root.addView(message);
        setContentView(root);
    }

    public final TextView createTextView(int size, int color, String text, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        // Vertical padding only, which gives an 8dp gap above and below each centred line.
        textView.setPadding(0, dpToPx(8), 0, dpToPx(8));
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        return textView;
    }

    public final int dpToPx(int dp) {
        // The result is rounded to the nearest pixel; for example, 28dp at density 2.75 gives 77.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
