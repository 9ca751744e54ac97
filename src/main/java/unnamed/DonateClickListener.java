/*
 * Passes each click on unchanged to a SupportClickListener that the constructor builds once from
 * the same activity, fields, button, video, dialog and kind. All donation logic lives in that
 * delegate, and this class keeps no state of its own.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONObject;

/** Kind 0: DONATE on an education video; the donation is SupportClickListener's kind 0. */
public final class DonateClickListener implements View.OnClickListener {
    public final SupportClickListener delegate;

    public DonateClickListener(BaseActivity activity, EditText amountInput, EditText pinInput, Button donateButton,
                               JSONObject video, AlertDialog2 dialog, int kind) {
        this.delegate = new SupportClickListener(activity, amountInput, pinInput, donateButton, video, dialog, kind);
    }

    @Override
    public final void onClick(View view) {
        // The delegate gets the same view, so it cannot tell this wrapper was in between.
        this.delegate.onClick(view);
    }
}
