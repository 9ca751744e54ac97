/*
 * Holds the state and views of a comment panel inside the video feed activity, kept in loosely
 * typed fields that are cast when used, so each field must hold the type its methods expect.
 * Listing, posting and voting each build a JSON request through ApiClient and pass the result to a
 * callback object. Writing actions first pass through requireSignIn, which checks for a non-empty
 * session token. The other methods build badges and labels sized in dp, format counts, clear an
 * attachment, open a creator's channel and show an edit or delete menu.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.SignInActivity;

public final class CommentsSection {
    public Object activity, session, item, mediaCache;
    public CharSequence pageId;
    public Serializable sessionToken;
    public Object parentCommentId, reactionState, loadingState, mediaName;
    public Serializable bytesHolder;
    private Object bytesHint;
    public Object dialog, commentsList, sortOrder, emptyView, sendButton, keyboardState, titleView;
    public Object inputField, progressBar, avatarView, container, mediaPreview, attachedUri;
    public Object footerView, storageRef;
    public Object mentions, replyAuthorName, draftMediaType, commentCountView, statusView, attachmentBar;
    public Object onChanged, mediaPicker;

    /**
     * Examples: 1,500 gives "1.5K", 2,340,000 gives "2.3M", 999 gives "999" and a negative count
     * gives "0". Locale.US keeps a period as the decimal mark.
     */
    public static String formatCount(long count) {
        if (count >= 1_000_000L) return String.format(Locale.US, "%.1fM", count / 1_000_000d);
        if (count >= 1_000L) return String.format(Locale.US, "%.1fK", count / 1_000d);
        return String.valueOf(Math.max(0L, count));
    }

    /**
     * Each view is null-checked, so this can run before the preview views have been assigned.
     */
    public void reset() {
        attachedUri = null;
        mediaName = "";
        ImageView thumbnailView = (ImageView) mediaPreview;
        if (thumbnailView != null) thumbnailView.setImageDrawable(null);
        TextView title = (TextView) titleView;
        if (title != null) title.setText("");
        FrameLayout frame = (FrameLayout) container;
        if (frame != null) frame.setVisibility(View.GONE);
    }

    /**
     * Scales by the screen density and rounds. For example, 8 at density 2.75 gives 22 pixels.
     */
    public int dp(int value) {
        return Math.round(
                value * ((GeneralVideoFeedActivity) activity).getResources().getDisplayMetrics().density
        );
    }

    /**
     * Shows the spinner and hides the empty view before the request is made. If the pageId cannot
     * be added, the callback gets an error and no call is made. Both timeout values are passed
     * straight to invokeFunctionWithTimeouts.
     */
    public void loadComments() {
        ((ProgressBar) progressBar).setVisibility(View.VISIBLE);
        ((TextView) emptyView).setVisibility(View.GONE);
        String userEmail = (String) sessionToken;
        String pageId = (String) this.pageId;
        CommentsRenderer callback = new CommentsRenderer(this, 0);
        JSONObject request = ApiClient.buildRequest(userEmail);
        try {
            request.put("pageId", pageId);
        }
        catch (Exception exception) {
            callback.onError("Could not load comments.");
            return;
        }
        ApiClient.invokeFunctionWithTimeouts("generalVideoListComments", request, callback, 6000, 20000);
    }

    // A kind-3 value is only replaced by another kind-3 value.
    public void storeBytes(byte[] raw, int hint) {
        // The first store always happens because the holder starts empty. The stored array is a
        // clone, so later changes to the caller's array do not reach it.
        if ((byte[]) bytesHolder != null && hint != 3 && Objects.equals(
                (Integer) bytesHint, 3
        ))
            return;
        bytesHolder = raw.clone();
        bytesHint = hint;
    }

    /**
     * The userId is trimmed, so a blank id counts as empty and only a toast is shown. The name
     * falls back to "User" through NameUtil.
     */
    public void openCreatorChannel(JSONObject comment) {
        GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) this.activity;
        String ownerUserId = comment.optString("userId", "").trim();
        if (TextUtils.isEmpty(ownerUserId))
            Toast.makeText(activity, "This user profile is unavailable.", Toast.LENGTH_SHORT)
                    .show();
        else
        {
            String name = comment.optString("name", "User");
            String ownerName = NameUtil.orDefault(name, "User");
            Intent intent = new Intent(
                    activity,
                    CreatorChannelActivity.class
            ).putExtra("ownerUserId", ownerUserId).putExtra("ownerName", ownerName);
            activity.startActivity(intent);
        }
    }

    /**
     * Sends the current page, the reply target and the attachment with the text. A null mediaType
     * or parentCommentId is sent as an empty string.
     */
    public void postComment(
            String messageText, JSONArray mentionedUserIds, String mediaPath, String mediaType
    ) {
        CommentForm mediaFile = (CommentForm) storageRef;
        String userEmail = (String) sessionToken;
        String pageId = (String) this.pageId;
        String parentCommentId = (String) this.parentCommentId;
        ResponseDispatcher callback = new ResponseDispatcher(7, this, mediaFile);
        JSONObject request = ApiClient.buildSessionRequest(userEmail, callback);
        // When no session request can be built, the method returns without sending anything.
        if (request == null) return;
        try {
            request.put("pageId", pageId)
                    .put("message", messageText)
                    .put("mentionedUserIds", mentionedUserIds)
                    .put("mediaPath", mediaPath);
            request.put("mediaType", mediaType == null ? "" : mediaType)
                    .put("parentCommentId", parentCommentId == null ? "" : parentCommentId);
        }
        catch (Exception exception) {
            callback.onError("Could not post comment.");
            return;
        }
        ApiClient.invokeFunction("generalVideoPostComment", request, callback);
    }

    /**
     * The text is the label, two spaces, then the formatted count; for example, label "Like" and
     * 1200 give "Like  1.2K". A liked badge gets different colours and a 1dp stroke. An unliked
     * badge has a stroke width of 0, so no stroke is drawn. The badge wraps its width and is 32dp
     * tall.
     */
    public TextView createCountBadge(long count, String countLabel, boolean liked) {
        TextView badge = createLabel(
                12,
                liked ? -13058568 : -7035976,
                DrawableUtils
                        .builderOf(countLabel, "  ")
                        .append(formatCount(count))
                        .toString(),
                true
        );
        badge.setGravity(Gravity.CENTER);
        badge.setPadding(dp(8), 0, dp(8), 0);
        // The radius is converted here because createRoundedBackground passes its radius to
        // setCornerRadius without conversion.
        int radius = dp(14);
        GradientDrawable background = liked
                              ? createRoundedBackground(-15260332, radius, -14856488, 1)
                              : createRoundedBackground(1120295, radius, 3359061, 0);
        badge.setBackground(background);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, dp(32));
        layoutParams.setMargins(0, dp(4), dp(6), 0);
        badge.setLayoutParams(layoutParams);
        return badge;
    }

    /**
     * Returns true right away when a session token is present. Otherwise it closes the comments
     * dialog and opens sign-in with extras for the pending action and page. The mode is PAID when
     * the item's price is above 0 and FREE otherwise. It then shows a toast and returns false.
     */
    public boolean requireSignIn() {
        GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) this.activity;
        if (!TextUtils.isEmpty((String) sessionToken)) return true;
        CommentsDialog commentsDialog = (CommentsDialog) dialog;
        if (commentsDialog != null) commentsDialog.dismiss();
        Intent signInIntent = new Intent(activity, SignInActivity.class);
        signInIntent.putExtra("generalVideoPendingAction", "COMMENTS");
        signInIntent.putExtra("generalVideoPendingPageId", (String) pageId);
        signInIntent.putExtra(
                "generalVideoPendingMode",
                ((JSONObject) item).optLong("price", 0) > 0 ? "PAID" : "FREE"
        );
        activity.startActivity(signInIntent);
        Toast.makeText(
                activity,
                "Sign in or create an account to interact with comments.",
                Toast.LENGTH_SHORT
        )
                .show();
        return false;
    }

    /**
     * The corner radius is used as pixels as given, while the stroke width is converted from dp
     * and applied only when it is above 0.
     */
    public GradientDrawable createRoundedBackground(
            int color, int radiusDp, int strokeColor, int strokeDp
    ) {
        GradientDrawable background = DrawableUtils.colored(color);
        background.setCornerRadius(radiusDp);
        if (strokeDp > 0) background.setStroke(dp(strokeDp), strokeColor);
        return background;
    }

    /**
     * While sending, the button is disabled and shows an ellipsis. The input field is enabled only
     * when not sending and a session token is present.
     */
    public void setSending(boolean sending) {
        TextView button = (TextView) sendButton;
        button.setEnabled(!sending);
        button.setText(sending ? "…" : "➤");
        ((EditText) inputField).setEnabled(!sending && !TextUtils.isEmpty((String) sessionToken));
    }

    /**
     * The user counts as the author only when a non-empty stored userId equals the comment's
     * userId. Others are let through only if the isSuperAdmin flag is set. An admin acting on
     * someone else's comment sees the moderation title, and both menu items are handled by
     * CommentOptionClickListener.
     */
    public void showCommentMenu(JSONObject comment) {
        GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) this.activity;
        SessionStore2 preferences = (SessionStore2) session;
        String currentUserId = preferences == null ? "" : preferences.getString("userId");
        String authorId = comment.optString("userId");
        boolean isAdmin = preferences != null && preferences.getBoolean("isSuperAdmin");
        boolean isAuthor = !TextUtils.isEmpty(currentUserId) && currentUserId.equals(authorId);
        if (!isAuthor && !isAdmin) {
            Toast.makeText(
                    activity,
                    "You can edit or delete only your own comments.",
                    Toast.LENGTH_SHORT
            )
                    .show();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(
                        isAdmin && !isAuthor
                        ? "Super Admin moderation"
                        : "Your comment"
                )
                .setItems(
                        new String[]{ "Edit comment", "Delete comment" },
                        new CommentOptionClickListener(this, comment, 0)
                )
                .setNegativeButton("CANCEL", null)
                .show();
    }

    /**
     * setTextSize(int) with one argument takes the size in scaled pixels.
     */
    public TextView createLabel(int textSize, int textColor, String text, boolean bold) {
        TextView textView = new TextView((GeneralVideoFeedActivity) activity);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        if (bold) textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return textView;
    }

    /**
     * Returns at once if the user is not signed in. Otherwise both buttons are disabled before the
     * request and handed to OrderErrorCallback together with the comment.
     */
    public void voteComment(
            JSONObject comment, String vote, TextView likeButton, TextView dislikeButton
    ) {
        if (!requireSignIn()) return;
        likeButton.setEnabled(false);
        dislikeButton.setEnabled(false);
        String userEmail = (String) sessionToken;
        String pageId = (String) this.pageId;
        String commentId = comment.optString("id");
        OrderErrorCallback callback = new OrderErrorCallback(
                this, comment, likeButton, dislikeButton, 7
        );
        JSONObject request = ApiClient.buildSessionRequest(userEmail, callback);
        if (request == null) return;
        try {
            request.put("pageId", pageId).put("commentId", commentId).put("vote", vote);
        }
        catch (Exception exception) {
            callback.onError("Could not update comment reaction.");
            return;
        }
        ApiClient.invokeFunction("generalVideoToggleCommentVote", request, callback);
    }
}
