package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * Taps on a comment row. In a video's comment section (CommentsSection): 0 avatar and 1 name open
 * the author's channel, 2 replies. In an education comment sheet (EducationCommentsView): 0
 * replies, 1 avatar and 2 name open the author's channel.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final Object owner;
    public final JSONObject comment;
    public final int action;

    public CommentClickListener(Object owner, JSONObject comment, int action) {
        this.owner = owner;
        this.comment = comment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        JSONObject comment = this.comment;
        String name = NameUtil.orDefault(comment.optString("name", "User"), "User");
        if (this.owner instanceof CommentsSection) {
            CommentsSection section = (CommentsSection) this.owner;
            if (this.action != 2) {
                section.openCreatorChannel(comment);
                return;
            }
            // The reply is posted under this comment, addressed to its author.
            section.parentCommentId = comment.optString("id");
            section.replyAuthorName = name;
            android.widget.TextView banner = (android.widget.TextView) section.statusView;
            if (banner != null) {
                banner.setText("Replying to " + name);
                banner.setVisibility(View.VISIBLE);
            }
            ((android.widget.EditText) section.inputField).requestFocus();
            return;
        }
        EducationCommentsView comments = (EducationCommentsView) this.owner;
        if (this.action != 0) {
            comments.openCreatorChannel(comment);
            return;
        }
        comments.replyToId = comment.optString("id");
        if (comments.commentCountView != null) {
            comments.commentCountView.setText("Replying to " + name);
            comments.commentCountView.setVisibility(View.VISIBLE);
        }
        comments.inputField.requestFocus();
    }
}
