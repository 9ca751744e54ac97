/*
 * Data-use settings screen with two switches, low data mode and feed images, built in code. Both
 * start from the "low_data_mode" and "feed_images" values in the private "tellalin_experience"
 * preferences. Nothing is written until the save button runs ClickAction, which gets this
 * activity, both switches, the status line and the code 2.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.ClickAction;

public class ExperienceSettingsActivity extends BaseActivity {
    public static final int initTrigger = 0;
    /**
     * Multiplies by density and rounds; at density 2, 18 dp is 36 px and 28 dp is 56 px.
     */
    public final int dpToPx(int dp) { return Math.round(dp * getResources().getDisplayMetrics().density); }
    public final TextView createTextView(int sp, int color, String value, boolean bold) {
        TextView view = new TextView(this); view.setText(value); view.setTextSize(sp); view.setTextColor(color);
        if (bold) view.setTypeface(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.BOLD);
        view.setPadding(0, dpToPx(6), 0, dpToPx(6)); return view;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this); root.setOrientation(LinearLayout.VERTICAL); root.setPadding(dpToPx(18), dpToPx(28), dpToPx(18), dpToPx(40)); root.setBackgroundColor(0xFFF4F7FB);
        root.addView(createTextView(12, 0xFF334155, "📶 TELLALIN DATA CONTROL", true));
        root.addView(createTextView(27, 0xFF071D31, "Fast even on expensive or weak internet", true));
        root.addView(createTextView(13, 0xFF64748B, "You control discovery data use. Core wallet and payment security are never disabled by these settings.", false));

        Switch lowData = new Switch(this); lowData.setText("LOW DATA MODE\nUse smaller discovery images and avoid unnecessary high-quality loading"); lowData.setTextSize(15); lowData.setPadding(0, dpToPx(16), 0, dpToPx(16));
        // Reads from the private "tellalin_experience" preferences. Before anything is saved, low
        // data mode defaults to off.
        lowData.setChecked(getSharedPreferences("tellalin_experience", MODE_PRIVATE).getBoolean("low_data_mode", false)); root.addView(lowData);

        Switch feedImages = new Switch(this); feedImages.setText("SHOW FEED IMAGES\nTurn off images in For You when the connection is extremely limited"); feedImages.setTextSize(15); feedImages.setPadding(0, dpToPx(16), 0, dpToPx(16));
        // Unlike low data mode, feed images default to on when no value has been saved.
        feedImages.setChecked(getSharedPreferences("tellalin_experience", MODE_PRIVATE).getBoolean("feed_images", true)); root.addView(feedImages);

        // Starts empty and is passed to ClickAction along with both switches.
        TextView status = createTextView(14, 0xFF0F766E, "", true); root.addView(status);
        Button save = new Button(this); save.setText("SAVE EXPERIENCE SETTINGS"); save.setTextColor(0xFFFFFFFF); save.setTypeface(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.BOLD); save.setBackgroundTintList(android.content.res.ColorStateList.valueOf(0xFF334155));
        save.setOnClickListener(new ClickAction(this, lowData, feedImages, status, 2));
        // The save button spans the full width at 56 dp; its params are given at addView time,
        // while the switches keep the default layout params.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(56)); root.addView(save, buttonParams);
        setContentView(root);
    }
}
