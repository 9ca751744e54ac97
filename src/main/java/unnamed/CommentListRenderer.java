/*
 * Handles a comments response for EducationCommentsView, with the behaviour chosen by `kind`. With
 * kind 0, a result that arrives while the dialog is showing hides the spinner, reads
 * `data.comments` and the comment count, and updates the summary. It writes that count back into
 * the video JSON of whichever screen registered the owner's listener, then rebuilds the comment
 * list with one row per comment. Each row has an avatar, name, age label, reply marker, message,
 * attachment and vote/reply controls, each wired to its own listener. With any other kind, success
 * triggers owner.loadComments() and an error shows a toast. A kind-0 error shows its text in the
 * empty-state view.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.EducationalCenterActivity;

public final class CommentListRenderer implements ResponseCallback {
    /**
     * 0 renders the list into the dialog; any other value reloads on success and toasts on
     * failure.
     */
    public final int kind;
    public final EducationCommentsView owner;

    public CommentListRenderer(EducationCommentsView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCommentsLoaded(JSONObject json) {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.owner.dialog;
                // A response that arrives after the dialog was dismissed or never shown is
                // dropped, so its views are not touched.
                if (dialog != null && dialog.isShowing()) {
                    // 8 is View.GONE.
                    this.owner.loadingSpinner.setVisibility(8);
                    JSONObject data = json.optJSONObject("data");
                    JSONArray comments = data == null ? null : data.optJSONArray("comments");
                    // Uses data.commentCount when present, otherwise the number of array entries,
                    // and 0 when `data` is missing; for example, no commentCount with 3 comments
                    // gives 3.
                    long commentCount = data == null ? 0 : data.optLong("commentCount", comments == null ? 0 : comments.length());
                    this.owner.summaryView.setText(EducationCommentsView.formatCount(commentCount));
                    if (this.owner.listener != null) {
                        // Listener kind 9 means the video feed screen; any other kind is cast to
                        // the educational center screen.
                        switch (this.owner.listener.kind) {
                            case 9:
                                EducationVideoFeedActivity activity = (EducationVideoFeedActivity) this.owner.listener.target;
                                JSONObject localVideo = (JSONObject) this.owner.listener.value;
                                int i = EducationVideoFeedActivity.DEFAULT_INDEX;

                                try {
                                    // A failed write-back is ignored so the list still renders.
                                    localVideo.put("commentCount", commentCount);
                                } catch (Exception ignored) {
                                }
                                // The open video holder is refreshed only when it shows the same
                                // pageId as the video whose comments were loaded.
                                if (activity.currentHolder != null && activity.currentHolder.videoJson != null && localVideo.optString("pageId").equals(activity.currentHolder.getPageId())) {
                                    activity.currentHolder.commentCount = commentCount;
                                    activity.currentHolder.updateCounts();
                                }
                                break;
                            default:
                                EducationalCenterActivity centerActivity = (EducationalCenterActivity) this.owner.listener.target;
                                JSONObject centerVideo = (JSONObject) this.owner.listener.value;
                                String[] categories = EducationalCenterActivity.categories;

                                try {
                                    centerVideo.put("commentCount", commentCount);
                                } catch (Exception ignored) {
                                }
                                // Re-runs the screen's filtering so its list reflects the updated
                                // count.
                                centerActivity.applyFilters();
                                break;
                        }
                    }
                    // Cleared on every render so a reload does not append duplicate rows.
                    this.owner.commentsContainer.removeAllViews();
                    // A missing or empty array shows the placeholder (0 is View.VISIBLE) and
                    // builds no rows.
                    if (comments == null || comments.length() == 0) {
                        this.owner.emptyStateView.setText("No comments yet. Start the conversation.");
                        this.owner.emptyStateView.setVisibility(0);
                        return;
                    }
                    this.owner.emptyStateView.setVisibility(8);
                    int index = 0;
                    while (index < comments.length()) {
                        JSONObject comment = comments.optJSONObject(index);
                        // Entries that are not JSON objects are skipped without a row.
                        if (comment != null) {
                            ViewGroup root = this.owner.commentsContainer;
                            LinearLayout row = new LinearLayout(this.owner.context);
                            // Orientation 0 is horizontal and gravity 48 is top, so the avatar
                            // aligns with the first line of text.
                            row.setOrientation(0);
                            row.setGravity(48);
                            row.setPadding(0, this.owner.dp(9), 0, this.owner.dp(9));
                            // A long press anywhere on the row goes to the kind-0 long-click
                            // listener.
                            row.setOnLongClickListener(new CommentLongClickListener(this.owner, comment, 0));
                            FrameLayout avatar = new FrameLayout(this.owner.context);
                            String name = comment.optString("name");
                            // The avatar letter is the first character of the trimmed name,
                            // uppercased with Locale.US, or "T" when the name is blank; for
                            // example " amina" gives "A".
                            TextView initials = this.owner.createTextView(15, -1, (name == null ? "" : name.trim()).isEmpty() ? "T" : (name == null ? "" : name.trim()).substring(0, 1).toUpperCase(Locale.US), true);
                            initials.setGravity(17);
                            GradientDrawable drawable = new GradientDrawable();
                            // Shape 1 is an oval, so the 40dp initials background is a circle.
                            drawable.setShape(1);
                            drawable.setColor(-13418155);
                            initials.setBackground(drawable);
                            avatar.addView(initials, new FrameLayout.LayoutParams(this.owner.dp(40), this.owner.dp(40)));
                            String image = comment.optString("image");
                            // The photo is added after the initials, so it sits above them in the
                            // FrameLayout and the letter stays as a fallback while or if loading
                            // fails.
                            if (!TextUtils.isEmpty(image)) {
                                ImageView imageView = new ImageView(this.owner.context);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                avatar.addView(imageView, new FrameLayout.LayoutParams(this.owner.dp(40), this.owner.dp(40)));
                                ((ImageRequestBuilder) com.bumptech.glide.Glide.with(imageView).load(image).circleCrop()).into(imageView);
                            }
                            avatar.setOnClickListener(new CommentClickListener(this.owner, comment, 1));
                            row.addView(avatar, new LinearLayout.LayoutParams(this.owner.dp(46), this.owner.dp(46)));
                            LinearLayout content = new LinearLayout(this.owner.context);
                            // Orientation 1 stacks header, reply marker, message, attachment and
                            // actions vertically.
                            content.setOrientation(1);
                            content.setPadding(this.owner.dp(2), 0, 0, 0);
                            LinearLayout header = new LinearLayout(this.owner.context);
                            header.setGravity(16);
                            TextView nameView = this.owner.createTextView(13, -460036, NameUtil.orDefault(comment.optString("name", "Learner"), "Learner"), true);
                            nameView.setSingleLine(true);
                            nameView.setEllipsize(TextUtils.TruncateAt.END);
                            String userId = comment.optString("userId");
                            String mentionHandle = comment.optString("mentionHandle");
                            nameView.setOnClickListener(new CommentClickListener(this.owner, comment, 2));
                            // Zero width with weight 1 gives the name all space left by the
                            // wrap-content time label, and the single line ends with an ellipsis.
                            header.addView(nameView, new LinearLayout.LayoutParams(0, this.owner.dp(28), 1.0F));
                            long createdAt = comment.optLong("createdAtMs");
                            // Relative age label: minutes, hours, days, weeks, months, then years
                            String timeAgo;
                            // A missing or non-positive timestamp, or an age under 45 seconds,
                            // gives "just now", and a future time is clamped to 0 seconds. Longer
                            // ages step through minutes, hours, days, weeks (under 5), months
                            // (days / 30) and years (days / 365, at least 1). For example, 25
                            // hours gives a days value of 1, and 360 days gives 12 months and so
                            // switches to 1 year.
                            if (createdAt > 0) {
                                long seconds = Math.max(0L, (System.currentTimeMillis() - createdAt) / 1000L);
                                if (seconds >= 45) {
                                    // Ages of 45 to 59 seconds round up to 1 minute instead of 0.
                                    long minutes = Math.max(1L, seconds / 60);
                                    if (minutes < 60) {
                                        timeAgo = NumberText.withSuffix("m ago", minutes);
                                    } else {
                                        long hours = minutes / 60;
                                        if (hours < 24) {
                                            timeAgo = NumberText.withSuffix("h ago", hours);
                                        } else {
                                            long days = hours / 24;
                                            if (days < 7) {
                                                timeAgo = NumberText.withSuffix("d ago", days);
                                            } else {
                                                long weeks = days / 7;
                                                if (weeks < 5) {
                                                    timeAgo = NumberText.withSuffix("w ago", weeks);
                                                } else {
                                                    long months = days / 30;
                                                    timeAgo = months < 12 ? NumberText.withSuffix("mo ago", months)
                                                            : BuilderText.appendNumber(new StringBuilder(), Math.max(1L, days / 365), "y ago");
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    timeAgo = "just now";
                                }
                            } else {
                                timeAgo = "just now";
                            }
                            TextView timeView = this.owner.createTextView(11, -10193781, timeAgo, false);
                            // 8388629 is END combined with CENTER_VERTICAL, so the age hugs the
                            // right edge of the header.
                            timeView.setGravity(8388629);
                            header.addView(timeView, new LinearLayout.LayoutParams(-2, this.owner.dp(28)));
                            content.addView(header);
                            // A non-empty parentCommentId marks a reply: it gets a "Reply to" line
                            // and the row is indented 24dp with tighter vertical padding.
                            if (!TextUtils.isEmpty(comment.optString("parentCommentId"))) {
                                TextView replyInfo = this.owner.createTextView(11, -8530948, "↪ Reply to " + NameUtil.orDefault(comment.optString("replyToName", "Learner"), "Learner"), true);
                                replyInfo.setPadding(0, this.owner.dp(2), 0, this.owner.dp(3));
                                content.addView(replyInfo);
                                row.setPadding(this.owner.dp(24), this.owner.dp(7), 0, this.owner.dp(7));
                            }
                            String message = comment.optString("message");
                            if (!TextUtils.isEmpty(message)) {
                                TextView text = this.owner.createTextView(14, -1906448, message, false);
                                // The text is not selectable, so long presses go to the kind-1
                                // long-click listener instead of starting text selection.
                                text.setTextIsSelectable(false);
                                text.setLineSpacing(0.0F, 1.08F);
                                text.setOnLongClickListener(new CommentLongClickListener(this.owner, comment, 1));
                                content.addView(text);
                            }
                            String mediaUrl = comment.optString("mediaUrl");
                            // The attachment is shown full width at 210dp. clipToOutline makes the
                            // rounded background trim the image corners, and tapping it goes to
                            // ActionClickListener2 kind 6.
                            if (!TextUtils.isEmpty(mediaUrl)) {
                                ImageView media = new ImageView(this.owner.context);
                                media.setAdjustViewBounds(true);
                                media.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                media.setBackground(this.owner.createRoundedBackground(-15656921, this.owner.dp(16), -13418155, 1));
                                media.setClipToOutline(true);
                                LinearLayout.LayoutParams mediaParams = new LinearLayout.LayoutParams(-1, this.owner.dp(210));
                                mediaParams.setMargins(0, this.owner.dp(7), this.owner.dp(2), this.owner.dp(4));
                                content.addView(media, mediaParams);
                                com.bumptech.glide.Glide.with(media).load(mediaUrl).into(media);
                                media.setContentDescription("Open comment attachment");
                                media.setOnClickListener(new ActionClickListener2(6, this.owner, mediaUrl, comment));
                            }
                            LinearLayout actions = new LinearLayout(this.owner.context);
                            actions.setGravity(8388627);
                            // The vote is matched case-insensitively, and any other or missing
                            // value leaves both chips unhighlighted.
                            boolean liked = "LIKE".equalsIgnoreCase(comment.optString("vote"));
                            boolean disliked = "DISLIKE".equalsIgnoreCase(comment.optString("vote"));
                            TextView likeButton = this.owner.createCountChip(comment.optLong("likeCount"), "👍", liked);
                            TextView dislikeButton = this.owner.createCountChip(comment.optLong("dislikeCount"), "👎", disliked);
                            TextView replyButton = this.owner.createTextView(12, -7035976, "↩  Reply", true);
                            replyButton.setGravity(17);
                            replyButton.setPadding(this.owner.dp(8), 0, this.owner.dp(8), 0);
                            replyButton.setBackground(this.owner.createRoundedBackground(1120295, this.owner.dp(14), 3359061, 0));
                            LinearLayout.LayoutParams replyParams = new LinearLayout.LayoutParams(-2, this.owner.dp(32));
                            replyParams.setMargins(0, this.owner.dp(4), this.owner.dp(6), 0);
                            replyButton.setLayoutParams(replyParams);
                            actions.addView(likeButton);
                            actions.addView(dislikeButton);
                            actions.addView(replyButton);
                            content.addView(actions, new LinearLayout.LayoutParams(-1, this.owner.dp(38)));
                            row.addView(content, new LinearLayout.LayoutParams(0, -2, 1.0F));
                            // Both chips must exist before these listeners are made, because each
                            // vote listener is given both chips.
                            likeButton.setOnClickListener(new CommentVoteListener(this.owner, comment, likeButton, dislikeButton, 0));
                            dislikeButton.setOnClickListener(new CommentVoteListener(this.owner, comment, likeButton, dislikeButton, 1));
                            replyButton.setOnClickListener(new CommentClickListener(this.owner, comment, 0));
                            root.addView(row);
                        }
                        ++index;
                    }
                    return;
                }
                return;
            default:
                // For non-zero kinds a successful response only triggers a fresh comments load.
                this.owner.loadComments();
                break;
        }
    }

    @Override
    public final void onCommentsError(String message) {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.owner.dialog;
                if (dialog != null && dialog.isShowing()) {
                    this.owner.loadingSpinner.setVisibility(8);
                    // An empty error message is replaced by a generic one.
                    this.owner.emptyStateView.setText(TextUtils.isEmpty(message) ? "Could not load comments." : message);
                    this.owner.emptyStateView.setVisibility(0);
                    return;
                }
                return;
            default:
                Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
