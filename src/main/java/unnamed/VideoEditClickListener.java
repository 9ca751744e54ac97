/*
 * Handles the three buttons of the video edit screen. Saving checks the form, turns on the busy
 * state and sends the details together with the session token to
 * creatorUpdateGeneralVideoMetadata. VideoDeleteCallback kind 0 turns the busy state off again.
 * Deleting only shows a confirmation dialog, and the actual removal is left to its DELETE handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

import tellalin.malipo.activities.GeneralVideoEditActivity;

/** The edit screen's buttons: kind 0 goes back, 1 saves the details, any other kind deletes after a confirmation. */
public final class VideoEditClickListener implements View.OnClickListener {
    public final GeneralVideoEditActivity activity;
    public final int kind;

    public VideoEditClickListener(GeneralVideoEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        GeneralVideoEditActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                break;
            case 1: {
                // An empty title stops the save before any request, with the error shown on the
                // title field.
                String title = TextUtils2.textOf(activity.titleInput);
                if (TextUtils.isEmpty(title)) {
                    activity.titleInput.setError("Enter a title");
                    return;
                }
                boolean free = activity.freeCheckBox.isChecked();
                // A free video always sends 0 as fixedAmount. A paid one needs a whole number
                // above 0. Text like "12.5" or "abc" fails parseLong, falls back to 0 and is
                // rejected the same way as an entered 0.
                long price = 0L;
                if (!free) {
                    try {
                        price = Long.parseLong(activity.priceInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        price = 0L;
                    }
                    if (price <= 0L) {
                        activity.priceInput.setError("Enter a price for a paid video");
                        return;
                    }
                }
                // The busy state is set before the request, and the callback built next is what
                // clears it.
                activity.setBusy("Updating video details…", true);
                VideoDeleteCallback callback = new VideoDeleteCallback(activity, 0);
                JSONObject body = CloudRequests.buildSessionRequest(
                        GeneralVideoEditActivity.trimOrEmpty(activity.sessionStore.getString("walletSessionToken")), callback);
                if (body == null) return;
                try {
                    body.put("pageId", activity.pageId)
                            .put("title", title)
                            .put("description", TextUtils2.textOf(activity.descriptionInput))
                            .put("hashtags", TextUtils2.textOf(activity.hashtagsInput))
                            .put("free", free)
                            .put("fixedAmount", price);
                } catch (Exception e) {
                    // A failure while filling the body goes through the callback, so the busy
                    // state ends with this message.
                    callback.onError("Invalid video details");
                    return;
                }
                CloudRequests.invokeFunction("creatorUpdateGeneralVideoMetadata", body, callback);
                break;
            }
            default:
                // Nothing is deleted here. CANCEL only closes the dialog, and DELETE hands off to
                // DialogClickHandler with kind 6.
                new AlertDialog.Builder(activity)
                        .setTitle("Delete video")
                        .setMessage("This permanently deletes the video, its thumbnail and its comments.")
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("DELETE", new DialogClickHandler(activity, 6))
                        .show();
                break;
        }
    }
}
