/*
 * Click handler that reads three slider rows and a checkbox at click time and sends them, with a
 * label and two values from a JSON object, to the activity's sendMixerUpdate. The mode chosen at
 * construction fixes the two extra numbers passed alongside the slider values. Nothing is cached
 * between clicks, so each tap sends the current positions.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import org.json.JSONObject;

import tellalin.malipo.activities.RadioStudioActivity;

public final class SeekBarPresetClickListener implements View.OnClickListener {

    /**
     * Selects which constant pair each click sends; only 0 and 1 have their own branch, and any
     * other value falls to the default branch.
     */
    public final int mode;
    public final RadioStudioActivity activity;
    public final String label;
    public final SliderRow bar1;
    public final SliderRow bar2;
    public final CheckBox checkBox;
    public final SliderRow bar3;
    /**
     * Read on every click rather than once, so later changes to this object show up in the next
     * update.
     */
    public final JSONObject defaults;

    public SeekBarPresetClickListener(RadioStudioActivity activity, String label,
                                      SliderRow bar1, SliderRow bar2, CheckBox checkBox, SliderRow bar3,
                                      JSONObject defaults, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.label = label;
        this.bar1 = bar1;
        this.bar2 = bar2;
        this.checkBox = checkBox;
        this.bar3 = bar3;
        this.defaults = defaults;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Each row's view is cast to SeekBar, so a row holding another view type throws
                // ClassCastException here.
                int progress1 = ((SeekBar) bar1.view).getProgress();
                int progress2 = ((SeekBar) bar2.view).getProgress();
                boolean checked = checkBox.isChecked();
                int progress3 = ((SeekBar) bar3.view).getProgress();
                // A missing or non-boolean key yields false and a missing message yields an empty
                // string, so a bare object sends emergencyActive false with an empty message.
                boolean emergencyActive = defaults.optBoolean("emergencyActive", false);
                String emergencyMessage = defaults.optString("emergencyMessage", "");
                // Mode 0 passes 15 and 1800 around the slider values.
                activity.sendMixerUpdate(label, 15, progress1, progress2, checked, progress3, 1800, emergencyActive, emergencyMessage);
                break;

            case 1:
                progress1 = ((SeekBar) bar1.view).getProgress();
                progress2 = ((SeekBar) bar2.view).getProgress();
                checked = checkBox.isChecked();
                progress3 = ((SeekBar) bar3.view).getProgress();
                emergencyActive = defaults.optBoolean("emergencyActive", false);
                emergencyMessage = defaults.optString("emergencyMessage", "");
                // Mode 1 differs from mode 0 only in passing 100 instead of 15.
                activity.sendMixerUpdate(label, 100, progress1, progress2, checked, progress3, 1800, emergencyActive, emergencyMessage);
                break;

            default:
                progress1 = ((SeekBar) bar1.view).getProgress();
                progress2 = ((SeekBar) bar2.view).getProgress();
                checked = checkBox.isChecked();
                progress3 = ((SeekBar) bar3.view).getProgress();
                emergencyActive = defaults.optBoolean("emergencyActive", false);
                emergencyMessage = defaults.optString("emergencyMessage", "");
                // Every other mode, for example 2 or -1, passes 0 and 600.
                activity.sendMixerUpdate(label, 0, progress1, progress2, checked, progress3, 600, emergencyActive, emergencyMessage);
                break;
        }
    }
}
