/*
 * Click listener that sends a vote through EducationCommentsView.voteOnComment for the given video
 * JSON. voteType 0 sends LIKE, and any other value, such as 1 or -1, sends DISLIKE.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

public final class VoteClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each listener sends only one kind of vote.
     */
    public final int voteType;
    public final EducationCommentsView voteController;
    public final JSONObject video;
    public final TextView likeView;
    public final TextView dislikeView;

    public VoteClickListener(EducationCommentsView voteController, JSONObject video, TextView likeView, TextView dislikeView, int voteType) {
        this.voteType = voteType;
        this.voteController = voteController;
        this.video = video;
        this.likeView = likeView;
        this.dislikeView = dislikeView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.voteType) {
            case 0:
                EducationCommentsView controller = this.voteController;
                // Both count views are passed on for either vote type.
                controller.voteOnComment(this.video, "LIKE", this.likeView, this.dislikeView);
                break;
            default:
                controller = this.voteController;
                controller.voteOnComment(this.video, "DISLIKE", this.likeView, this.dislikeView);
        }

    }
}
