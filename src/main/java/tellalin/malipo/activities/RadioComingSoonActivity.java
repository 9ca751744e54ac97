/*
 * Builds a placeholder screen entirely in code, with no layout resource. It is a centered vertical
 * column on a dark background holding a music glyph, a title, a status line and a message. All
 * padding passes through dpToPx so spacing scales with screen density.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseActivity;

public class RadioComingSoonActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(dpToPx(28), dpToPx(40), dpToPx(28), dpToPx(40));
        root.setBackgroundColor(0xFF06151A);

        TextView icon = createTextView(54, 0xFF56D6D2, "\u266b", true);
        TextView title = createTextView(26, 0xFFFFFFFF, "SUNWAVE FM", true);
        TextView status = createTextView(34, 0xFF56D6D2, "COMING SOON", true);
        TextView message = createTextView(14, 0xFFB6C9CC, "This experience is temporarily paused while we prepare the next release. No LIVE or Radio cloud session is started from this screen.", false);
        message.setGravity(Gravity.CENTER);

        root.addView(icon);
        root.addView(title);
        root.addView(status);
        root.addView(message);
        setContentView(root);
    }

    /**
     * setTextSize treats the size as sp. Each view is centered with 8dp of top and bottom padding
     * and is bold only when asked.
     */
    public final TextView createTextView(int size, int color, String text, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, dpToPx(8), 0, dpToPx(8));
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        return textView;
    }

    public final int dpToPx(int dp) {
        // Multiplies by the display density and rounds to the nearest pixel. For example, 28dp at
        // density 2.75 gives 77px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
