package unnamed;

import android.view.View;

import org.json.JSONObject;

/** A long press on a video comment, on its row (0) or its text (1), opens the comment's menu. */
public final class OpenCommentMenuClickListener implements View.OnLongClickListener {
    public final CommentsSection section;
    public final JSONObject comment;
    public final int kind;

    public OpenCommentMenuClickListener(CommentsSection section, JSONObject comment, int kind) {
        this.section = section;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        section.showCommentMenu(comment);
        return true;
    }
}
