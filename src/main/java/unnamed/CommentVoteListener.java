/*
 * Forwards a tap on an education comment's like or dislike chip to
 * EducationCommentsView.voteOnComment, together with the comment and both chip views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

/** The like (0) and dislike (1) chips of an education comment. */
public final class CommentVoteListener implements View.OnClickListener {
    public final EducationCommentsView comments;
    public final JSONObject comment;
    public final TextView likeButton;
    public final TextView dislikeButton;
    public final int vote;

    public CommentVoteListener(EducationCommentsView comments, JSONObject comment, TextView likeButton, TextView dislikeButton, int vote) {
        this.comments = comments;
        this.comment = comment;
        this.likeButton = likeButton;
        this.dislikeButton = dislikeButton;
        this.vote = vote;
    }

    @Override
    public final void onClick(View view) {
        // Only vote 0 sends LIKE; any other value sends DISLIKE.
        this.comments.voteOnComment(this.comment, this.vote == 0 ? "LIKE" : "DISLIKE", this.likeButton, this.dislikeButton);
    }
}
