/*
 * Drives the comments sheet for one education page. It loads, posts, votes on and moderates
 * comments through named cloud functions, builds small styled views in code, and keeps draft,
 * reply and attached-media state between calls. Every request payload starts from the wallet
 * session token, read once at construction. A handler object receives each result or local error.
 * Voting first goes through ensureSignedIn. When the session lacks a token, sign-in flag or user
 * id, that method closes the sheet and sends the user to sign-in with enough extras to return to
 * this page's comments.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.SignInActivity;

public final class EducationCommentsView {
    public final BaseActivity context;

    public final SessionStore2 session;

    public final PinCallback listener;

    public final LinkedHashMap commentCache =
            new LinkedHashMap();

    public final String pageId;

    public final String sessionToken;

    public CommentsSheetDialog dialog;

    public CommentUploadState postCallback;

    public LinearLayout commentsContainer;

    public HorizontalScrollView chipScroller;

    public ProgressBar loadingSpinner;

    public TextView emptyStateView;

    public TextView summaryView;

    public FrameLayout mediaContainer;

    public ImageView mediaPreview;

    public TextView mediaLabel;

    public EditText inputField;

    public TextView sendButton;

    /**
     * Read when posting and sent as the parent comment id; an empty value leaves the parent id
     * blank.
     */
    public String replyToId = "";

    public String draftText = "";

    public String draftMediaType = "";

    public Uri mediaUri;

    public String mediaPath = "";

    public TextView commentCountView;

    public ActivityResultLauncher mediaRequest;

    public EducationCommentsView(BaseActivity activity, SessionStore2 session, JSONObject page, PinCallback listener) {
        this.context = activity;
        this.session = session;
        this.listener = listener;
        this.pageId = page.optString("pageId");
        String token;
        // Without a session the token is empty. setSending then keeps input disabled, and
        // ensureSignedIn treats the user as signed out.
        if (session == null) {
            token = "";
        } else {
            token = session.getString("walletSessionToken");
        }

        this.sessionToken = token;
    }

    /**
     * Abbreviates to one decimal with a US locale, so the separator is always a dot. Examples:
     * 1500 gives 1.5K, 2,345,678 gives 2.3M, and negatives print as 0.
     */
    public static String formatCount(long count) {
        if (count >= 1000000L) {
            return String.format(Locale.US, "%.1fM", (double) count / 1000000.0D);
        } else if (count >= 1000L) {
            return String.format(Locale.US, "%.1fK", (double) count / 1000.0D);
        } else {
            return String.valueOf(Math.max(0L, count));
        }
    }

    /**
     * Each view is touched only when non-null, so this can run before the sheet's views are
     * assigned; 8 is View.GONE.
     */
    public final void clearMedia() {
        this.mediaUri = null;
        this.mediaPath = "";
        ImageView preview = this.mediaPreview;
        if (preview != null) {
            preview.setImageDrawable(null);
        }

        TextView label = this.mediaLabel;
        if (label != null) {
            label.setText("");
        }

        FrameLayout container = this.mediaContainer;
        if (container != null) {
            container.setVisibility(8);
        }

    }

    /**
     * Converts dp to pixels by display density and rounds; at density 2.75, dp(14) is 38.5, which
     * rounds to 39.
     */
    public final int dp(int value) {
        return Math.round((float) value * this.context.getResources().getDisplayMetrics().density);
    }

    /**
     * Requires loadingSpinner and emptyStateView to be assigned already. The spinner is shown (0
     * is View.VISIBLE) and the empty state hidden before the request.
     */
    public final void loadComments() {
        this.loadingSpinner.setVisibility(0);
        this.emptyStateView.setVisibility(8);
        String pageId = this.pageId;
        CommentListRenderer renderer = new CommentListRenderer(this, 0);
        JSONObject payload = CloudRequests.newPayload(this.sessionToken);

        // A failure while building the payload is reported through the same renderer as a server
        // error, and no request is sent.
        try {
            payload.put("pageId", pageId);
        } catch (Exception e) {
            renderer.onError("Could not load comments.");
            return;
        }

        // Uses the call variant that takes two explicit timeout values, 6000 and 20000, unlike the
        // other requests here.
        CloudRequests.callFunctionWithTimeouts("educationContentListComments", payload, renderer, 6000, 20000);
    }

    public final void openCreatorChannel(JSONObject comment) {
        // The id is trimmed first, so a whitespace-only id counts as missing.
        String userId = comment.optString("userId", "").trim();
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(this.context, "This user profile is unavailable.", 0).show();
        } else {
            // A missing name falls back to Learner, and the result passes through
            // NameUtil.orDefault with the same fallback.
            String name = NameUtil.orDefault(comment.optString("name", "Learner"), "Learner");
            this.context.startActivity((new Intent(this.context, CreatorChannelActivity.class)).putExtra("ownerUserId", userId).putExtra("ownerName", name));
        }

    }

    public final void postComment(String message, JSONArray mentionedUserIds, String mediaPath, String mediaType) {
        // The reply target and upload state are read into locals when the call starts, so later
        // changes to replyToId do not alter this request.
        CommentUploadState uploadState = this.postCallback;
        String pageId = this.pageId;
        String parentId = this.replyToId;
        ResponseDispatcher dispatcher = new ResponseDispatcher(3, this, uploadState);
        // When no authorized payload can be built, the method returns without calling the
        // dispatcher itself.
        JSONObject payload = CloudRequests.newAuthedPayload(this.sessionToken, dispatcher);
        if (payload == null) {
            return;
        }

        try {
            payload.put("pageId", pageId);
            payload.put("message", message);
            payload.put("mentionedUserIds", mentionedUserIds);
            payload.put("mediaPath", mediaPath);
            // The message variable is reused as scratch only after its own value is stored. A null
            // media type or parent id is sent as an empty string.
            if (mediaType == null) {
                message = "";
            } else {
                message = mediaType;
            }

            payload.put("mediaType", message);
            if (parentId == null) {
                message = "";
            } else {
                message = parentId;
            }

            payload.put("parentCommentId", message);
        } catch (Exception e) {
            dispatcher.onError("Could not post comment.");
            return;
        }

        CloudRequests.callFunction("educationContentPostComment", payload, dispatcher);
    }

    public final TextView createCountChip(long count, String label, boolean active) {
        // The chip text is the label, two spaces, then the abbreviated count, for example Replies
        // 1.5K. The active state picks a different text color and background.
        TextView chip = this.createTextView(12, active ? -13058568 : -7035976, DrawableUtils.concat(label, "  ").append(formatCount(count)).toString(), true);
        chip.setGravity(17);
        chip.setPadding(this.dp(8), 0, this.dp(8), 0);
        int radius = this.dp(14);
        GradientDrawable background;
        if (active) {
            // Only the active chip gets a 1 dp stroke; a width of 0 leaves the inactive chip
            // unstroked.
            background = createRoundedBackground(-15260332, radius, -14856488, 1);
        } else {
            background = createRoundedBackground(1120295, radius, 3359061, 0);
        }

        chip.setBackground(background);
        // Width wraps content (-2) and height is fixed at 32 dp, with a small top and trailing
        // margin between chips.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, this.dp(32));
        params.setMargins(0, this.dp(4), this.dp(6), 0);
        chip.setLayoutParams(params);
        return chip;
    }

    public final boolean ensureSignedIn() {
        // Signed in needs all three: a non-empty token, the stored isSignedIn flag and a non-empty
        // user id.
        if (!TextUtils.isEmpty(this.sessionToken)) {
            SessionStore2 session = this.session;
            if (session != null && session.getBoolean("isSignedIn") && !TextUtils.isEmpty(session.getString("userId"))) {
                return true;
            }
        }

        CommentsSheetDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        BaseActivity activity = this.context;
        Intent intent = new Intent(activity, SignInActivity.class);
        String destination;
        // The destination tells the sign-in flow which screen to return to, along with the page id
        // and a request to reopen comments.
        if (activity instanceof EducationVideoFeedActivity) {
            destination = "EDUCATION_VIDEO";
        } else {
            destination = "EDUCATION_CENTER";
        }

        intent.putExtra("postAuthDestination", destination).putExtra("postAuthId", this.pageId).putExtra("postAuthOpenComments", true);
        activity.startActivity(intent);
        Toast.makeText(activity, "Sign in or create an account to interact with comments.", 0).show();
        return false;
    }

    /**
     * cornerRadius is already in pixels, while the stroke width is given in dp and converted here.
     * A width of 0 or less adds no stroke.
     */
    public final GradientDrawable createRoundedBackground(int fillColor, int cornerRadius, int strokeColor, int strokeWidthDp) {
        GradientDrawable drawable = DrawableUtils.solidColor(fillColor);
        drawable.setCornerRadius((float) cornerRadius);
        if (strokeWidthDp > 0) {
            drawable.setStroke(this.dp(strokeWidthDp), strokeColor);
        }

        return drawable;
    }

    public final void setSending(boolean sending) {
        this.sendButton.setEnabled(!sending);
        this.sendButton.setText(sending ? "\u2026" : "\u27A4");
        // Input stays disabled without a session token, even when nothing is being sent.
        this.inputField.setEnabled(!sending && !TextUtils.isEmpty(this.sessionToken));
    }

    public final void showCommentOptions(JSONObject comment) {
        SessionStore2 session = this.session;
        String currentUserId;
        if (session == null) {
            currentUserId = "";
        } else {
            currentUserId = session.getString("userId");
        }

        String authorId = comment.optString("userId");
        boolean isSuperAdmin;
        if (session != null && session.getBoolean("isSuperAdmin")) {
            isSuperAdmin = true;
        } else {
            isSuperAdmin = false;
        }

        boolean isOwner;
        // An empty current user id never counts as ownership, even if the comment's userId is also
        // empty.
        if (!TextUtils.isEmpty(currentUserId) && currentUserId.equals(authorId)) {
            isOwner = true;
        } else {
            isOwner = false;
        }

        BaseActivity activity = this.context;
        // Super admins may moderate other users' comments; the dialog title tells the two cases
        // apart.
        if (!isOwner && !isSuperAdmin) {
            Toast.makeText(activity, "You can edit or delete only your own comments.", 0).show();
            return;
        }

        String[] items = new String[]{"Edit comment", "Delete comment"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String title;
        if (isSuperAdmin && !isOwner) {
            title = "Super Admin moderation";
        } else {
            title = "Your comment";
        }

        // The item order, edit then delete, is the index order the click listener receives.
        builder.setTitle(title).setItems(items, new CommentOptionClickListener(this, comment, 0)).setNegativeButton("CANCEL", null).show();
    }

    /**
     * textSizeSp uses TextView's default scaled-pixel unit, and bold applies Typeface style 1.
     */
    public final TextView createTextView(int textSizeSp, int textColor, String text, boolean bold) {
        TextView view = new TextView(this.context);
        view.setText(text);
        view.setTextSize((float) textSizeSp);
        view.setTextColor(textColor);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT, 1);
        }

        return view;
    }

    public final void voteOnComment(JSONObject comment, String vote, TextView upButton, TextView downButton) {
        // Both buttons are disabled before the request and handed to the callback, so no second
        // vote can be sent from them while one is in flight.
        if (this.ensureSignedIn()) {
            upButton.setEnabled(false);
            downButton.setEnabled(false);
            String pageId = this.pageId;
            String commentId = comment.optString("id");
            OrderErrorCallback callback = new OrderErrorCallback(this, comment, upButton, downButton, 3);
            JSONObject payload = CloudRequests.newAuthedPayload(this.sessionToken, callback);
            if (payload != null) {
                try {
                    payload.put("pageId", pageId);
                    payload.put("commentId", commentId);
                    payload.put("vote", vote);
                } catch (Exception e) {
                    // Payload errors go to the same callback, so the caller sees them the same way
                    // as a failed request.
                    callback.onError("Could not update comment reaction.");
                    return;
                }

                CloudRequests.callFunction("educationContentToggleCommentVote", payload, callback);
            }
        }
    }
}
