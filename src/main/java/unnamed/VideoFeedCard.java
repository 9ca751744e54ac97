/*
 * Builds and drives one full-screen card of a vertical video feed shown in a RecyclerView. The
 * constructor stacks the player, thumbnail, overlay controls, an info panel and a right-hand
 * action column inside one FrameLayout, and gives each control a CardClickListener carrying its
 * own index. Once feedItem holds a JSON item, bindDetails requests creator, follow and community
 * data through cloud functions, then starts local playback, starts a stream or falls back to
 * refreshState. updatePurchaseState picks which buttons show from the download, ownership, free
 * and owned flags. Playback state is shared with the owning activity through activeVideo, player,
 * mainHandler and pendingAutoplayPageId.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.R;
import tellalin.malipo.activities.GeneralVideoFeedActivity;

public final class VideoFeedCard extends RecyclerView.ViewHolder {
    /**
     * Owning activity; it supplies the view factories and dpToPx, plus the shared player, handler,
     * spinner and seek bar that several methods read.
     */
    public final GeneralVideoFeedActivity activity;
    public final FrameLayout root;
    public final ImageView thumbnail;
    public final PlayerView playerView;
    public final SeekBar seekBar;
    public final TextView playButton;
    public final TextView hiddenLabel;
    public final LoadingIndicator loadingView;
    public final LinearLayout infoPanel;
    public final TextView creatorName;
    public final TextView creatorSubtitle;
    public final TextView creatorLink;
    public final TextView captionLabel;
    public final TextView tagsLabel;
    public final Button primaryButton;
    public final LinearLayout actionPanel;
    public final ImageView avatar;
    public final TextView avatarInitial;
    public final Button followButton;
    public final TextView likeButton;
    public final TextView commentButton;
    public final TextView shareButton;
    public final TextView donateButton;
    public final TextView saveButton;
    public final TextView manageButton;
    /**
     * The three layout params are kept as fields so updateInfoMargins can recompute their bottom
     * margins from headerHeight and apply them again.
     */
    public final FrameLayout.LayoutParams infoLayoutParams;
    public final FrameLayout.LayoutParams actionLayoutParams;
    public final FrameLayout.LayoutParams seekLayoutParams;
    /**
     * Each hide task is one fixed instance so removeCallbacks can cancel it before it is posted
     * again; the int passed with the card is a code the task receives.
     */
    public final ControlsHideTask hideControlsTask = new ControlsHideTask(this, 0);
    public final ControlsHideTask hideLoadingTask = new ControlsHideTask(this, 2);
    /**
     * Like state and the four counters are only rendered by updateActionButtons, so it must run
     * after they change.
     */
    public boolean isLiked;
    public long likeCount;
    public long commentCount;
    public long shareCount;
    public long tipCount;
    /**
     * Set in bindDetails from the activity's followed set when that set is loaded;
     * updateFollowButton renders it.
     */
    public boolean isFollowing;
    public boolean isAttached;
    // Whether the subtitle, caption and tags are shown in full.
    public boolean isBuffering;
    /**
     * True while hideLoadingTask is posted from updateLoadingState, so it is not posted twice;
     * hideLoadingIndicator and the active-card branch clear it.
     */
    public boolean isHideScheduled;
    /**
     * Current feed item; most methods return early while it is null, and getPageId then yields an
     * empty string.
     */
    public JSONObject feedItem;

    public VideoFeedCard(GeneralVideoFeedActivity activity) {
        // The new FrameLayout becomes this holder's item view and the root of every child below.
        this(activity, new FrameLayout(activity));
    }

    /**
     * Children are added in drawing order, so each later addView paints above the earlier ones:
     * the thumbnail covers the player, and the controls sit on top of both.
     */
    private VideoFeedCard(GeneralVideoFeedActivity activity, FrameLayout layout) {
        super(layout);
        this.activity = activity;
        root = layout;
        root.setBackgroundColor(Color.BLACK);
        // -1 is MATCH_PARENT for both sides, so each card fills one page of the list.
        root.setLayoutParams(new FullSizeLayoutParams(-1, -1));
        playerView = new PlayerView(activity);
        playerView.setUseController(false);
        // Zoom the video to fill the card; the shutter stays black while no frame is shown.
        playerView.setResizeMode(4);
        playerView.setShutterBackgroundColor(Color.BLACK);
        root.addView(playerView, new FrameLayout.LayoutParams(-1, -1));
        thumbnail = new ImageView(activity);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setBackgroundColor(0xFF050505);
        // Added after the player so the thumbnail hides the video surface until other code changes
        // its visibility or alpha.
        root.addView(thumbnail, new FrameLayout.LayoutParams(-1, -1));
        View shade = new View(activity);
        // The shade is a faint black overlay laid over the video and thumbnail.
        shade.setBackgroundColor(0x18000000);
        root.addView(shade, new FrameLayout.LayoutParams(-1, -1));
        playButton = activity.createLabel(34, Color.WHITE, "▶", true);
        playButton.setGravity(Gravity.CENTER);
        playButton.setBackground(GeneralVideoFeedActivity.createCircleDrawable(0x55000000));
        FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(activity.dpToPx(76),
                activity.dpToPx(76), Gravity.CENTER);
        root.addView(playButton, playParams);
        // Starts hidden; updatePlayButton shows it only for the active card with a playable
        // source.
        playButton.setVisibility(View.GONE);
        playButton.setOnClickListener(new CardClickListener(this, 10));
        loadingView = new LoadingIndicator(activity);
        loadingView.setVisibility(View.GONE);
        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(activity.dpToPx(82),
                activity.dpToPx(82), Gravity.CENTER);
        root.addView(loadingView, loadingParams);
        infoPanel = new LinearLayout(activity);
        infoPanel.setOrientation(LinearLayout.VERTICAL);
        // The 94dp right padding keeps the text clear of the 60dp action column anchored to the
        // right edge.
        infoPanel.setPadding(activity.dpToPx(14), activity.dpToPx(8), activity.dpToPx(94), activity.dpToPx(7));
        infoPanel.setBackgroundColor(Color.TRANSPARENT);
        creatorName = activity.createLabel(15, 0xFF2DD4BF, "Creator", true);
        creatorName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        creatorName.setSingleLine(true);
        creatorName.setEllipsize(TextUtils.TruncateAt.END);
        creatorName.setMaxWidth(activity.dpToPx(360));
        infoPanel.addView(creatorName, new LinearLayout.LayoutParams(-2, activity.dpToPx(28)));
        creatorSubtitle = activity.createLabel(15, Color.WHITE, "", true);
        creatorSubtitle.setSingleLine(true);
        creatorSubtitle.setEllipsize(TextUtils.TruncateAt.END);
        creatorSubtitle.setPadding(0, activity.dpToPx(2), 0, 0);
        infoPanel.addView(creatorSubtitle);
        creatorLink = activity.createLabel(15, 0xFF1E3A8A, "", true);
        // OR-ing into the existing flags adds the underline without clearing flags the label
        // already has.
        creatorLink.setPaintFlags(creatorLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        creatorLink.setSingleLine(true);
        creatorLink.setEllipsize(TextUtils.TruncateAt.END);
        creatorLink.setPadding(0, activity.dpToPx(1), 0, 0);
        creatorLink.setVisibility(View.GONE);
        infoPanel.addView(creatorLink);
        captionLabel = activity.createLabel(12, Color.WHITE, "", false);
        captionLabel.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
        captionLabel.setSingleLine(true);
        captionLabel.setEllipsize(TextUtils.TruncateAt.END);
        captionLabel.setPadding(0, activity.dpToPx(1), 0, 0);
        infoPanel.addView(captionLabel);
        tagsLabel = activity.createLabel(11, 0xFFD1D5DB, "", true);
        tagsLabel.setSingleLine(true);
        tagsLabel.setEllipsize(TextUtils.TruncateAt.END);
        tagsLabel.setPadding(0, activity.dpToPx(5), 0, 0);
        infoPanel.addView(tagsLabel);
        primaryButton = new Button(activity);
        primaryButton.setAllCaps(false);
        primaryButton.setTextColor(Color.WHITE);
        primaryButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        primaryButton.setTextSize(11f);
        primaryButton.setBackground(activity.createRoundedBackground(0xDDEF4444,
                activity.dpToPx(20), 0x22FFFFFF, 1));
        LinearLayout.LayoutParams primaryParams = new LinearLayout.LayoutParams(-2, activity.dpToPx(38));
        primaryParams.setMargins(0, activity.dpToPx(8), 0, 0);
        infoPanel.addView(primaryButton, primaryParams);
        primaryButton.setOnClickListener(new CardClickListener(this, 11));
        infoLayoutParams = new FrameLayout.LayoutParams(-1, -2, Gravity.START | Gravity.BOTTOM);
        // The panel sits headerHeight plus 6dp above the bottom edge; updateInfoMargins repeats
        // this sum when headerHeight changes.
        infoLayoutParams.bottomMargin = activity.headerHeight + activity.dpToPx(6);
        root.addView(infoPanel, infoLayoutParams);
        actionPanel = new LinearLayout(activity);
        actionPanel.setOrientation(LinearLayout.VERTICAL);
        actionPanel.setGravity(Gravity.CENTER_HORIZONTAL);
        actionPanel.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout avatarBox = new FrameLayout(activity);
        avatar = new ImageView(activity);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatar.setBackground(GeneralVideoFeedActivity.createCircleDrawable(0xFF334155));
        // The avatar image and the initial badge share the same 52dp square in one box; loadAvatar
        // toggles the initial to show or cover the image.
        avatarBox.addView(avatar, new FrameLayout.LayoutParams(activity.dpToPx(52), activity.dpToPx(52)));
        avatarInitial = activity.createLabel(18, Color.WHITE, "T", true);
        avatarInitial.setGravity(Gravity.CENTER);
        avatarInitial.setBackground(GeneralVideoFeedActivity.createCircleDrawable(0xFF9B1C1C));
        avatarBox.addView(avatarInitial, new FrameLayout.LayoutParams(activity.dpToPx(52), activity.dpToPx(52)));
        actionPanel.addView(avatarBox, new LinearLayout.LayoutParams(activity.dpToPx(54),
                activity.dpToPx(54)));
        followButton = new Button(activity);
        followButton.setAllCaps(false);
        followButton.setTextSize(9f);
        followButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        followButton.setTextColor(Color.WHITE);
        followButton.setText("+ Follow");
        followButton.setPadding(0, 0, 0, 0);
        followButton.setBackground(activity.createRoundedBackground(0xFFEF4444, activity.dpToPx(15), 0x00FFFFFF, 0));
        LinearLayout.LayoutParams followParams = new LinearLayout.LayoutParams(activity.dpToPx(58), activity.dpToPx(28));
        // The negative top margin pulls the follow button 5dp up so it overlaps the bottom of the
        // avatar box.
        followParams.setMargins(0, -activity.dpToPx(5), 0, activity.dpToPx(8));
        actionPanel.addView(followButton, followParams);
        followButton.setOnClickListener(new CardClickListener(this, 12));
        avatarBox.setOnClickListener(new CardClickListener(this, 0));
        creatorName.setOnClickListener(new CardClickListener(this, 1));
        likeButton = activity.createLabel(11, Color.WHITE, "0", true);
        likeButton.setGravity(Gravity.CENTER);
        likeButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        likeButton.setMinHeight(activity.dpToPx(58));
        likeButton.setPadding(0, activity.dpToPx(1), 0, activity.dpToPx(1));
        likeButton.setBackgroundColor(Color.TRANSPARENT);
        // The icon is drawn above the text, so the count appears beneath the heart.
        likeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_heart_outline_white, 0, 0);
        likeButton.setCompoundDrawablePadding(activity.dpToPx(1));
        LinearLayout.LayoutParams likeParams = new LinearLayout.LayoutParams(activity.dpToPx(60), activity.dpToPx(60));
        likeParams.setMargins(0, 0, 0, 0);
        likeButton.setLayoutParams(likeParams);
        // Comment, donate and save use actionLabel, whose icon is a text glyph in spanned text;
        // like, share and manage carry drawable icons and are built inline.
        commentButton = actionLabel("💬", "0");
        shareButton = activity.createLabel(11, Color.WHITE, "0", true);
        shareButton.setGravity(Gravity.CENTER);
        shareButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        shareButton.setMinHeight(activity.dpToPx(58));
        shareButton.setPadding(0, activity.dpToPx(1), 0, activity.dpToPx(1));
        shareButton.setBackgroundColor(Color.TRANSPARENT);
        shareButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_general_video_share_bold_white, 0, 0);
        shareButton.setCompoundDrawablePadding(activity.dpToPx(2));
        LinearLayout.LayoutParams shareParams = new LinearLayout.LayoutParams(activity.dpToPx(60), activity.dpToPx(60));
        shareParams.setMargins(0, 0, 0, 0);
        shareButton.setLayoutParams(shareParams);
        donateButton = actionLabel("🎁", "Donate");
        saveButton = actionLabel("⇩", "Save");
        manageButton = activity.createLabel(10, Color.WHITE, "Manage", true);
        manageButton.setGravity(Gravity.CENTER);
        manageButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        manageButton.setMinHeight(activity.dpToPx(58));
        manageButton.setPadding(0, activity.dpToPx(1), 0, activity.dpToPx(1));
        manageButton.setBackgroundColor(Color.TRANSPARENT);
        // The manage icon gets explicit 34dp bounds because setCompoundDrawables draws with the
        // bounds it is given; when the loader returns null, the icon slot is left empty.
        Drawable manageIcon = DrawableLoader.load(activity, R.drawable.ic_general_video_manage_white);
        if (manageIcon != null) {
            manageIcon.setBounds(0, 0, activity.dpToPx(34), activity.dpToPx(34));
        }
        manageButton.setCompoundDrawables(null, manageIcon, null, null);
        manageButton.setCompoundDrawablePadding(activity.dpToPx(2));
        LinearLayout.LayoutParams manageParams = new LinearLayout.LayoutParams(activity.dpToPx(60), activity.dpToPx(60));
        manageParams.setMargins(0, 0, 0, 0);
        manageButton.setLayoutParams(manageParams);
        manageButton.setVisibility(View.GONE);
        // The order of these addView calls, not the order of creation, sets the column from top to
        // bottom: like, donate, comment, share, save, manage.
        actionPanel.addView(likeButton);
        actionPanel.addView(donateButton);
        actionPanel.addView(commentButton);
        actionPanel.addView(shareButton);
        actionPanel.addView(saveButton);
        actionPanel.addView(manageButton);
        // The column is 60dp wide to match its 60dp children, and sits headerHeight plus 112dp
        // above the bottom.
        actionLayoutParams = new FrameLayout.LayoutParams(activity.dpToPx(60), -2, Gravity.END | Gravity.BOTTOM);
        actionLayoutParams.rightMargin = 0;
        actionLayoutParams.bottomMargin = activity.headerHeight + activity.dpToPx(112);
        root.addView(actionPanel, actionLayoutParams);
        likeButton.setOnClickListener(new CardClickListener(this, 2));
        commentButton.setOnClickListener(new CardClickListener(this, 3));
        shareButton.setOnClickListener(new CardClickListener(this, 4));
        donateButton.setOnClickListener(new CardClickListener(this, 5));
        saveButton.setOnClickListener(new CardClickListener(this, 6));
        manageButton.setOnClickListener(new CardClickListener(this, 7));
        // A 1x1 transparent label that stays GONE; updatePurchaseState sets it GONE again on every
        // call.
        hiddenLabel = activity.createLabel(1, 0x00000000, "", false);
        hiddenLabel.setVisibility(View.GONE);
        root.addView(hiddenLabel, new FrameLayout.LayoutParams(1, 1));
        seekBar = new SeekBar(activity);
        // Progress runs from 0 to 1000; the card's own bar starts hidden, and updatePlayButton
        // keeps it hidden while showing the activity's seek bar.
        seekBar.setMax(1000);
        seekBar.setPadding(activity.dpToPx(6), 0, activity.dpToPx(6), 0);
        seekBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
        seekBar.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(0x55FFFFFF));
        seekBar.setVisibility(View.GONE);
        // The bar is 16dp tall and sits headerHeight plus 2dp above the bottom, under the info
        // panel.
        seekLayoutParams = new FrameLayout.LayoutParams(-1, activity.dpToPx(16), Gravity.BOTTOM);
        seekLayoutParams.bottomMargin = activity.headerHeight + activity.dpToPx(2);
        root.addView(seekBar, seekLayoutParams);
        seekBar.setOnSeekBarChangeListener(new SeekBarPlaybackListener(this, 3));
        creatorSubtitle.setOnClickListener(new CardClickListener(this, 8));
        // The root listener gets taps on any part of the card that no child control takes.
        root.setOnClickListener(new CardClickListener(this, 9));
    }

    /**
     * Builds two-line text with the icon above the label, sized 28dp and 11dp. For "⇩" and "Save"
     * the text is "⇩\nSave" (length 6): the icon span covers [0,1) and the label span [2,6), and
     * the newline has no span. A surrogate-pair emoji such as "💬" has length 2, so its label
     * starts at index 3.
     */
    public static void setActionText(TextView target, String icon, String label) {
        String combined = icon + "\n" + label;
        SpannableString text = new SpannableString(combined);
        text.setSpan(new AbsoluteSizeSpan(28, true), 0, icon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(11, true), icon.length() + 1, combined.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        target.setText(text);
    }

    /**
     * Checks run in priority order: downloaded, the viewer's own video, free, owned, and otherwise
     * pay. Follow is hidden on the viewer's own videos; donate shows only on free videos of
     * others; manage needs both ownership and sign-in.
     */
    public final void updatePurchaseState() {
        if (feedItem == null) {
            return;
        }
        boolean downloaded = isDownloaded();
        boolean ownedByMe = activity.isOwnedByCurrentUser(feedItem);
        // Includes downloaded, but the downloaded branch returns first, so only the item's owned
        // flag reaches the owned branch.
        boolean owned = feedItem.optBoolean("owned", false) || downloaded;
        boolean free = GeneralVideoFeedActivity.isFreeVideo(feedItem);
        hiddenLabel.setVisibility(View.GONE);
        followButton.setVisibility(!ownedByMe ? View.VISIBLE : View.GONE);
        donateButton.setVisibility(free && !ownedByMe ? View.VISIBLE : View.GONE);
        manageButton.setVisibility(ownedByMe && activity.isSignedIn() ? View.VISIBLE : View.GONE);
        if (downloaded) {
            primaryButton.setVisibility(View.GONE);
            setActionText(saveButton, "✓", "Saved");
            return;
        }
        if (ownedByMe) {
            primaryButton.setVisibility(View.GONE);
            setActionText(saveButton, "⇩", "Save");
            return;
        }
        if (free) {
            primaryButton.setVisibility(View.GONE);
            setActionText(saveButton, "⇩", "Save");
            return;
        }
        if (owned) {
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText("Download & play");
            primaryButton.setBackground(activity.createRoundedBackground(0xCC2563EB,
                    activity.dpToPx(20), 0x00FFFFFF, 0));
            setActionText(saveButton, "⇩", "Save");
            return;
        }
        primaryButton.setVisibility(View.VISIBLE);
        // Shows "Pay TZS " followed by the price through formatGroupedNumber; a missing price
        // gives 0, and the save action switches to a lock with "Pay".
        primaryButton.setText("Pay TZS " + GeneralVideoFeedActivity.formatGroupedNumber(feedItem.optLong("price", 0L)));
        primaryButton.setBackground(activity.createRoundedBackground(0xCCEF4444,
                activity.dpToPx(20), 0x00FFFFFF, 0));
        setActionText(saveButton, "🔒", "Pay");
    }

    /**
     * The heart drawable follows isLiked. Share only gets setText because its icon is a drawable,
     * while comment and donate rebuild their spanned text, so the donate label shows the tip count
     * instead of "Donate".
     */
    public final void updateActionButtons() {
        long currentLikeCount = likeCount;
        likeButton.setText(GeneralVideoFeedActivity.formatCount(activity, currentLikeCount));
        likeButton.setCompoundDrawablesWithIntrinsicBounds(0,
                isLiked ? R.drawable.ic_general_video_heart_filled_red : R.drawable.ic_heart_outline_white,
                0, 0);
        setActionText(commentButton, "💬", GeneralVideoFeedActivity.formatCount(activity, commentCount));
        shareButton.setText(GeneralVideoFeedActivity.formatCount(activity, shareCount));
        setActionText(donateButton, "🎁", GeneralVideoFeedActivity.formatCount(activity, tipCount));
    }

    /**
     * Text and fill switch together: grey "Following" or red "+ Follow". A new background drawable
     * is built on every call.
     */
    public final void updateFollowButton() {
        boolean creatorIsFollowed = isFollowing;
        followButton.setText(creatorIsFollowed ? "Following" : "+ Follow");
        followButton.setBackground(activity.createRoundedBackground(
                creatorIsFollowed ? 0xAA475569 : 0xFFEF4444,
                activity.dpToPx(15), 0x00FFFFFF, 0));
    }

    /**
     * A downloaded item is not saved again. Instead, playback stops and the activity switches to
     * the SAVED feed, focused on this page with focus marked unconsumed, and its saved list is
     * reloaded before the tabs and filters are applied.
     */
    public final void startDownload() {
        if (feedItem == null) {
            return;
        }
        if (isDownloaded()) {
            String pageId = getPageId();
            activity.stopCurrentPlayback();
            activity.feedMode = "SAVED";
            activity.focusPageId = GeneralVideoFeedActivity.trimOrEmpty(pageId);
            activity.focusConsumed = false;
            activity.loadSavedVideos();
            activity.updateFilterTabs();
            activity.applyFilters();
            return;
        }
        // The work runs only when requireSignIn returns true. Own and free videos get an offline
        // save, owned ones a protected download using entitlementId ("" if absent), and the rest
        // go to purchase.
        if (activity.requireSignIn("SAVE", feedItem, null)) {
            if (activity.isOwnedByCurrentUser(feedItem)) {
                GeneralVideoFeedActivity.startOfflineSave(activity, feedItem);
            } else if (GeneralVideoFeedActivity.isFreeVideo(feedItem)) {
                GeneralVideoFeedActivity.startOfflineSave(activity, feedItem);
            } else if (feedItem.optBoolean("owned", false)) {
                GeneralVideoFeedActivity.startProtectedDownload(activity, feedItem, feedItem.optString("entitlementId"));
            } else {
                GeneralVideoFeedActivity.startPurchase(activity, feedItem);
            }
        }
    }

    /**
     * Tapping toggles play and pause only on the card that is already active; otherwise it starts
     * playback, or a purchase or download for locked items.
     */
    public final void playIfEligible() {
        if (feedItem == null) {
            return;
        }
        // For downloads, an inactive card asks the activity to recompute the centered video
        // instead of starting playback itself.
        if (isDownloaded()) {
            if (activity.activeVideo != this) {
                activity.updateCenteredVideo();
            } else if (activity.player != null) {
                if (activity.player.isInPlayingState()) {
                    activity.player.pause();
                } else {
                    activity.player.play();
                }
            }
        } else if (activity.canAccessVideo(feedItem)) {
            // A stream is toggled only if this card is active, its page is the pending autoplay
            // page and a player exists; any other case starts a new stream.
            if (activity.activeVideo == this && getPageId().equals(activity.pendingAutoplayPageId)
                    && activity.player != null) {
                if (activity.player.isInPlayingState()) {
                    activity.player.pause();
                } else {
                    activity.player.play();
                }
            } else {
                GeneralVideoFeedActivity.playStream(activity, this, feedItem);
            }
        } else if (!feedItem.optBoolean("owned", false)) {
            GeneralVideoFeedActivity.startPurchase(activity, feedItem);
        } else if (activity.requireSignIn("PURCHASE", feedItem, null)) {
            GeneralVideoFeedActivity.startProtectedDownload(activity, feedItem, feedItem.optString("entitlementId"));
        }
    }

    /**
     * Builds a spanned icon-and-label cell with a 12sp base size in the same 60dp square used by
     * the inline action buttons.
     */
    public final TextView actionLabel(String icon, String label) {
        TextView view = activity.createLabel(12, Color.WHITE, "", true);
        setActionText(view, icon, label);
        view.setGravity(Gravity.CENTER);
        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        view.setMinHeight(activity.dpToPx(58));
        view.setPadding(0, activity.dpToPx(1), 0, activity.dpToPx(1));
        view.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.dpToPx(60), activity.dpToPx(60));
        params.setMargins(0, 0, 0, 0);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Removing before posting restarts the 2.4-second timer on each call, so only the latest
     * call's hide fires.
     */
    public final void scheduleHide() {
        activity.mainHandler.removeCallbacks(hideControlsTask);
        activity.mainHandler.postDelayed(hideControlsTask, 2400L);
    }

    /**
     * Works only for the active card with a player and a playable source, so other cards keep
     * their controls hidden.
     */
    public final void updatePlayButton() {
        if (activity.activeVideo != this || activity.player == null || !hasPlayableSource()) {
            return;
        }
        playButton.setText(activity.player.isInPlayingState() ? "Ⅱ" : "▶");
        seekBar.setVisibility(View.GONE);
        // The activity's shared seek bar is shown while the card's own bar stays hidden.
        if (activity.seekBar != null) {
            activity.seekBar.setVisibility(View.VISIBLE);
        }
        // The play button stays hidden while this card's loading indicator is on screen, so the
        // two never overlap.
        playButton.setVisibility(loadingView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Order matters: the player views are reset before the purchase buttons are recomputed, and
     * the shared spinner is hidden only when this card is active.
     */
    public final void refreshState() {
        resetPlayer();
        updatePurchaseState();
        if (activity.activeVideo == this) {
            activity.hideSpinner();
        }
    }

    public final void updateLoadingState() {
        playButton.setVisibility(View.GONE);
        // For the active card while the activity shows loading, any pending hide is cancelled and
        // the activity's spinner replaces this card's indicator.
        if (activity.activeVideo == this && activity.loadingVisible) {
            activity.mainHandler.removeCallbacks(hideLoadingTask);
            isHideScheduled = false;
            loadingView.setVisibility(View.GONE);
            if (activity.loadingSpinner != null) {
                activity.loadingSpinner.setVisibility(View.VISIBLE);
            }
        } else if (loadingView.getVisibility() != View.VISIBLE && !isHideScheduled) {
            isHideScheduled = true;
            // The delay is longer for items already in the activity's download set.
            String cacheKey = GeneralVideoFeedActivity.buildCacheKey(getPageId());
            boolean downloading = activity.inFlightDownloads.contains(cacheKey);
            activity.mainHandler.postDelayed(hideLoadingTask, downloading ? 2500L : 900L);
        }
    }

    /**
     * Runs three lookups (creator channel, follow relationship, community data) and then picks
     * playback. Each block reads feedItem again and checks it for null before use.
     */
    public final void bindDetails() {
        JSONObject item = feedItem;
        if (item == null) {
            return;
        }
        HashMap<?, ?> avatarUrls = activity.creatorAvatarUrls;
        String ownerUserId = item.optString("ownerUserId");
        // Items with no ownerUserId skip the avatar and channel lookup entirely.
        if (!ownerUserId.isEmpty()) {
            if (avatarUrls.containsKey(ownerUserId)) {
                loadAvatar((String) avatarUrls.get(ownerUserId));
                // Boolean.TRUE.equals treats a missing or null entry as not verified.
                boolean verified = Boolean.TRUE.equals(activity.verifiedCreators.get(ownerUserId));
                GeneralVideoFeedActivity.setVerifiedBadge(activity, creatorName, verified);
            } else {
                // Without a cached avatar URL, the channel is requested; the session token is sent
                // only when it is not blank, and a JSON failure is reported through the callback
                // instead of sending the request.
                String sessionToken = activity.getSessionToken();
                CreatorCallback channelCallback = new CreatorCallback(activity, ownerUserId, this);
                JSONObject channelBody = new JSONObject();
                try {
                    channelBody.put("ownerUserId", ownerUserId);
                    if (sessionToken != null && !sessionToken.trim().isEmpty()) {
                        channelBody.put("sessionToken", sessionToken);
                    }
                } catch (Exception exception) {
                    channelCallback.onError("Could not load creator channel.");
                    channelBody = null;
                }
                if (channelBody != null) {
                    CloudRequests.invokeFunction("generalVideoGetCreatorChannel", channelBody, channelCallback);
                }
            }
        }
        JSONObject current = feedItem;
        if (current != null) {
            String creatorUserId = current.optString("ownerUserId");
            if (!TextUtils.isEmpty(creatorUserId)) {
                // Once the activity has loaded the following set, the answer comes from it with no
                // request; otherwise a relationship request is sent only when a wallet session
                // token exists.
                if (activity.followingLoaded) {
                    isFollowing = activity.followedOwnerIds.contains(creatorUserId);
                    updateFollowButton();
                } else {
                    String walletToken = activity.walletSession.getString("walletSessionToken");
                    if (!TextUtils.isEmpty(walletToken)) {
                        CreatorCallback relationshipCallback = new CreatorCallback(activity, this, creatorUserId);
                        JSONObject relationshipBody = CloudRequests.requireSessionPayload(walletToken,
                                relationshipCallback);
                        // A null payload from requireSessionPayload means no relationship request
                        // is sent.
                        if (relationshipBody != null) {
                            try {
                                relationshipBody.put("creatorUserId", creatorUserId);
                            } catch (JSONException exception) {
                                relationshipBody = null;
                            }
                            if (relationshipBody != null) {
                                CloudRequests.invokeFunction("generalVideoGetCreatorRelationship",
                                        relationshipBody, relationshipCallback);
                            }
                        }
                    }
                }
            }
        }
        // Community data is requested only when the item has a non-empty pageId.
        if (feedItem != null && !getPageId().isEmpty()) {
            String sessionToken = activity.getSessionToken();
            String pageId = getPageId();
            CommunityCallback communityCallback = new CommunityCallback(activity, this, 0);
            JSONObject communityBody = CloudRequests.buildSessionPayload(sessionToken);
            try {
                communityBody.put("pageId", pageId);
            } catch (Exception exception) {
                communityBody = null;
            }
            if (communityBody != null) {
                CloudRequests.invokeFunctionQuietlyWithRetry("generalVideoGetCommunity", communityBody,
                        communityCallback, 6000, 20000);
            }
        }
        // Playback preference: the local file first, then a stream when access is allowed;
        // otherwise refreshState resets the views and shows the purchase controls.
        boolean downloaded = isDownloaded();
        JSONObject latest = feedItem;
        if (downloaded) {
            activity.playLocalVideo(this, latest);
        } else if (activity.canAccessVideo(latest)) {
            GeneralVideoFeedActivity.playStream(activity, this, feedItem);
        } else {
            refreshState();
        }
    }

    /**
     * Recomputes the same sums the constructor used from the current headerHeight. Calling
     * setLayoutParams again makes each view lay out with the new margins.
     */
    public final void updateInfoMargins() {
        infoLayoutParams.bottomMargin = activity.headerHeight + activity.dpToPx(6);
        actionLayoutParams.bottomMargin = activity.headerHeight + activity.dpToPx(112);
        seekLayoutParams.bottomMargin = activity.headerHeight + activity.dpToPx(2);
        seekBar.setVisibility(View.GONE);
        infoPanel.setLayoutParams(infoLayoutParams);
        actionPanel.setLayoutParams(actionLayoutParams);
        seekBar.setLayoutParams(seekLayoutParams);
    }

    /**
     * An empty or null URL shows the initial badge and clears the image; otherwise the badge is
     * hidden and Glide loads the URL cropped to a circle.
     */
    public final void loadAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            avatarInitial.setVisibility(View.VISIBLE);
            avatar.setImageDrawable(null);
            return;
        }
        avatarInitial.setVisibility(View.GONE);
        ((q54) Glide.with(avatar).load(url).circleCrop()).into(avatar);
    }

    public final void preparePlayer(MediaPlayerWrapper playerInstance) {
        playerView.setPlayer(playerInstance);
        playerView.setVisibility(View.VISIBLE);
        // Any running thumbnail animation is cancelled and alpha reset, so a half-finished fade
        // does not leave the thumbnail partly transparent when a new player attaches.
        thumbnail.animate().cancel();
        thumbnail.setAlpha(1f);
        thumbnail.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        updateLoadingState();
    }

    /**
     * An item counts as downloaded if DownloadStore has a record for its page, or if its localPath
     * names a file that exists; optString yields "" when localPath is absent, which the empty
     * check covers.
     */
    public final boolean isDownloaded() {
        if (feedItem == null) {
            return false;
        }
        if (DownloadStore.findDownload(activity, getPageId()) != null) {
            return true;
        }
        String localPath = feedItem.optString("localPath");
        return !localPath.isEmpty() && new File(localPath).exists();
    }

    /**
     * Cancels the pending controls hide so it cannot fire on a reset card, detaches the player and
     * returns the card to thumbnail-only with its controls hidden.
     */
    public final void resetPlayer() {
        activity.mainHandler.removeCallbacks(hideControlsTask);
        if (playerView.getPlayer() != null) {
            playerView.setPlayer(null);
        }
        playerView.setVisibility(View.GONE);
        thumbnail.animate().cancel();
        thumbnail.setAlpha(1f);
        thumbnail.setVisibility(View.VISIBLE);
        seekBar.setProgress(0);
        seekBar.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        hideLoadingIndicator();
    }

    /**
     * Clearing the flag lets the next updateLoadingState schedule a hide again.
     */
    public final void hideLoadingIndicator() {
        activity.mainHandler.removeCallbacks(hideLoadingTask);
        isHideScheduled = false;
        loadingView.setVisibility(View.GONE);
    }

    /**
     * && binds before ||, so the result is true when the item is downloaded, or when an item
     * exists and its page is the pending autoplay page.
     */
    public final boolean hasPlayableSource() {
        return isDownloaded() || feedItem != null && getPageId().equals(activity.pendingAutoplayPageId);
    }

    /**
     * Never null: missing items and missing pageId both yield "", so callers can call equals and
     * isEmpty directly.
     */
    public final String getPageId() {
        return feedItem == null ? "" : feedItem.optString("pageId");
    }
}
