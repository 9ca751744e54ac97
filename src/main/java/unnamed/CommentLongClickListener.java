package unnamed;

import android.view.View;

import org.json.JSONObject;

/** A long press on an education comment (0 the row, 1 its text) opens the edit/delete menu. */
public final class CommentLongClickListener implements View.OnLongClickListener {
    public final EducationCommentsView comments;
    public final JSONObject comment;
    public final int kind;

    public CommentLongClickListener(EducationCommentsView comments, JSONObject comment, int kind) {
        this.comments = comments;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.comments.showCommentOptions(this.comment);
        return true;
    }
}
