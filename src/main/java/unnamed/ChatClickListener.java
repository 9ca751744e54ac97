/*
 * Routes the peer chat screen's buttons by action number, working on state held by the activity:
 * the pending attachment fields, the isSending flag and the adapter's selected message ids.
 * Attaching opens the system document picker under PICK_ATTACHMENT_REQUEST. Sending sets isSending
 * and locks the inputs, and ChatDeleteCallback releases both when the request ends. A text send
 * goes straight to the chatSendMessage function, while an attachment send first builds its payload
 * on backgroundExecutor and then posts it to the main thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.PeerChatActivity;

/** Chat screen buttons: 0 back, 1 delete the selected messages, 2 drop the attachment, 3 attach, 4 send. */
public final class ChatClickListener implements View.OnClickListener {
    /**
     * Request code given to startActivityForResult for the attachment picker.
     */
    public static final int PICK_ATTACHMENT_REQUEST = 7210;

    public final PeerChatActivity activity;
    public final int action;

    public ChatClickListener(PeerChatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    /**
     * Resets each pending attachment field and hides the bar; used by the remove button and after
     * an attachment send succeeds.
     */
    public static void clearAttachment(PeerChatActivity activity) {
        activity.pendingUri = null;
        activity.pendingFileName = "";
        activity.pendingMimeType = "";
        activity.pendingFileSize = 0L;
        activity.attachmentBar.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View view) {
        PeerChatActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1: {
                // The ids are copied, so the dialog deletes the selection as it stood at the click
                // even if the adapter's set changes before the user confirms.
                ArrayList<String> selected = new ArrayList<>(activity.messageAdapter.selectedMessageIds);
                if (selected.isEmpty()) return;
                new AlertDialog.Builder(activity)
                        .setTitle("Delete messages")
                        .setMessage("Delete " + selected.size() + (selected.size() == 1 ? " message?" : " messages?"))
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("DELETE", new DialogActionListener(18, activity, selected))
                        .show();
                return;
            }
            case 2:
                clearAttachment(activity);
                return;
            case 3: {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                activity.startActivityForResult(intent, PICK_ATTACHMENT_REQUEST);
                return;
            }
            default: {
                // Blocks a second tap from sending again while a request is in flight.
                if (activity.isSending) return;
                String text = activity.messageInput.getText().toString().trim();
                // A send needs text or an attachment; when both are present, the text is passed
                // along with the attachment payload.
                if (text.isEmpty() && activity.pendingUri == null) return;
                activity.isSending = true;
                activity.setInputsEnabled(false);
                activity.progressBar.setVisibility(View.VISIBLE);
                if (activity.pendingUri != null) {
                    // The file is read and encoded off the main thread, then sent from there.
                    android.net.Uri uri = activity.pendingUri;
                    String name = activity.pendingFileName;
                    String type = activity.pendingMimeType;
                    activity.backgroundExecutor.execute(() -> {
                        try {
                            AttachmentPayload payload = activity.buildAttachmentPayload(uri, name, type);
                            activity.mainHandler.post(new DispatchTask(13, (Object) activity, (Object) payload, (Object) text));
                        } catch (Exception e) {
                            // The failure goes through the kind 2 callback on the main thread, so
                            // isSending and the inputs are released there.
                            String message = TextUtils.isEmpty(e.getMessage()) ? "Could not read the attachment." : e.getMessage();
                            activity.mainHandler.post(() -> new ChatDeleteCallback(activity, 2).onFailure(message));
                        }
                    });
                    return;
                }
                ChatDeleteCallback callback = new ChatDeleteCallback(activity, 1);
                JSONObject payload = CloudRequests.buildSessionRequest(activity.getSessionToken(), callback);
                if (payload == null) return;
                try {
                    // An unknown conversation is sent as an empty id, and the peer's account
                    // number then tells the server whom the message is for.
                    payload.put("conversationId", activity.conversationId == null ? "" : activity.conversationId);
                    if (TextUtils.isEmpty(activity.conversationId)) {
                        payload.put("recipientNumbers", new org.json.JSONArray().put(activity.peerAccountNumber));
                    }
                    payload.put("message", text);
                } catch (JSONException e) {
                    callback.onFailure("Could not prepare message.");
                    return;
                }
                CloudRequests.invokeFunctionWithRetry("chatSendMessage", payload, callback, 8000, 45000);
            }
        }
    }
}
