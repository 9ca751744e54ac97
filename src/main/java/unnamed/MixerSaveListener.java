/*
 * Sends the radio studio's mixer state through the activity's sendMixerUpdate. Both kinds read the
 * slider progress and the auto-duck box when tapped, not when built, and differ only in the
 * announcement fields. Kind 0 reuses the announcement values of the mixer JSON given at
 * construction. Kind 1 opens a dialog prefilled with that message and sends the typed text as
 * active.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.RadioStudioActivity;

/**
 * Two buttons of the radio studio's mixer. SAVE MIXER (kind 0) sends the sliders and the
 * auto-duck box as they are, keeping the current announcement. SEND ANNOUNCEMENT (kind 1) asks for
 * the announcement text and sends it as active, with the current mix.
 */
public final class MixerSaveListener implements View.OnClickListener {
    public final RadioStudioActivity activity;
    public final String pageId;
    public final MixerChannel music;
    public final MixerChannel host;
    public final MixerChannel coHost;
    public final CheckBox autoDuck;
    public final MixerChannel duck;
    public final JSONObject mixer;
    public final int kind;

    /**
     * The two public constructors differ only in argument order: with the mixer last the kind is
     * 0, with the mixer third it is 1.
     */
    public MixerSaveListener(RadioStudioActivity activity, String pageId, MixerChannel music, MixerChannel host,
            MixerChannel coHost, CheckBox autoDuck, MixerChannel duck, JSONObject mixer) {
        this(activity, pageId, music, host, coHost, autoDuck, duck, mixer, 0);
    }

    public MixerSaveListener(RadioStudioActivity activity, String pageId, JSONObject mixer, MixerChannel music,
            MixerChannel host, MixerChannel coHost, CheckBox autoDuck, MixerChannel duck) {
        this(activity, pageId, music, host, coHost, autoDuck, duck, mixer, 1);
    }

    public MixerSaveListener(RadioStudioActivity activity, String pageId, MixerChannel music, MixerChannel host,
            MixerChannel coHost, CheckBox autoDuck, MixerChannel duck, JSONObject mixer, int kind) {
        this.activity = activity;
        this.pageId = pageId;
        this.music = music;
        this.host = host;
        this.coHost = coHost;
        this.autoDuck = autoDuck;
        this.duck = duck;
        this.mixer = mixer;
        this.kind = kind;
    }

    /**
     * The cast needs the channel's control to be a SeekBar; the level is its current progress.
     */
    public static int level(MixerChannel channel) {
        return ((SeekBar) channel.control).getProgress();
    }

    public final void send(boolean emergencyActive, String emergencyMessage) {
        activity.sendMixerUpdate(pageId, level(music), level(host), level(coHost), autoDuck.isChecked(), level(duck), 500,
                emergencyActive, emergencyMessage);
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // A mixer JSON without these keys sends an inactive announcement with an empty
            // message.
            send(mixer.optBoolean("emergencyActive", false), mixer.optString("emergencyMessage", ""));
            return;
        }
        EditText input = new EditText(activity);
        input.setHint("Announcement to play now");
        input.setText(mixer.optString("emergencyMessage", ""));
        new AlertDialog.Builder(activity)
                .setTitle("Priority announcement")
                .setView(input)
                .setNegativeButton("CANCEL", null)
                .setPositiveButton("SEND", (dialog, which) -> {
                    String message = input.getText().toString().trim();
                    // Empty or whitespace-only text shows a toast and sends nothing; the dialog
                    // still closes, as the standard positive button dismisses it.
                    if (TextUtils.isEmpty(message)) {
                        Toast.makeText(activity, "Write the announcement first", Toast.LENGTH_LONG).show();
                        return;
                    }
                    send(true, message);
                })
                .show();
    }
}
