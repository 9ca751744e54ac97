/*
 * Forwards a tap on a video comment's like or dislike badge to CommentsSection.voteComment,
 * together with the comment and both badge views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

/** The like (0) and dislike (1) badges of a video comment. */
public final class CommentVoteClickListener implements View.OnClickListener {
    public final CommentsSection section;
    public final JSONObject comment;
    public final TextView likeButton;
    public final TextView dislikeButton;
    public final int vote;

    public CommentVoteClickListener(CommentsSection section, JSONObject comment, TextView likeButton, TextView dislikeButton, int vote) {
        this.section = section;
        this.comment = comment;
        this.likeButton = likeButton;
        this.dislikeButton = dislikeButton;
        this.vote = vote;
    }

    @Override
    public final void onClick(View view) {
        // Only vote 0 sends LIKE; any other value sends DISLIKE.
        this.section.voteComment(this.comment, this.vote == 0 ? "LIKE" : "DISLIKE", this.likeButton, this.dislikeButton);
    }
}
