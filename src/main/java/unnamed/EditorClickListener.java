/*
 * One listener per editor button, chosen by kind. It is also the ResponseCallback for the cloud
 * calls that save (kind 0) and upload (kind 2) make. Save fills a session request from the form,
 * sends it to radioUpdateSettings, and refills the form from the returned page. Upload sends
 * metadata for the pending tracks to radioPrepareTrackAdd, then starts activity.uploadTrack at
 * index 0 with the returned draft id and per-track requests. Pick hands off to the activity's
 * launcher, and delete opens a confirmation dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.RadioEditActivity;

/**
 * The buttons of the radio editor: 0 save, 1 pick, 2 upload, 3 delete, 4 back. Save and upload
 * also take the answer of the call they make.
 */
public final class EditorClickListener implements View.OnClickListener, ResponseCallback {
    public final int kind;
    public final RadioEditActivity activity;

    public EditorClickListener(RadioEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RadioEditActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                JSONObject body = CloudRequests.buildSessionRequest(activity.getSessionToken(), this);
                // With no request body the click ends and nothing is sent.
                if (body == null) {
                    return;
                }
                // The array order maps spinner positions 0, 1 and 2.
                String[] modes = {"FREE", "PAID", "DONATION"};
                try {
                    body.put("pageId", activity.pageId);
                    body.put("title", activity.titleInput.getText().toString().trim());
                    body.put("description", activity.descriptionInput.getText().toString().trim());
                    // The position is clamped: -1 (nothing selected) becomes 0, giving "FREE", and
                    // anything above 2 becomes "DONATION".
                    body.put("accessMode", modes[Math.max(0, Math.min(2, activity.accessModeSpinner.getSelectedItemPosition()))]);
                    body.put("price", RadioEditActivity.parseLongOr(activity.priceInput, 1000L));
                    body.put("freeMinutes", RadioEditActivity.parseLongOr(activity.freeMinutesInput, 30L));
                    body.put("accessDays", RadioEditActivity.parseLongOr(activity.accessDaysInput, 0L));
                    body.put("minimumDonation", RadioEditActivity.parseLongOr(activity.donationInput, 500L));
                    body.put("loop", activity.loopCheckBox.isChecked());
                    body.put("commentsEnabled", activity.commentsCheckBox.isChecked());
                } catch (Exception e) {
                    // Kind 0 routes failures to a toast, and no request is sent.
                    onFailure("Invalid radio settings");
                    return;
                }
                CloudRequests.invokeFunction("radioUpdateSettings", body, this);
                return;
            }
            case 1: {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("audio/*");
                // Several files may be chosen; the result goes to the activity's pickAudioLauncher
                // callback.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                activity.pickAudioLauncher.launch(intent);
                return;
            }
            case 2: {
                // An empty list stops before a session request is built.
                if (activity.pendingTracks.isEmpty()) {
                    activity.showToast("Select audio files first");
                    return;
                }
                JSONObject body = CloudRequests.buildSessionRequest(activity.getSessionToken(), this);
                if (body == null) {
                    return;
                }
                JSONArray tracks = new JSONArray();
                try {
                    for (Object item : activity.pendingTracks) {
                        // Every pendingTracks entry must be a PendingTrack, or this cast throws.
                        PendingTrack track = (PendingTrack) item;
                        tracks.put(new JSONObject()
                                .put("fileName", track.fileName)
                                .put("title", track.title)
                                .put("mimeType", track.mimeType)
                                .put("sizeBytes", track.sizeBytes)
                                .put("durationMs", track.durationMs));
                    }
                    body.put("pageId", activity.pageId);
                    body.put("tracks", tracks);
                } catch (Exception e) {
                    onFailure("Could not prepare radio audio");
                    return;
                }
                // The upload state is only set after the body is built, so a preparation error
                // leaves it unchanged.
                activity.setUploadState(0, "Preparing upload…", true);
                CloudRequests.invokeFunction("radioPrepareTrackAdd", body, this);
                return;
            }
            case 3: {
                AlertDialogBuilder dialog = new AlertDialogBuilder(activity).setTitle("Delete this radio?");
                dialog.params.message = "The station, its playlist and its server files are removed for good.";
                dialog.setNegativeButton("CANCEL", null);
                // Only DELETE has a handler, DialogClickHandler kind 13; CANCEL is given no
                // listener.
                dialog.setPositiveButton("DELETE", new DialogClickHandler(activity, 13));
                dialog.show();
                return;
            }
            // Kind 4, and any other value, closes the editor.
            default:
                activity.finish();
                return;
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The reply may lack data; each use below guards against null.
        JSONObject data = response.optJSONObject("data");
        if (this.kind == 2) {
            // The server opens a draft and answers one upload path per pending track.
            this.activity.draftId = data == null ? "" : data.optString("draftId");
            JSONArray trackRequests = data == null ? null : data.optJSONArray("trackRequests");
            // With no trackRequests an empty array is passed, so uploadTrack starts at index 0
            // with nothing to send.
            this.activity.uploadTrack(0, trackRequests == null ? new JSONArray() : trackRequests);
            return;
        }
        // Reached for save; a reply without a page leaves the form as it is but still shows the
        // saved toast.
        JSONObject station = data == null ? null : data.optJSONObject("page");
        if (station != null) {
            this.activity.stationJson = station;
            this.activity.fillForm();
        }
        this.activity.showToast("Radio details saved");
    }

    @Override
    public void onFailure(String message) {
        // Upload failures go through showError; every other kind shows a toast.
        if (this.kind == 2) {
            this.activity.showError(message);
            return;
        }
        this.activity.showToast(message);
    }
}
