/*
 * Serves two buttons with one listener, and which constructor filled the fields decides the
 * behaviour. The studio form reads the current mixer slider levels and sends them through the
 * studio's sendMixerUpdate. The market form builds a session request carrying one prediction's
 * result and calls creatorMarketUpdateResult, and ResponseDispatcher handles the reply and the
 * save button.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.json.JSONObject;

import tellalin.malipo.activities.CreatorMarketManageActivity;
import tellalin.malipo.activities.RadioStudioActivity;

/**
 * Two buttons. In the radio studio's mixer, CLEAR (kind 2) ends the priority announcement and
 * keeps the current mix. On a creator market checkout, SAVE RESULT publishes one prediction's
 * result.
 */
public final class ApplyCaseActionListener implements View.OnClickListener {
    public final int kind;
    public RadioStudioActivity studio;
    public String pageId;
    public MixerChannel music;
    public MixerChannel host;
    public MixerChannel coHost;
    public CheckBox autoDuck;
    public MixerChannel duck;
    public CreatorMarketManageActivity market;
    public Button save;
    public JSONObject prediction;
    public Spinner status;
    public EditText score;
    public EditText note;

    public ApplyCaseActionListener(RadioStudioActivity studio, String pageId, MixerChannel music, MixerChannel host,
            MixerChannel coHost, CheckBox autoDuck, MixerChannel duck, int kind) {
        this.kind = kind;
        this.studio = studio;
        this.pageId = pageId;
        this.music = music;
        this.host = host;
        this.coHost = coHost;
        this.autoDuck = autoDuck;
        this.duck = duck;
    }

    public ApplyCaseActionListener(CreatorMarketManageActivity market, Button save, String pageId, JSONObject prediction,
            Spinner status, EditText score, EditText note) {
        // The market form always uses kind 0. onClick tells the two forms apart by whether studio
        // is set, not by kind.
        this.kind = 0;
        this.market = market;
        this.save = save;
        this.pageId = pageId;
        this.prediction = prediction;
        this.status = status;
        this.score = score;
        this.note = note;
    }

    /**
     * Each channel's control must be a SeekBar, or the cast throws ClassCastException.
     */
    public static int level(MixerChannel channel) {
        return ((SeekBar) channel.control).getProgress();
    }

    @Override
    public final void onClick(View view) {
        // The auto-duck checkbox state and the duck level are sent along with the three channel
        // levels.
        if (this.studio != null) {
            this.studio.sendMixerUpdate(this.pageId, level(this.music), level(this.host), level(this.coHost),
                    this.autoDuck.isChecked(), level(this.duck), 500, false, "");
            return;
        }
        CreatorMarketManageActivity market = this.market;
        ResponseDispatcher callback = new ResponseDispatcher(2, this.save, market);
        JSONObject payload = CloudRequests.buildSessionRequest(market.prefs.get("walletSessionToken"), callback);
        // When the request could not be built, nothing is sent and the button stays enabled.
        if (payload == null) return;
        try {
            payload.put("pageId", this.pageId);
            payload.put("predictionId", this.prediction.optString("id"));
            // The spinner's selected item is sent as text, so no selection becomes "null" through
            // String.valueOf.
            payload.put("resultStatus", String.valueOf(this.status.getSelectedItem()));
            payload.put("finalScore", this.score.getText().toString().trim());
            payload.put("resultNote", this.note.getText().toString().trim());
        } catch (Exception e) {
            callback.onError("Could not prepare result.");
            return;
        }
        // The button is disabled only once the payload is complete, so a preparation error leaves
        // it usable.
        this.save.setEnabled(false);
        CloudRequests.invokeFunction("creatorMarketUpdateResult", payload, callback);
    }
}
