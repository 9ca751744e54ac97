package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

/** The edit/delete menu of an education comment: item 0 edits it, item 1 deletes it. */
public final class CommentOptionClickListener implements DialogInterface.OnClickListener {
    public final EducationCommentsView comments;
    public final JSONObject comment;
    public final int kind;

    public CommentOptionClickListener(EducationCommentsView comments, JSONObject comment, int kind) {
        this.comments = comments;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface menu, int which) {
        EducationCommentsView comments = this.comments;
        JSONObject comment = this.comment;
        if (which == 0) {
            EditText input = new EditText(comments.context);
            input.setText(comment.optString("message"));
            input.setSelection(input.getText().length());
            AlertDialog dialog = new AlertDialog.Builder(comments.context)
                    .setTitle("Edit comment")
                    .setView(input)
                    .setNegativeButton("CANCEL", null)
                    .setPositiveButton("SAVE", null)
                    .create();
            // SAVE is rewired once shown, so an invalid edit keeps the dialog open.
            dialog.setOnShowListener(shown -> {
                Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                save.setOnClickListener(new ClickActionHandler(comments, input, save, comment, dialog, 0));
            });
            dialog.show();
            return;
        }
        new AlertDialog.Builder(comments.context)
                .setTitle("Delete comment")
                .setMessage("Delete this comment?")
                .setNegativeButton("CANCEL", null)
                .setPositiveButton("DELETE", (dialog, button) -> delete(comments, comment))
                .show();
    }

    public static void delete(EducationCommentsView comments, JSONObject comment) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                comments.loadComments();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(comments.context, message, Toast.LENGTH_LONG).show();
            }
        };
        JSONObject payload = CloudRequests.newAuthedPayload(comments.sessionToken, callback);
        if (payload == null) return;
        try {
            payload.put("pageId", comments.pageId);
            payload.put("commentId", comment.optString("id"));
        } catch (Exception e) {
            callback.onFailure("Could not delete comment.");
            return;
        }
        CloudRequests.callFunction("educationContentDeleteComment", payload, callback, 8000, 30000);
    }
}
