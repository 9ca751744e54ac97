/*
 * Handles every button on a station row of the radio studio by kind. Kind 0 builds a share text
 * from the title and URL. Kind 1 asks for confirmation before sending a DELETE control for the
 * page. Kinds 2 and 3 open the broadcast screen in the host or co-host slot. Kind 4 and any higher
 * kind prompt for a co-host number and send it to ApiClient.assignRadioCoHost, which reports back
 * through RadioStudioCallback mode 3.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import tellalin.malipo.activities.RadioMicBroadcastActivity;
import tellalin.malipo.activities.RadioStudioActivity;

/**
 * Station row buttons of the radio studio. Kind 0 shares (value is the public URL, text the
 * title), 1 deletes after a confirmation, 2 and 3 open the host or co-host microphone, 4 invites
 * a co-host (text is the current co-host number, possibly empty). For kinds 1 to 4 value is the
 * page id.
 */
public final class StationShareListener implements View.OnClickListener {
    public final RadioStudioActivity activity;
    public final String value;
    public final String text;
    public final int kind;

    public StationShareListener(RadioStudioActivity activity, String value, String text, int kind) {
        this.activity = activity;
        this.value = value;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RadioStudioActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // An empty URL means the station has no public link yet, so nothing is shared.
                if (TextUtils.isEmpty(value)) {
                    Toast.makeText(activity, "Station link is not available yet.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The title goes on the first line and the link on the second, for example
                // "Morning Show" followed by the station URL.
                share.putExtra(Intent.EXTRA_TEXT, text + "\n" + value);
                activity.startActivity(Intent.createChooser(share, "Share radio station"));
                return;
            }
            case 1:
                // CANCEL has no listener, so it only closes the dialog; the page id is sent only
                // when DELETE is pressed.
                new AlertDialog.Builder(activity)
                        .setTitle("Delete radio")
                        .setMessage("Delete \"" + text + "\"? Listeners will no longer reach it.")
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("DELETE", (dialog, which) -> activity.sendStationControl(value, "DELETE"))
                        .show();
                return;
            case 2:
            case 3: {
                Intent intent = new Intent(activity, RadioMicBroadcastActivity.class);
                intent.putExtra("pageId", value);
                // The broadcast screen receives the same page id either way and learns from slot
                // which microphone position to take.
                intent.putExtra("slot", kind == 2 ? "HOST" : "COHOST");
                intent.putExtra("title", text);
                activity.startActivity(intent);
                return;
            }
            default: {
                EditText numberInput = new EditText(activity);
                numberInput.setInputType(InputType.TYPE_CLASS_PHONE);
                numberInput.setHint("Co-host TELLALIN number");
                // The field is pre-filled with the current co-host number, so an invite can also
                // change the number or send it again.
                numberInput.setText(text);
                new AlertDialog.Builder(activity)
                        .setTitle("Invite co-host")
                        .setView(numberInput)
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("INVITE", (dialog, which) -> {
                            String number = numberInput.getText().toString().trim();
                            // The trimmed number is checked before any request is sent. A standard
                            // AlertDialog button still closes the dialog after this toast, so the
                            // user has to open the invite again.
                            if (number.isEmpty()) {
                                Toast.makeText(activity, "Enter the co-host number.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The session token, the page id and the typed number go to the
                            // server, and RadioStudioCallback mode 3 handles the reply.
                            ApiClient.assignRadioCoHost(activity.getSessionToken(), value, number,
                                    new RadioStudioCallback(activity, 3));
                        })
                        .show();
            }
        }
    }
}
