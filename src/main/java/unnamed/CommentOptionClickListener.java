/*
 * Handles a pick from a comment's edit/delete menu for either owner type. Edit opens a text dialog
 * whose SAVE button is handed to ClickActionHandler once the dialog is shown. Delete asks for
 * confirmation, then sends a delete request built from the owner's session token and page id, and
 * reloads the owner's comments on success. education() checks the owner's type, which picks the
 * context, the field casts and the Cloud Function name.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * The edit/delete menu of a comment, on an education comment sheet (EducationCommentsView) or a
 * video comment section (CommentsSection): item 0 edits the comment, item 1 deletes it.
 */
public final class CommentOptionClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final JSONObject comment;
    /**
     * Stored, but onClick and delete never read it.
     */
    public final int kind;

    public CommentOptionClickListener(Object owner, JSONObject comment, int kind) {
        this.owner = owner;
        this.comment = comment;
        this.kind = kind;
    }

    public final boolean education() {
        return this.owner instanceof EducationCommentsView;
    }

    /**
     * The owner must be an EducationCommentsView or a CommentsSection; any other type fails the
     * cast with ClassCastException.
     */
    public final Context context() {
        return education() ? ((EducationCommentsView) this.owner).context : (Context) ((CommentsSection) this.owner).activity;
    }

    @Override
    public final void onClick(DialogInterface menu, int which) {
        Context context = context();
        JSONObject comment = this.comment;
        if (which == 0) {
            EditText input = new EditText(context);
            input.setText(comment.optString("message"));
            input.setSelection(input.getText().length());
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle("Edit comment")
                    .setView(input)
                    .setNegativeButton("CANCEL", null)
                    .setPositiveButton("SAVE", null)
                    .create();
            // SAVE is rewired once shown, so an invalid edit keeps the dialog open.
            int action = education() ? 0 : 2;
            // getButton only yields the button once the dialog is shown, so the rewiring waits for
            // onShow.
            dialog.setOnShowListener(shown -> {
                Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                // ClickActionHandler gets action 0 for an education comment and 2 for a video
                // comment.
                save.setOnClickListener(new ClickActionHandler(this.owner, input, save, comment, dialog, action));
            });
            dialog.show();
            return;
        }
        // Any item other than 0 leads to the delete confirmation.
        new AlertDialog.Builder(context)
                .setTitle("Delete comment")
                .setMessage("Delete this comment?")
                .setNegativeButton("CANCEL", null)
                .setPositiveButton("DELETE", (dialog, button) -> delete())
                .show();
    }

    public final void delete() {
        Context context = context();
        boolean education = education();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The whole list is reloaded from the server rather than the row being removed
                // locally.
                if (education) {
                    ((EducationCommentsView) owner).loadComments();
                } else {
                    ((CommentsSection) owner).loadComments();
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        };
        String token = education ? ((EducationCommentsView) this.owner).sessionToken : (String) ((CommentsSection) this.owner).sessionToken;
        // A video page id goes through String.valueOf, so a non-String id is sent as its text
        // form.
        String pageId = education ? ((EducationCommentsView) this.owner).pageId : String.valueOf(((CommentsSection) this.owner).pageId);
        JSONObject payload = CloudRequests.buildSessionRequest(token, callback);
        // Null means sessionPayload has already reported to the callback.
        if (payload == null) return;
        try {
            payload.put("pageId", pageId);
            payload.put("commentId", this.comment.optString("id"));
        } catch (Exception e) {
            callback.onFailure("Could not delete comment.");
            return;
        }
        // The function name follows the owner type; both are sent with an 8000 ms timeout and a
        // 30000 ms retry window.
        CloudRequests.callFunction(education ? "educationContentDeleteComment" : "generalVideoDeleteComment", payload, callback, 8000, 30000);
    }
}
