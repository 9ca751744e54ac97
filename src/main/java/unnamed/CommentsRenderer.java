/*
 * Handles the result of a comments request for a comments panel, using mode to pick the behaviour.
 * In mode 0 a successful response updates the comment count in the panel, in the pending pin
 * callback's comment JSON and in the active video when its page id matches. It then rebuilds the
 * comment list row by row: avatar, name and relative time, an optional reply marker, message,
 * attachment and vote and reply buttons. Mode 0 errors show in the panel's empty view. Any other
 * mode reloads the comments on success and shows a toast on error.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

public final class CommentsRenderer implements ResponseCallback {
    /**
     * 0 renders a loaded comment page; any other value makes success trigger a reload and makes
     * errors appear as a toast.
     */
    public final int mode;
    public final CommentsSection panel;

   public CommentsRenderer(CommentsSection section, int mode) {
      this.mode = mode;
      this.panel = section;
   }

   @Override
   public final void onSuccess(JSONObject response) {
       switch (this.mode) {
           case 0:
               Dialog dialog = (BaseDialog) this.panel.dialog;
               // A response that arrives after the dialog is gone or hidden changes nothing, so
               // views of a closed dialog are left alone.
               if(dialog != null && dialog.isShowing()) {
                   ((ProgressBar) this.panel.progressBar).setVisibility(View.GONE);
                   JSONObject data = response.optJSONObject("data");
                   JSONArray comments = data == null?null:data.optJSONArray("comments");
                   // Falls back to the array size when commentCount is absent: data with 3
                   // comments and no commentCount gives 3. Missing data gives 0.
                   final long serverCount = data == null?0L:data.optLong("commentCount", (long)(comments == null?0:comments.length()));
                   ((TextView) this.panel.commentCountView).setText(CommentsSection.formatCount(serverCount));
                   PinCallback pending = (PinCallback) this.panel.onChanged;
                   if(pending != null) {
                       GeneralVideoFeedActivity owner = (GeneralVideoFeedActivity) pending.activity;
                       JSONObject pageId = (JSONObject) pending.comment;
                       int listing = GeneralVideoFeedActivity.INITIAL_INDEX;

                       // JSONObject.put declares a checked JSONException; a failed write is
                       // ignored so the list still renders.
                       try {
                           pageId.put("commentCount", serverCount);
                       } catch (Exception ignored) {
                           ;
                       }

                       // The count is copied to the playing video only when it has a feed item and
                       // its page id equals the comment's pageId. optString yields a string, so
                       // equals is not called on null.
                       if(owner.activeVideo != null && owner.activeVideo.feedItem != null && pageId.optString("pageId").equals(owner.activeVideo.getPageId())) {
                           owner.activeVideo.commentCount = serverCount;
                           owner.activeVideo.updateActionButtons();
                       }
                   }

                   ((LinearLayout) this.panel.commentsList).removeAllViews();
                   // A missing or empty comments array goes to the else branch, which shows the
                   // empty-state text.
                   if(comments != null && comments.length() != 0) {
                       ((TextView) this.panel.emptyView).setVisibility(View.GONE);

                       for(int activity = 0; activity < comments.length(); ++activity) {
                           JSONObject row = comments.optJSONObject(activity);
                           // optJSONObject returns null for entries that are not objects; such
                           // entries are skipped and get no row.
                           if(row != null) {
                               ViewGroup list = (LinearLayout) this.panel.commentsList;
                               final GeneralVideoFeedActivity host = (GeneralVideoFeedActivity)this.panel.activity;
                               // Row container: the avatar frame on the left and the body column
                               // on the right. Gravity 48 is Gravity.TOP, so the avatar stays at
                               // the top of long comments.
                               final LinearLayout moreIcon = new LinearLayout(host);
                               moreIcon.setOrientation(LinearLayout.HORIZONTAL);
                               moreIcon.setGravity(48);
                               moreIcon.setPadding(0, this.panel.dp(9), 0, this.panel.dp(9));
                               moreIcon.setOnLongClickListener(new OpenCommentMenuClickListener(this.panel, row, 0));
                               FrameLayout pfpContainer = new FrameLayout(host);
                               String name = row.optString("name");
                               String trimmedName;
                               if(name == null) {
                                   trimmedName = "";
                               } else {
                                   trimmedName = name.trim();
                               }

                               // avatar placeholder shows the first letter of the name
                               TextView pfpDefaultIcon = this.panel.createLabel(15, -1, trimmedName.isEmpty() ? "T" : trimmedName.substring(0, 1).toUpperCase(Locale.US), true);
                               pfpDefaultIcon.setGravity(17);
                               GradientDrawable pfpDefault = new GradientDrawable();
                               pfpDefault.setShape(GradientDrawable.OVAL);
                               pfpDefault.setColor(-13418155);
                               pfpDefaultIcon.setBackground(pfpDefault);
                               pfpContainer.addView(pfpDefaultIcon, new FrameLayout.LayoutParams(this.panel.dp(40), this.panel.dp(40)));
                               String avatarUrl = row.optString("image");
                               // The photo view is added after the letter placeholder, so
                               // FrameLayout draws it on top. The placeholder shows only where the
                               // photo has not drawn.
                               if(!TextUtils.isEmpty(avatarUrl)) {
                                   ImageView i = new ImageView(host);
                                   i.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                   pfpContainer.addView(i, new FrameLayout.LayoutParams(this.panel.dp(40), this.panel.dp(40)));
                                   ImageRequest imgLoader = (ImageRequest)com.bumptech.glide.Glide.with(i).load(avatarUrl).circleCrop();
                                   imgLoader.into(i);
                               }

                               pfpContainer.setOnClickListener(new CommentClickListener(this.panel, row, 0));
                               moreIcon.addView(pfpContainer, new LinearLayout.LayoutParams(this.panel.dp(46), this.panel.dp(46)));
                               final LinearLayout commentBodyCol = new LinearLayout(host);
                               commentBodyCol.setOrientation(LinearLayout.VERTICAL);
                               commentBodyCol.setPadding(this.panel.dp(2), 0, 0, 0);
                               LinearLayout unameLayout = new LinearLayout(host);
                               unameLayout.setGravity(16);
                               TextView unameView = this.panel.createLabel(13, -460036, NameUtil.orDefault(row.optString("name", "User"),"User"), true);
                               unameView.setSingleLine(true);
                               unameView.setEllipsize(TextUtils.TruncateAt.END);
                               row.optString("userId");
                               row.optString("mentionHandle");
                               unameView.setOnClickListener(new CommentClickListener(this.panel, row, 1));
                               // Width 0 with weight 1 lets the name take the space left by the
                               // date, and a long name is ellipsized at the end.
                               unameLayout.addView(unameView, new LinearLayout.LayoutParams(0, this.panel.dp(28), 1.0F));
                               long createdAtMs = row.optLong("createdAtMs");
                               String dateText;
                               // Relative time, where a missing or non-positive timestamp reads
                               // "just now". A future timestamp gives a negative diff, which is
                               // clamped to 0 seconds and also reads "just now".
                               if(createdAtMs > 0L) {
                                   long diff = System.currentTimeMillis() - createdAtMs;
                                   long diffSec = Math.max(0L, diff / 1000L);
                                   if(diffSec < 45L) {
                                       dateText = "just now";
                                   } else {
                                       // The floor of 1 covers 45–59 seconds: 50 s gives diffMin
                                       // 0, which is raised to 1, so it reads as one minute and
                                       // never zero.
                                       long diffMin = Math.max(1L, diffSec / 60L);
                                       if(diffMin < 60L) {
                                           dateText = CountText.format("m ago", diffMin );
                                       } else {
                                           long diffHour = diffMin / 60L;
                                           if(diffHour < 24L) {
                                               dateText = CountText.format("h ago", diffHour);
                                           } else {
                                               long diffDay = diffHour / 24L;
                                               if(diffDay < 7L) {
                                                   dateText = CountText.format("d ago", diffDay);
                                               } else {
                                                   // Weeks stop at 4: 32 days gives week 4, but 35 days
                                                   // gives week 5 and falls through to months as 35/30
                                                   // = 1.
                                                   long diffWeek = diffDay / 7L;
                                                   if(diffWeek < 5L) {
                                                       dateText = CountText.format("w ago", diffWeek);
                                                   } else {
                                                       long diffMonth = diffDay / 30L;
                                                       if(diffMonth < 12L) {
                                                           dateText = CountText.format("mo ago", diffMonth);
                                                       } else {
                                                           StringBuilder builder = new StringBuilder();
                                                           // Past the month branch diffDay is at least 360, so
                                                           // 360–364 days give 0 years, which is raised to 1;
                                                           // 400 days also gives 1.
                                                           dateText = TextFormat.appendAndGet(builder, Math.max(1L, diffDay / 365L), "y ago");
                                                       }
                                                   }
                                               }
                                           }
                                       }
                                   }
                               } else {
                                   dateText = "just now";
                               }

                               TextView dateView = this.panel.createLabel(11, -10193781, dateText, false);
                               // 8388629 is Gravity.END | Gravity.CENTER_VERTICAL, so the date
                               // sits right-aligned beside the name. The -2 width below is
                               // WRAP_CONTENT.
                               dateView.setGravity(8388629);
                               unameLayout.addView(dateView, new LinearLayout.LayoutParams(-2, this.panel.dp(28)));
                               commentBodyCol.addView(unameLayout);
                               // reply
                               if(!TextUtils.isEmpty(row.optString("parentCommentId"))) {
                                   TextView replyTextView = this.panel.createLabel(11, -8530948, "\u21aa Reply to " + NameUtil.orDefault(row.optString("replyToName", "User"), "User"), true);
                                   replyTextView.setPadding(0, this.panel.dp(2), 0, this.panel.dp(3));
                                   commentBodyCol.addView(replyTextView);
                                   moreIcon.setPadding(this.panel.dp(24), this.panel.dp(7), 0, this.panel.dp(7));
                               }

                               String replyString = row.optString("message");
                               if(!TextUtils.isEmpty(replyString)) {
                                   TextView messageView = this.panel.createLabel(14, -1906448, replyString, false);
                                   // Text selection stays off, so a long press on the message
                                   // reaches the menu listener below.
                                   messageView.setTextIsSelectable(false);
                                   messageView.setLineSpacing(0.0F, 1.08F);
                                   messageView.setOnLongClickListener(new OpenCommentMenuClickListener(this.panel, row, 1));
                                   commentBodyCol.addView(messageView);
                               }

                               String mediaUrl = row.optString("mediaUrl");
                               if(!TextUtils.isEmpty(mediaUrl)) {
                                   final ImageView mediaId = new ImageView(host);
                                   mediaId.setAdjustViewBounds(true);
                                   mediaId.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                   mediaId.setBackground(this.panel.createRoundedBackground(-15656921, this.panel.dp(16), -13418155, 1));
                                   // Clipping to the background's outline makes the image corners
                                   // follow the 16dp rounded background.
                                   mediaId.setClipToOutline(true);

                                   // -1 is MATCH_PARENT, so the attachment spans the body column
                                   // at a fixed 210dp height.
                                   LinearLayout.LayoutParams mediaParams = new LinearLayout.LayoutParams(-1, this.panel.dp(210));
                                   mediaParams.setMargins(0, this.panel.dp(7), this.panel.dp(2), this.panel.dp(4));
                                   commentBodyCol.addView(mediaId, mediaParams);
                                   com.bumptech.glide.Glide.with(mediaId).load(mediaUrl).into(mediaId);
                                   mediaId.setContentDescription("Open comment attachment");
                                   mediaId.setOnClickListener(new ActionClickListener2(7, this.panel, mediaUrl, row));
                               }

                               LinearLayout actionRow = new LinearLayout(host);
                               actionRow.setGravity(8388627);
                               // A badge is highlighted when the row's vote matches its label,
                               // ignoring case. vote is a single string, so at most one of the two
                               // is highlighted.
                               final TextView likeButton = this.panel.createCountBadge(row.optLong("likeCount"), "\ud83d\udc4d", "LIKE".equalsIgnoreCase(row.optString("vote")));
                               final TextView dislikeButton = this.panel.createCountBadge(row.optLong("dislikeCount"), "\ud83d\udc4e", "DISLIKE".equalsIgnoreCase(row.optString("vote")));
                               final TextView replyButton = this.panel.createLabel(12, -7035976, "\u21a9  Reply", true);
                               replyButton.setGravity(17);
                               replyButton.setPadding(this.panel.dp(8), 0, this.panel.dp(8), 0);
                               // 8388627 on the action row above is Gravity.START |
                               // Gravity.CENTER_VERTICAL; the reply pill wraps its text at 32dp
                               // height.
                               replyButton.setBackground(this.panel.createRoundedBackground(1120295, this.panel.dp(14), 3359061, 0));
                               LinearLayout.LayoutParams replyParams = new LinearLayout.LayoutParams(-2, this.panel.dp(32));
                               replyParams.setMargins(0, this.panel.dp(4), this.panel.dp(6), 0);
                               replyButton.setLayoutParams(replyParams);
                               actionRow.addView(likeButton);
                               actionRow.addView(dislikeButton);
                               actionRow.addView(replyButton);
                               commentBodyCol.addView(actionRow, new LinearLayout.LayoutParams(-1, this.panel.dp(38)));
                               moreIcon.addView(commentBodyCol, new LinearLayout.LayoutParams(0, -2, 1.0F));
                               // Both badges go to each vote listener, which takes index 0 for
                               // like and 1 for dislike.
                               likeButton.setOnClickListener(new CommentVoteClickListener(this.panel, row, likeButton, dislikeButton, 0));
                               dislikeButton.setOnClickListener(new CommentVoteClickListener(this.panel, row, likeButton, dislikeButton, 1));
                               replyButton.setOnClickListener(new CommentClickListener(this.panel, row, 2));
                               // Rows are appended in array order, so the list keeps the server's
                               // order.
                               list.addView(moreIcon);

                           }
                       }
                   } else {
                       ((TextView) this.panel.emptyView).setText("No comments yet. Start the conversation.");
                       ((TextView) this.panel.emptyView).setVisibility(View.VISIBLE);
                   }
               }

               return;
           default:
               // Every mode other than 0 ignores the response body and reloads the comments.
               this.panel.loadComments();
               return;
       }
   }

   @Override
   public final void onError(String message) {
       switch (this.mode) {
           case 0:
               Dialog dialog = (BaseDialog) this.panel.dialog;
               if(dialog != null && dialog.isShowing()) {
                   ((ProgressBar) this.panel.progressBar).setVisibility(View.GONE);
                   ((TextView) this.panel.emptyView).setText(TextUtils.isEmpty(message)?"Could not load comments.":message);
                   ((TextView) this.panel.emptyView).setVisibility(View.VISIBLE);
               }

               return;
           default:
               // Modes other than 0 show the message as is in a long toast, without the panel
               // checks that mode 0 makes.
               Toast.makeText((GeneralVideoFeedActivity)this.panel.activity, message, Toast.LENGTH_LONG).show();
               return;
       }
   }
}
