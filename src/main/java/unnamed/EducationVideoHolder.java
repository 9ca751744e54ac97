/*
 * Builds and drives one full-screen page of the education video feed. The constructor stacks the
 * player, thumbnail, overlays, an info block and a right-hand action column inside a FrameLayout,
 * and wires each clickable view to a coded HolderClickListener. Once videoJson is set, loadDetails
 * fetches educator, follow and community data, then starts local or streamed playback or falls
 * back to refresh. The update methods redraw buttons, counts and the follow label from the
 * holder's fields and the activity's shared state (currentHolder, player, pendingPageId, loading
 * flags). Control timers run on the activity's main handler and are cancelled by detachPlayer and
 * hideSpinner.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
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

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import tellalin.malipo.R;
import tellalin.malipo.activities.EducationVideoFeedActivity;

public final class EducationVideoHolder extends RecyclerView.ViewHolder {

    /**
     * Owning feed activity. It supplies the view factories, dp conversion, the shared player and
     * handler, and the session state read throughout.
     */
    public final EducationVideoFeedActivity activity;

    public final FrameLayout rootLayout;
    public final VideoPlayerView playerView;
    public final ImageView thumbnailView;
    public final SeekBar progressBar;
    public final LoadingSpinnerView loadingView;
    public final TextView playButton;
    public final LinearLayout infoLayout, actionColumn;
    /**
     * Kept as fields because updateMargins mutates their bottom margins and reapplies them when
     * the activity's loadingSizePx changes.
     */
    public final FrameLayout.LayoutParams infoParams, actionParams, progressParams;
    public final TextView educatorNameView, titleView, strikeView, subtitleView, statusView;
    public final Button actionButton;
    public final ImageView avatarView;
    public final TextView avatarPlaceholder;
    public final Button followButton;
    public final TextView likeView, commentView, shareView, donateView, saveView, manageView, hiddenView;
    /**
     * Posted by scheduleHide and removed by detachPlayer. It is built with code 0, while
     * controlsHideRunnable uses code 2.
     */
    public final HolderRunnable resetRunnable = new HolderRunnable(this, 0);
    public final HolderRunnable controlsHideRunnable;

    /**
     * Video bound to this page. Most methods return early, or report false or an empty id, while
     * it is null.
     */
    public JSONObject videoJson;
    /**
     * hidePending stays true while controlsHideRunnable is queued, so updateControlsVisibility
     * posts it at most once until hideSpinner clears the flag.
     */
    public boolean following, liked, isLoaded, hidePending;
    /**
     * Displayed by updateCounts; set these and liked before calling it.
     */
    public long likeCount, commentCount, shareCount, donateCount;

    public EducationVideoHolder(EducationVideoFeedActivity act) {
        this(act, new FrameLayout(act));
    }

    // The root layout is created first so it can be handed to super and kept as a field.
    private EducationVideoHolder(EducationVideoFeedActivity act, FrameLayout layout) {
        super(layout);
        activity = act;
        rootLayout = layout;

        // The -1 and -2 in the layout params below are MATCH_PARENT and WRAP_CONTENT.
        rootLayout.setBackgroundColor(Color.BLACK);
        rootLayout.setLayoutParams(new FullSizeLayoutParams(-1, -1));

        // Children are added bottom to top. FrameLayout draws later children above earlier ones,
        // so the thumbnail covers the player surface and the progress bar sits near the top of the
        // stack.
        playerView = new VideoPlayerView(act);
        playerView.setUseController(false);
        playerView.setResizeMode(4);
        playerView.setShutterBackgroundColor(Color.BLACK);
        rootLayout.addView(playerView, new FrameLayout.LayoutParams(-1, -1));

        thumbnailView = new ImageView(act);
        thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnailView.setBackgroundColor(0xff050505);
        rootLayout.addView(thumbnailView, new FrameLayout.LayoutParams(-1, -1));

        View scrim = new View(act);
        scrim.setBackgroundColor(0x18000000);
        rootLayout.addView(scrim, new FrameLayout.LayoutParams(-1, -1));

        // Центральная кнопка
        playButton = act.createTextView(34, Color.WHITE, "▶", true);
        playButton.setGravity(17);
        playButton.setBackground(EducationVideoFeedActivity.createCircleDrawable(0x55000000));
        rootLayout.addView(playButton, new FrameLayout.LayoutParams(act.dpToPx(76), act.dpToPx(76), 17));
        // Hidden until updatePlayIcon shows it for the active current holder.
        playButton.setVisibility(View.GONE);
        playButton.setOnClickListener(new HolderClickListener(this, 10));

        loadingView = new LoadingSpinnerView(act);
        loadingView.setVisibility(View.GONE);
        rootLayout.addView(loadingView, new FrameLayout.LayoutParams(act.dpToPx(82), act.dpToPx(82), Gravity.CENTER));
        // Queued by updateControlsVisibility and removed by hideSpinner.
        controlsHideRunnable = new HolderRunnable(this, 2);

        // Инфо-слой (внизу слева)
        infoLayout = new LinearLayout(act);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        // The 94dp right padding keeps the text clear of the 60dp action column anchored to the
        // end edge.
        infoLayout.setPadding(act.dpToPx(14), act.dpToPx(8), act.dpToPx(94), act.dpToPx(7));
        infoLayout.setBackgroundColor(Color.TRANSPARENT);

        educatorNameView = act.createTextView(15, 0xff2dd4bf, "Educator", true);
        educatorNameView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        educatorNameView.setSingleLine(true);
        educatorNameView.setEllipsize(TextUtils.TruncateAt.END);
        educatorNameView.setMaxWidth(act.dpToPx(360));
        infoLayout.addView(educatorNameView, new LinearLayout.LayoutParams(-2, act.dpToPx(28)));

        titleView = act.createTextView(15, Color.WHITE, "", true);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(0, act.dpToPx(2), 0, 0);
        infoLayout.addView(titleView);

        strikeView = act.createTextView(15, 0xff1e3a8a, "", true);
        strikeView.setPaintFlags(strikeView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        strikeView.setSingleLine(true);
        strikeView.setEllipsize(TextUtils.TruncateAt.END);
        strikeView.setPadding(0, act.dpToPx(1), 0, 0);
        strikeView.setVisibility(View.GONE);
        infoLayout.addView(strikeView);

        subtitleView = act.createTextView(12, Color.WHITE, "", false);
        subtitleView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
        subtitleView.setSingleLine(true);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        subtitleView.setPadding(0, act.dpToPx(1), 0, 0);
        infoLayout.addView(subtitleView);

        statusView = act.createTextView(11, 0xffd1d5db, "", true);
        statusView.setSingleLine(true);
        statusView.setEllipsize(TextUtils.TruncateAt.END);
        statusView.setPadding(0, act.dpToPx(5), 0, 0);
        infoLayout.addView(statusView);

        actionButton = new Button(act);
        actionButton.setAllCaps(false);
        actionButton.setTextColor(Color.WHITE);
        actionButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        actionButton.setTextSize(11);
        actionButton.setBackground(act.createRoundedBackground(0xddef4444, act.dpToPx(20), 0x22ffffff, 1));
        LinearLayout.LayoutParams actBtnParams = new LinearLayout.LayoutParams(-2, act.dpToPx(38));
        actBtnParams.setMargins(0, act.dpToPx(8), 0, 0);
        infoLayout.addView(actionButton, actBtnParams);
        actionButton.setOnClickListener(new HolderClickListener(this, 11));

        infoParams = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM | Gravity.START);
        // Same formula as updateMargins: the info block sits 6dp above the activity's
        // loadingSizePx band, so keep both places in sync.
        infoParams.bottomMargin = act.loadingSizePx + act.dpToPx(6);
        rootLayout.addView(infoLayout, infoParams);

        // Правая кнопочная колонка
        actionColumn = new LinearLayout(act);
        actionColumn.setOrientation(LinearLayout.VERTICAL);
        actionColumn.setGravity(Gravity.CENTER_HORIZONTAL);
        actionColumn.setBackgroundColor(Color.TRANSPARENT);

        FrameLayout avatarWrap = new FrameLayout(act);
        avatarView = new ImageView(act);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarView.setBackground(EducationVideoFeedActivity.createCircleDrawable(0xff334155));
        avatarWrap.addView(avatarView, new FrameLayout.LayoutParams(act.dpToPx(52), act.dpToPx(52)));
        avatarPlaceholder = act.createTextView(18, Color.WHITE, "T", true);
        avatarPlaceholder.setGravity(17);
        avatarPlaceholder.setBackground(EducationVideoFeedActivity.createCircleDrawable(0xff9b1c1c));
        avatarWrap.addView(avatarPlaceholder, new FrameLayout.LayoutParams(act.dpToPx(52), act.dpToPx(52)));
        actionColumn.addView(avatarWrap, new LinearLayout.LayoutParams(act.dpToPx(54), act.dpToPx(54)));

        followButton = new Button(act);
        followButton.setAllCaps(false);
        followButton.setTextSize(9);
        followButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        followButton.setTextColor(Color.WHITE);
        followButton.setText("+ Follow");
        followButton.setPadding(0, 0, 0, 0);
        followButton.setBackground(act.createRoundedBackground(0xffef4444, act.dpToPx(15), 0xffffff, 0));
        LinearLayout.LayoutParams followParams = new LinearLayout.LayoutParams(act.dpToPx(58), act.dpToPx(28));
        // The negative top margin pulls the follow button 5dp up so it overlaps the bottom of the
        // avatar.
        followParams.setMargins(0, -act.dpToPx(5), 0, act.dpToPx(8));
        actionColumn.addView(followButton, followParams);
        followButton.setOnClickListener(new HolderClickListener(this, 12));
        avatarWrap.setOnClickListener(new HolderClickListener(this, 0));
        educatorNameView.setOnClickListener(new HolderClickListener(this, 1));

        likeView = act.createTextView(11, Color.WHITE, "0", true);
        likeView.setGravity(Gravity.CENTER);
        likeView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        likeView.setMinHeight(act.dpToPx(58));
        likeView.setPadding(0, act.dpToPx(1), 0, act.dpToPx(1));
        likeView.setBackgroundColor(Color.TRANSPARENT);
        // Starts with the outline heart; updateCounts swaps in the filled red heart when liked is
        // true.
        likeView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_heart_outline_white, 0, 0);
        likeView.setCompoundDrawablePadding(act.dpToPx(1));
        LinearLayout.LayoutParams likeParams = new LinearLayout.LayoutParams(act.dpToPx(60), act.dpToPx(60));
        likeParams.setMargins(0, 0, 0, 0);
        likeView.setLayoutParams(likeParams);

        // Comment and donate are two-line cells whose second line updateCounts replaces with a
        // formatted count. The save cell's text is rewritten by updateActions.
        commentView = createActionView("💬", "0");

        shareView = act.createTextView(11, Color.WHITE, "0", true);
        shareView.setGravity(Gravity.CENTER);
        shareView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        shareView.setMinHeight(act.dpToPx(58));
        shareView.setPadding(0, act.dpToPx(1), 0, act.dpToPx(1));
        shareView.setBackgroundColor(Color.TRANSPARENT);
        shareView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_general_video_share_bold_white, 0, 0);
        shareView.setCompoundDrawablePadding(act.dpToPx(2));
        LinearLayout.LayoutParams shareParams = new LinearLayout.LayoutParams(act.dpToPx(60), act.dpToPx(60));
        shareParams.setMargins(0, 0, 0, 0);
        shareView.setLayoutParams(shareParams);

        donateView = createActionView("🎁", "Donate");
        saveView = createActionView("⇩", "Save");
        
        manageView = act.createTextView(10, Color.WHITE, "Manage", true);
        manageView.setGravity(Gravity.CENTER);
        manageView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        manageView.setMinHeight(act.dpToPx(58));
        manageView.setPadding(0, act.dpToPx(1), 0, act.dpToPx(1));
        manageView.setBackgroundColor(Color.TRANSPARENT);
        Drawable manageIcon = Metadata.getDrawable(act, R.drawable.ic_general_video_manage_white);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to 34dp here; the
        // null check skips sizing when no drawable comes back.
        if (manageIcon != null) manageIcon.setBounds(0, 0, act.dpToPx(34), act.dpToPx(34));
        manageView.setCompoundDrawables(null, manageIcon, null, null);
        manageView.setCompoundDrawablePadding(act.dpToPx(2));
        LinearLayout.LayoutParams manageParams = new LinearLayout.LayoutParams(act.dpToPx(60), act.dpToPx(60));
        manageParams.setMargins(0, 0, 0, 0);
        manageView.setLayoutParams(manageParams);
        // Shown by updateActions only for the user's own video while signed in.
        manageView.setVisibility(View.GONE);

        // Column order from top to bottom is like, donate, comment, share, save, manage, which
        // differs from the order the views were created.
        actionColumn.addView(likeView);
        actionColumn.addView(donateView);
        actionColumn.addView(commentView);
        actionColumn.addView(shareView);
        actionColumn.addView(saveView);
        actionColumn.addView(manageView);

        actionParams = new FrameLayout.LayoutParams(act.dpToPx(60), -2, Gravity.BOTTOM | Gravity.END);
        actionParams.rightMargin = 0;
        // The column's bottom sits 112dp above the loadingSizePx band, clearing the info block;
        // updateMargins recomputes this value.
        actionParams.bottomMargin = act.loadingSizePx + act.dpToPx(112);
        rootLayout.addView(actionColumn, actionParams);

        // Codes passed to HolderClickListener: 0 avatar, 1 educator name, 2 like, 3 comment, 4
        // share, 5 donate, 6 save, 7 manage, 8 title, 9 page background, 10 play button, 11 action
        // button, 12 follow.
        likeView.setOnClickListener(new HolderClickListener(this, 2));
        commentView.setOnClickListener(new HolderClickListener(this, 3));
        shareView.setOnClickListener(new HolderClickListener(this, 4));
        donateView.setOnClickListener(new HolderClickListener(this, 5));
        saveView.setOnClickListener(new HolderClickListener(this, 6));
        manageView.setOnClickListener(new HolderClickListener(this, 7));

        // A 1x1, size-1, empty text view; updateActions keeps it GONE.
        hiddenView = act.createTextView(1, 0, "", false);
        hiddenView.setVisibility(View.GONE);
        rootLayout.addView(hiddenView, new FrameLayout.LayoutParams(1, 1));

        // Полоса прогресса
        progressBar = new SeekBar(act);
        // Progress runs from 0 to 1000, and detachPlayer resets it to 0. attachPlayer,
        // updatePlayIcon and updateMargins all hide it, and updatePlayIcon shows the activity's
        // own seekBar instead.
        progressBar.setMax(1000);
        progressBar.setPadding(act.dpToPx(6), 0, act.dpToPx(6), 0);
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
        progressBar.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(0x55ffffff));
        progressBar.setVisibility(View.GONE);
        progressBar.setOnSeekBarChangeListener(new SeekBarPlaybackListener(this, 1));

        progressParams = new FrameLayout.LayoutParams(-1, act.dpToPx(16), Gravity.BOTTOM);
        // Sits 2dp above the loadingSizePx band, below the info block.
        progressParams.bottomMargin = act.loadingSizePx + act.dpToPx(2);
        rootLayout.addView(progressBar, progressParams);

        titleView.setOnClickListener(new HolderClickListener(this, 8));
        // Taps on empty page area reach this listener, while child views with their own listeners
        // consume their own taps.
        rootLayout.setOnClickListener(new HolderClickListener(this, 9));
    }

    /**
     * Renders top above bottom, with top at 28dp and bottom at 11dp; the newline at index
     * top.length() gets no span. Example: top "✓" and bottom "Saved" give "✓\nSaved" of length 7,
     * so 28dp covers 0–1 and 11dp covers 2–7. An emoji such as 💬 counts as two chars, and the
     * spans still line up because both use lengths. top must be non-null because its length is
     * read.
     */
    public static void setTwoLineText(TextView view, String top, String bottom) {
        String full = StringUtil.concat(top, "\n", bottom);
        SpannableString s = new SpannableString(full);
        s.setSpan(new AbsoluteSizeSpan(28, true), 0, top.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(11, true), top.length() + 1, full.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(s);
    }

    /**
     * Picks one state in priority order: downloaded, own video, free, purchased, then unpaid.
     * Because downloaded is tested first, purchased in practice depends only on the owned flag.
     * For example, a paid, non-own video with owned=true gets "Download & play", and with
     * owned=false gets the red pay button. Follow, donate and manage visibility are set
     * beforehand, independently of that chain. Does nothing while videoJson is null.
     */
    public final void updateActions() {
        if (videoJson == null) return;
        boolean downloaded = isDownloaded();
        boolean ownVideo = activity.isOwnedByUser(videoJson);
        boolean purchased = videoJson.optBoolean("owned", false) || downloaded;
        boolean free = EducationVideoFeedActivity.isFree(videoJson);

        hiddenView.setVisibility(View.GONE);

        followButton.setVisibility(ownVideo ? View.GONE : View.VISIBLE);
        // Donate appears only for free videos the user does not own.
        donateView.setVisibility(free && !ownVideo ? View.VISIBLE : View.GONE);
        boolean isManageableOwn = ownVideo && activity.isSignedIn();
        manageView.setVisibility(isManageableOwn ? View.VISIBLE : View.GONE);

        if (downloaded) {
            actionButton.setVisibility(View.GONE);
            setTwoLineText(saveView, "✓", "Saved");
        } else if (ownVideo) {
            actionButton.setVisibility(View.GONE);
            setTwoLineText(saveView, "\u21E9", "Save");
        } else if (free) {
            actionButton.setVisibility(View.GONE);
            setTwoLineText(saveView, "\u21E9", "Save");
        } else if (purchased) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText("Download & play");
            actionButton.setBackground(activity.createRoundedBackground(0xcc2563eb, activity.dpToPx(20), 0xffffff, 0));
            setTwoLineText(saveView, "⇩", "Save");
        } else {
            actionButton.setVisibility(View.VISIBLE);
            // price defaults to 0 when absent, so the label still renders.
            actionButton.setText("Pay TZS " + EducationVideoFeedActivity.formatThousands(videoJson.optLong("price", 0L)));
            actionButton.setBackground(activity.createRoundedBackground(0xccef4444, activity.dpToPx(20), 0xffffff, 0));
            setTwoLineText(saveView, "🔒", "Pay");
        }
    }

    /**
     * Pushes the four counts and the liked flag into the action column through the activity's
     * count formatter. Like and share use plain text because their icons are compound drawables,
     * while comment and donate rebuild their two-line text.
     */
    public final void updateCounts() {
        likeView.setText(EducationVideoFeedActivity.formatCount(activity, likeCount));
        likeView.setCompoundDrawablesWithIntrinsicBounds(0, liked ? R.drawable.ic_general_video_heart_filled_red : R.drawable.ic_heart_outline_white, 0, 0);
        String commentStr = EducationVideoFeedActivity.formatCount(activity, commentCount);
        setTwoLineText(commentView, "💬", commentStr);
        String shareStr = EducationVideoFeedActivity.formatCount(activity, shareCount);
        shareView.setText(shareStr);
        String donateStr = EducationVideoFeedActivity.formatCount(activity, donateCount);
        setTwoLineText(donateView, "🎁", donateStr);
    }

    /**
     * Derives both the label and the colour from following; loadDetails sets that field before
     * calling this.
     */
    public final void updateFollowButton() {
        String label = following ? "Following" : "+ Follow";
        followButton.setText(label);
        int followBg = following ? 0xaa475569 : 0xffef4444;
        followButton.setBackground(activity.createRoundedBackground(followBg, activity.dpToPx(15), 0xffffff, 0));
    }

    /**
     * A video already saved switches the activity to the SAVED feed, focused on this page, instead
     * of saving it again.
     */
    public final void onSaveClicked() {
        if (videoJson == null) return;
        if (isDownloaded()) {
            String id = getPageId();
            activity.resetPlayer();
            // Order matters here: the player is reset before the mode changes, focusApplied is
            // cleared together with the new focusPageId so the focus is not treated as already
            // applied, and the list loads before the tabs and filter are refreshed.
            activity.feedMode = "SAVED";
            activity.focusPageId = EducationVideoFeedActivity.trimOrEmpty(id);
            activity.focusApplied = false;
            activity.loadSavedVideos();
            activity.updateTabStyles();
            activity.applyFilter();
            return;
        }
        // Every remaining path needs sign-in, and a false result from requireSignIn stops here.
        if (!activity.requireSignIn("SAVE", videoJson, null)) return;
        if (activity.isOwnedByUser(videoJson)) {
            EducationVideoFeedActivity.saveVideoOffline(activity, videoJson);
        } else if (EducationVideoFeedActivity.isFree(videoJson)) {
            EducationVideoFeedActivity.saveVideoOffline(activity, videoJson);
        } else if (videoJson.optBoolean("owned", false)) {
            EducationVideoFeedActivity.openOfflineVideo(activity, videoJson, videoJson.optString("entitlementId"));
        } else {
            EducationVideoFeedActivity.purchaseVideo(activity, videoJson);
        }
    }

    /**
     * For local or matching stream playback on the current holder, this pauses when
     * playing and plays otherwise. Any other holder hands off to ensureCurrentPlayer or
     * playStream.
     */
    public final void onPrimaryClicked() {
        if (videoJson == null) return;
        if (isDownloaded()) {
            if (activity.currentHolder != this) activity.ensureCurrentPlayer();
            else if (activity.player != null) {
                if (activity.player.isInPlayingState()) activity.player.pause();
                else activity.player.play();
            }
            return;
        }
        // Streamed case: play/pause toggles only when this holder is current, its page is the
        // pending page and a player exists. Otherwise playback starts for this page.
        if (activity.hasAccess(videoJson)) {
            if (activity.currentHolder == this && getPageId().equals(activity.pendingPageId) && activity.player != null) {
                if (activity.player.isInPlayingState()) activity.player.pause();
                else activity.player.play();
            } else {
                EducationVideoFeedActivity.playVideo(activity, this, videoJson);
            }
        } else if (videoJson.optBoolean("owned", false)) {
            // Without access but with the owned flag, a PURCHASE sign-in gates opening the offline
            // copy; otherwise the purchase flow starts.
            if (activity.requireSignIn("PURCHASE", videoJson, null)) {
                EducationVideoFeedActivity.openOfflineVideo(activity, videoJson, videoJson.optString("entitlementId"));
            }
        } else {
            EducationVideoFeedActivity.purchaseVideo(activity, videoJson);
        }
    }

    /**
     * Shared factory for the two-line icon and label cells in the 60dp action column. It needs
     * activity to be assigned already, which the constructor does before its first call here.
     */
    public final TextView createActionView(String iconLabel, String defaultText) {
        TextView tv = activity.createTextView(12, Color.WHITE, "", true);
        setTwoLineText(tv, iconLabel, defaultText);
        tv.setGravity(Gravity.CENTER);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setMinHeight(activity.dpToPx(58));
        tv.setPadding(0, activity.dpToPx(1), 0, activity.dpToPx(1));
        tv.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(activity.dpToPx(60), activity.dpToPx(60));
        p.setMargins(0, 0, 0, 0);
        tv.setLayoutParams(p);
        return tv;
    }

    /**
     * Debounces resetRunnable: each call cancels any queued run and restarts the 2400ms delay, so
     * calls at 0ms and 1000ms make it run once, at 3400ms.
     */
    public final void scheduleHide() {
        Handler handler = activity.mainHandler;
        handler.removeCallbacks(resetRunnable);
        handler.postDelayed(resetRunnable, 2400L);
    }

    /**
     * Acts only for the current holder with a player and an active page. The play button stays
     * hidden while this holder's spinner is visible.
     */
    public final void updatePlayIcon() {
        if (activity.currentHolder == this && activity.player != null && isActive()) {
            playButton.setText(activity.player.isInPlayingState() ? "Ⅱ" : "▶");
            progressBar.setVisibility(View.GONE);
            if (activity.seekBar != null) activity.seekBar.setVisibility(View.VISIBLE);
            playButton.setVisibility(loadingView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returns the page to its idle state and re-evaluates the buttons; loadDetails uses this when
     * the video is neither downloaded nor accessible.
     */
    public final void refresh() {
        detachPlayer();
        updateActions();
        if (activity.currentHolder == this) activity.hideLoading();
    }

    /**
     * Takes one of two paths. While this is the current holder and the activity's loading flag is
     * set, any queued hide is cancelled, this spinner is hidden and the activity's loading view is
     * shown instead. Otherwise, if this spinner is hidden and no hide is pending,
     * controlsHideRunnable is queued once: after 2500ms when the activity has already queued this
     * page's cache key, else after 900ms.
     */
    public final void updateControlsVisibility() {
        playButton.setVisibility(View.GONE);

        Handler handler = activity.mainHandler;
        EducationVideoHolder curHolder = activity.currentHolder;
        boolean curLoadVisible = activity.loadingVisible;
        boolean isSelf = curHolder == this && curLoadVisible;

        if (isSelf) {
            handler.removeCallbacks(controlsHideRunnable);
            hidePending = false;
            loadingView.setVisibility(View.GONE);
            if (activity.loadingView != null) {
                activity.loadingView.setVisibility(View.VISIBLE);
            }
        } else if (loadingView.getVisibility() != View.VISIBLE && !hidePending) {
            hidePending = true;
            boolean queued = activity.queuedCacheKeys.contains(EducationVideoFeedActivity.buildCacheKey(getPageId()));
            handler.postDelayed(controlsHideRunnable, queued ? 2500L : 900L);
        }
    }

    /**
     * Needs videoJson; it sends up to three cloud requests and then chooses a playback path.
     * Educator data is reused when the owner id is cached in the activity's pageViewCounts map
     * (which here yields the avatar URL) and pageLikeStates (which drives the badge). Otherwise
     * the creator channel is requested with the owner id, plus the session token when it is
     * non-blank.
     */
    public final void loadDetails() {
        CommunityCallback communityLoader;
        if (videoJson != null) {
            HashMap ids = activity.pageViewCounts;
            String ownerId = videoJson.optString("ownerUserId");
            if (!ownerId.isEmpty() && ids.containsKey(ownerId)) {
                loadAvatar((String) ids.get(ownerId));
                boolean likedOwner = Boolean.TRUE.equals(activity.pageLikeStates.get(ownerId));
                EducationVideoFeedActivity.setVerifiedBadge(activity, educatorNameView, likedOwner);
            } else if (!ownerId.isEmpty()) {
                String token = activity.getSessionToken();
                VideoFeedItemView cb = new VideoFeedItemView(activity, ownerId, this);
                JSONObject p = new JSONObject();
                boolean prepared = true;
                try { p.put("ownerUserId", ownerId); if (token != null && !token.trim().isEmpty()) p.put("sessionToken", token); }
                catch (Exception e) { cb.onError("Could not load educator channel."); prepared = false; }
                // A failed put has already been reported through the callback's onError, so the
                // request is skipped.
                if (prepared) CloudRequests.callFunction("educationGetCreatorChannel", p, cb);
            }
            if (videoJson != null) {
                String creatorId = videoJson.optString("ownerUserId");
                if (!TextUtils.isEmpty(creatorId)) {
                    // Follow state comes from the activity's cached set once followingLoaded is
                    // true. Otherwise a relationship request goes out only with a non-empty wallet
                    // session token and a non-null authorized payload.
                    if (activity.followingLoaded) {
                        following = activity.followedCreatorIds.contains(creatorId);
                        updateFollowButton();
                    } else {
                        String sessionToken = activity.session.getString("walletSessionToken");
                        if (!TextUtils.isEmpty(sessionToken)) {
                            VideoFeedItemView relationshipCallback = new VideoFeedItemView(activity, this, creatorId);
                            JSONObject body = CloudRequests.buildAuthorizedPayload(sessionToken, relationshipCallback);
                            if (body != null) {
                                boolean prepared = true;
                                try { body.put("creatorUserId", creatorId); }
                                catch (Exception ignored) { prepared = false; }
                                if (prepared) CloudRequests.callFunction("educationGetCreatorRelationship", body, relationshipCallback);
                            }
                        }
                    }
                }
            }
            if (videoJson != null && !getPageId().isEmpty()) {
                String token = activity.getSessionToken();
                String pageId = getPageId();
                communityLoader = new CommunityCallback(activity, this, 0);
                JSONObject p = CloudRequests.buildPayload(token);
                boolean prepared = true;
                try { p.put("pageId", pageId); } catch (Exception e) { prepared = false; }
                // Fetches community data for this page with timeouts of 6000 and 20000; if the put
                // fails, nothing is sent.
                if (prepared) CloudRequests.callFunctionWithTimeouts("educationVideoGetCommunity", p, communityLoader, 6000, 20000);
            }
            JSONObject pj = videoJson;
            // A local copy wins first, then streaming when the activity grants access; otherwise
            // refresh lets updateActions show the owned or pay state.
            if (isDownloaded()) activity.bindLocalPlayback(this, pj);
            else if (activity.hasAccess(pj)) EducationVideoFeedActivity.playVideo(activity, this, videoJson);
            else refresh();
        }
    }

    /**
     * Recomputes all three bottom margins from the current loadingSizePx with the constructor's
     * offsets. It then reassigns the mutated params so the views lay out again.
     */
    public final void updateMargins() {
        infoParams.bottomMargin = activity.loadingSizePx + activity.dpToPx(6);
        actionParams.bottomMargin = activity.loadingSizePx + activity.dpToPx(112);
        progressParams.bottomMargin = activity.loadingSizePx + activity.dpToPx(2);

        progressBar.setVisibility(View.GONE);
        infoLayout.setLayoutParams(infoParams);
        actionColumn.setLayoutParams(actionParams);
        progressBar.setLayoutParams(progressParams);
    }

    /**
     * A null or empty URL shows the letter placeholder and clears the image. Otherwise Glide loads
     * a circle-cropped image into avatarView and the placeholder is hidden.
     */
    public final void loadAvatar(String photoUrl) {
        if (TextUtils.isEmpty(photoUrl)) {
            avatarPlaceholder.setVisibility(View.VISIBLE);
            avatarView.setImageDrawable(null);
        } else {
            avatarPlaceholder.setVisibility(View.GONE);
            ((ImageRequestBuilder) com.bumptech.glide.Glide.with(avatarView).load(photoUrl).circleCrop()).into(avatarView);
        }
    }

    /**
     * Binds the shared player to this page's surface. The thumbnail's running animation is
     * cancelled first so it cannot leave a partial alpha, then the thumbnail is made fully visible
     * over the player. Ends by re-running updateControlsVisibility to set the spinner state.
     */
    public final void attachPlayer(MediaPlayerWrapper player) {
        playerView.setPlayer(player);
        playerView.setVisibility(View.VISIBLE);
        thumbnailView.animate().cancel();
        thumbnailView.setAlpha(1f);
        thumbnailView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        updateControlsVisibility();
    }

    /**
     * True when a downloaded file is found for the page id, or when localPath is non-empty and
     * names an existing file.
     */
    public final boolean isDownloaded() {
        if (videoJson == null) return false;
        String pageId = getPageId();
        return Preconditions3.findDownloadedFile(activity, pageId) != null || (!videoJson.optString("localPath").isEmpty() && new File(videoJson.optString("localPath")).exists());
    }

    /**
     * Undoes attachPlayer and clears timers: the queued resetRunnable is removed, the player is
     * detached only if one is set, and hideSpinner cancels the controls timer.
     */
    public final void detachPlayer() {
        activity.mainHandler.removeCallbacks(resetRunnable);
        if (playerView.getPlayer() != null) playerView.setPlayer(null);
        playerView.setVisibility(View.GONE);
        thumbnailView.animate().cancel();
        thumbnailView.setAlpha(1f);
        thumbnailView.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        hideSpinner();
    }

    /**
     * hidePending must be cleared together with the removed callback, or updateControlsVisibility
     * would never queue the runnable again.
     */
    public final void hideSpinner() {
        activity.mainHandler.removeCallbacks(controlsHideRunnable);
        hidePending = false;
        loadingView.setVisibility(View.GONE);
    }

    /**
     * && binds tighter than ||, so a downloaded page is always active; otherwise the page id must
     * match pendingPageId. With no video, both parts are false.
     */
    public final boolean isActive() {
        return isDownloaded() || videoJson != null && getPageId().equals(activity.pendingPageId);
    }

    /**
     * Returns an empty string when no video is bound or the key is missing, so callers can use
     * equals and isEmpty without null checks.
     */
    public final String getPageId() {
        return videoJson == null ? "" : videoJson.optString("pageId");
    }
}
