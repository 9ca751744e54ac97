/*
 * A RecyclerView view holder that builds a full-screen live-video page in code. Its layers are a
 * player, a poster image, a gradient info panel, an ended banner, an open-page button and a
 * right-hand column of action buttons. Every click handler is a ClickListener2 over this holder,
 * told apart by an integer code. Server work goes through ApiClient.invokeFunction, with a JSON
 * payload keyed by session.id, and replies go to LiveEventHandler or PresenceCallback. leaveLive
 * tears down the live state. That means dropping pending handler work, sending a LEAVE presence,
 * stopping the player and resetting the banner animation.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.R;
import tellalin.malipo.activities.LiveVideosActivity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public final class LiveFeedOverlay extends RecyclerView.ViewHolder {

    public final LiveVideosActivity activity;
    public final FrameLayout container;
    public final LivePlayerView videoView;
    public final LinearLayout actionColumn;
    public final Button payButton;
    public final Button writeButton;
    public final Button chatButton;
    public final ImageView posterImage;
    public final LinearLayout infoPanel;
    public final TextView titleView;
    public final TextView statusBadge;
    public final TextView bannerText;
    public final TextView viewerCount;
    public final TextView nameView;
    public final TextView subtitleView;
    public final TextView statsView;
    public final TextView descriptionView;
    public final ImageView avatarImage;
    public final TextView endedBanner;
    public final Button openPageButton;

    /**
     * leaveLive calls removeCallbacksAndMessages(null) on this handler, which drops every pending
     * runnable and message posted to it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Two PresenceRunnable instances over this holder, distinguished only by the integer 0 or 1
     * they are built with.
     */
    public final PresenceRunnable pollTaskA = new PresenceRunnable(this, 0);
    public final PresenceRunnable pollTaskB = new PresenceRunnable(this, 1);
    public final LiveRefreshTask retryTask = new LiveRefreshTask(this, 15);
    public final FrameLayout.LayoutParams infoLayoutParams;
    public final FrameLayout.LayoutParams actionColumnParams;
    /**
     * The current item. openLiveFeed and sendPresence return early when it is null.
     * fetchLivePulse, fetchLiveComments and showPaymentDialog read it without a check, so it must
     * be set before they run.
     */
    public VideoItem session;

    /**
     * leaveLive does its teardown only while this is true and clears it first, so repeated calls
     * send a single LEAVE.
     */
    public boolean active = false;
    /**
     * fetchLiveComments sends a request only while this is true and the chat button is enabled.
     */
    public boolean commentsReady = false;
    public boolean isBusy = false;
    public boolean isPaused = false;
    public VideoPlayer liveStateListener;
    /**
     * A random UUID per holder instance, so every presence call from one holder carries the same
     * viewer id and a new holder gets a fresh one.
     */
    public final String viewerId = UUID.randomUUID().toString();
    public int tickerSpeedSeconds = 8;
    public String layoutDirection = "LTR";
    public String statusText = "";
    public ObjectAnimator translationAnimator;

    /**
     * Children are added to the container in drawing order, so each later view sits on top of
     * earlier ones. The order is video, then poster, info panel, ended banner, open-page button
     * and finally the action column.
     */
    public LiveFeedOverlay(LiveVideosActivity activity, FrameLayout container) {
        super(container);
        this.activity = activity;
        this.container = container;
        videoView = new LivePlayerView(activity);
        videoView.setUseController(false);
        videoView.setShowBuffering(1);
        container.addView(videoView, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        posterImage = new ImageView(activity);
        posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(posterImage, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        infoPanel = new LinearLayout(activity);
        infoPanel.setOrientation(LinearLayout.VERTICAL);
        int l = LiveVideosActivity.defaultIndex;
        infoPanel.setPadding(activity.dpToPx(14), activity.dpToPx(4), activity.dpToPx(70), activity.dpToPx(6));
        // Darkest at the bottom, fading through a lighter alpha to a fully transparent top edge,
        // so the text stays readable over the video.
        infoPanel.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{ 0xF0020617, 0xA0020617, 0x00020617 }));
        infoLayoutParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        infoLayoutParams.gravity = Gravity.BOTTOM;
        // The action column uses the same bottom margin, so the panel and the column both sit
        // above a band of the activity's headerHeightPx height.
        infoLayoutParams.bottomMargin = activity.headerHeightPx;
        container.addView(infoPanel, infoLayoutParams);
        titleView = activity.createTextView(12, Color.WHITE, "", true);
        statusBadge = activity.createTextView(10, -2067, "", true);
        bannerText = activity.createTextView(11, Color.WHITE, "", true);
        bannerText.setSingleLine(true);
        bannerText.setBackground(activity.createCornerDrawable(0xCCB91C1C, 10, 0x44FFFFFF, 0));
        bannerText.setPadding(activity.dpToPx(10), activity.dpToPx(7), activity.dpToPx(10), activity.dpToPx(7));
        // Starts hidden. It is a single line, and resetTranslation moves it back to an x offset of
        // 0.
        bannerText.setVisibility(GONE);
        avatarImage = new ImageView(activity);
        avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarImage.setBackground(activity.createStrokedDrawable(0xFF334155, 0x55FFFFFF, 1));
        FrameLayout avatarFrame = new FrameLayout(activity);
        // A 42dp avatar is centred in a frame that the action column gives 46 by 49dp, which
        // leaves room for the badge at the bottom.
        avatarFrame.addView(avatarImage, new FrameLayout.LayoutParams(activity.dpToPx(42), activity.dpToPx(42), Gravity.CENTER));
        TextView followBadge = activity.createTextView(12, Color.WHITE, "+", true);
        followBadge.setGravity(Gravity.CENTER);
        followBadge.setBackground(activity.createStrokedDrawable(0xFFFF2D55, 0xFFFFFF, 0));
        FrameLayout.LayoutParams followBadgeParams = new FrameLayout.LayoutParams(activity.dpToPx(17), activity.dpToPx(17), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The negative margin pushes the badge 2dp past the frame's bottom edge so it overlaps the
        // avatar's rim.
        followBadgeParams.bottomMargin = -activity.dpToPx(2);
        avatarFrame.addView(followBadge, followBadgeParams);
        viewerCount = activity.createTextView(15, 0xFF67E8F9, "", true);
        viewerCount.setPadding(0, activity.dpToPx(2), 0, 0);
        nameView = activity.createTextView(14, Color.WHITE, "", true);
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        subtitleView = activity.createTextView(10, -2364674, "", false);
        subtitleView.setSingleLine(true);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        // One listener instance is shared, so tapping the name or the subtitle triggers the same
        // code-9 action.
        ClickListener2 refreshListener = new ClickListener2(this, 9);
        nameView.setOnClickListener(refreshListener);
        subtitleView.setOnClickListener(refreshListener);
        statsView = activity.createTextView(9, -1906448, "", false);
        descriptionView = activity.createTextView(10, Color.WHITE, "", false);
        descriptionView.setMaxLines(3);
        // Limited to three lines and hidden until some other code makes it visible.
        descriptionView.setVisibility(GONE);
        descriptionView.setBackground(activity.createCornerDrawable(0x66000000, 12, 0x22000000, 0));
        descriptionView.setPadding(activity.dpToPx(10), activity.dpToPx(8), activity.dpToPx(10), activity.dpToPx(8));
        infoPanel.addView(titleView);
        infoPanel.addView(statusBadge);
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        bannerParams.setMargins(0, activity.dpToPx(4), 0, activity.dpToPx(6));
        infoPanel.addView(bannerText, bannerParams);
        infoPanel.addView(viewerCount);
        infoPanel.addView(nameView);
        infoPanel.addView(subtitleView);
        infoPanel.addView(statsView);
        infoPanel.addView(descriptionView);
        endedBanner = activity.createTextView(12, Color.WHITE, "", true);
        endedBanner.setGravity(Gravity.CENTER);
        endedBanner.setPadding(activity.dpToPx(14), activity.dpToPx(10), activity.dpToPx(14), activity.dpToPx(10));
        endedBanner.setBackground(activity.createCornerDrawable(0xAA000000, 18, 0x22FFFFFF, 1));
        FrameLayout.LayoutParams endedParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        endedParams.gravity = Gravity.CENTER;
        container.addView(endedBanner, endedParams);
        openPageButton = new Button(activity);
        openPageButton.setTextColor(Color.WHITE);
        openPageButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        openPageButton.setTextSize(10.0f);
        openPageButton.setBackground(activity.createCornerDrawable(0xCC0F172A, 18, 0x44FFFFFF, 1));
        FrameLayout.LayoutParams pageButtonParams = new FrameLayout.LayoutParams(activity.dpToPx(150), activity.dpToPx(40));
        pageButtonParams.gravity = 8388691;
        pageButtonParams.leftMargin = activity.dpToPx(14);
        // A fixed 310dp bottom margin keeps this button well above the info panel. It stays hidden
        // until showEndedState decides its visibility.
        pageButtonParams.bottomMargin = activity.dpToPx(310);
        container.addView(openPageButton, pageButtonParams);
        openPageButton.setVisibility(GONE);
        actionColumn = new LinearLayout(activity);
        actionColumn.setOrientation(LinearLayout.VERTICAL);
        actionColumn.setGravity(Gravity.CENTER);
        actionColumn.addView(avatarFrame, new LinearLayout.LayoutParams(activity.dpToPx(46), activity.dpToPx(49)));
        // createActionButton caps the text size at 14. PAY keeps its size of 12, the 18-size
        // glyphs and the chat glyph's 15 all become 14.
        payButton = createActionButton(12, "PAY");
        Button followButton = createActionButton(18, "↗");
        Button likeButton = createActionButton(18, "⇩");
        Button giftButton = createActionButton(18, "🎁");
        writeButton = createActionButton(18, "✍");
        chatButton = createActionButton(15, "💬");
        ImageButton marketplaceButton = createIconButton(R.drawable.baseline_shopping_cart, "Marketplace");
        ImageButton walletButton = createIconButton(R.drawable.ic_wallet_white, "Wallet");
        // The order of these addView calls is the top-to-bottom order of the column.
        actionColumn.addView(payButton);
        actionColumn.addView(followButton);
        actionColumn.addView(likeButton);
        actionColumn.addView(giftButton);
        actionColumn.addView(writeButton);
        actionColumn.addView(chatButton);
        actionColumn.addView(marketplaceButton);
        actionColumn.addView(walletButton);
        // The column is 58dp wide around 42dp buttons, with a 4dp gap from the right edge.
        actionColumnParams = new FrameLayout.LayoutParams(activity.dpToPx(58), WRAP_CONTENT);
        actionColumnParams.gravity = 8388693;
        actionColumnParams.bottomMargin = activity.headerHeightPx;
        actionColumnParams.rightMargin = activity.dpToPx(4);
        container.addView(actionColumn, actionColumnParams);
        // Each button gets its own ClickListener2 code. Codes 0 to 12 appear in this file, and
        // code 4 is set on openPageButton in showEndedState.
        payButton.setOnClickListener(new ClickListener2(this, 10));
        // PAY is the only button with a long-click handler as well as a click handler.
        payButton.setOnLongClickListener(new LongClickListener(this));
        followButton.setOnClickListener(new ClickListener2(this, 11));
        likeButton.setOnClickListener(new ClickListener2(this, 12));
        giftButton.setOnClickListener(new ClickListener2(this, 0));
        writeButton.setOnClickListener(new ClickListener2(this, 1));
        chatButton.setOnClickListener(new ClickListener2(this, 2));
        marketplaceButton.setOnClickListener(new ClickListener2(this, 3));
        walletButton.setOnClickListener(new ClickListener2(this, 5));
        viewerCount.setOnClickListener(new ClickListener2(this, 6));
        avatarImage.setOnClickListener(new ClickListener2(this, 7));
        followBadge.setOnClickListener(new ClickListener2(this, 8));
    }

    /**
     * Static so a handler can call it with any holder. It posts the current page id to
     * publicGetLivePulse, and LiveEventHandler with code 4 receives the reply.
     */
    public static void fetchLivePulse(LiveFeedOverlay overlay) {
        String pageId = overlay.session.id;
        ResponseCallback callback = new LiveEventHandler(overlay, 4);
        ExecutorService executor = ApiClient.DEFAULT_EXECUTOR;
        JSONObject data = new JSONObject();
        try {
            data.put("pageId", pageId);
        } catch (JSONException e) {
        }
        ApiClient.invokeFunction("publicGetLivePulse", data, callback);
    }

    /**
     * Does nothing unless comments are ready and the chat button is enabled. When it runs, it
     * posts the page id to publicListLiveComments and LiveEventHandler code 5 handles the reply.
     */
    public static void fetchLiveComments(LiveFeedOverlay overlay) {
        if (overlay.commentsReady && overlay.chatButton.isEnabled()) {
            String pageId = overlay.session.id;
            ResponseCallback callback = new LiveEventHandler(overlay, 5);
            ExecutorService executor = ApiClient.DEFAULT_EXECUTOR;
            JSONObject data = new JSONObject();
            try {
                data.put("pageId", pageId);
            } catch (JSONException e) {
            }
            ApiClient.invokeFunction("publicListLiveComments", data, callback);
        }
    }

    /**
     * The animator is cancelled before the offset is cleared, so a running animation cannot move
     * the banner again after the reset.
     */
    public final void resetTranslation() {
        if (translationAnimator != null) {
            translationAnimator.cancel();
            translationAnimator = null;
        }
        bannerText.setTranslationX(0);
    }

    /**
     * Order matters here. The LEAVE presence is sent while session is still set, because
     * sendPresence returns early without it. Pending handler work is dropped first so no queued
     * runnable runs after leaving.
     */
    public final void leaveLive() {
        if (!active) return;
        active = false;
        if (activity.liveCountText != null) activity.liveCountText.setVisibility(GONE);
        mainHandler.removeCallbacksAndMessages(null);
        sendPresence("LEAVE");
        if (liveStateListener != null) liveStateListener.stop();
        resetTranslation();
    }

    /**
     * Opens the live session unless the item has ended. For example, status "ENDED" with
     * replayReady true shows "LIVE ENDED • Replay available" and makes no network call.
     */
    public final void openLiveFeed() {
        if (session == null) return;
        if (session.status.equals("ENDED")) {
            String text = session.replayReady ? "LIVE ENDED • Replay available" : "LIVE ENDED";
            endedBanner.setText(text);
            endedBanner.setVisibility(VISIBLE);
            return;
        }
        String token = LiveVideosActivity.getSessionToken(activity);
        String pageId = session.id;
        ResponseCallback callback = new LiveEventHandler(this, 2);
        ExecutorService executor = ApiClient.DEFAULT_EXECUTOR;
        JSONObject data = new JSONObject();
        try {
            data.put("pageId", pageId);
            // The session token is added only when it is not blank after trimming, so an empty or
            // whitespace token gives a payload with just pageId.
            if (!token.trim().isEmpty()) data.put("sessionToken", token);
        } catch (JSONException e) {
            // A payload that cannot be built is reported through the same callback's onError, so
            // the caller sees one error path.
            callback.onError("Could not prepare LIVE player.");
            return;
        }
        ApiClient.invokeFunction("publicOpenLiveFeedSession", data, callback);
    }

    /**
     * Posts the page id, this holder's viewer id and the given action (for example "LEAVE" from
     * leaveLive) to publicLivePresence. It is a no-op when session is null, and it returns
     * silently if the payload cannot be built.
     */
    public final void sendPresence(String action) {
        if (session != null) {
            String pageId = session.id;
            String viewerId = this.viewerId;
            PresenceCallback callback = new PresenceCallback(6);
            ExecutorService executor = ApiClient.DEFAULT_EXECUTOR;
            JSONObject data = new JSONObject();
            try {
                data.put("pageId", pageId);
                data.put("viewerId", viewerId);
                data.put("action", action);
            } catch (JSONException e) {
                return;
            }
            ApiClient.invokeFunction("publicLivePresence", data, callback);
        }
    }

    /**
     * Shows an in-place payment dialog. The payment id is selectable text and the PIN goes in a
     * numeric field. The title uses session.price, so session must be non-null.
     */
    public final void showPaymentDialog(String paymentId) {
        LiveVideosActivity ctx = activity;
        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);
        int l = LiveVideosActivity.defaultIndex;
        layout.setPadding(ctx.dpToPx(18), ctx.dpToPx(8), ctx.dpToPx(18), 0);
        TextView idView = ctx.createTextView(13, 0xFF1D4ED8, "Payment ID: " + paymentId, true);
        idView.setTextIsSelectable(true);
        idView.setPadding(0, 0, 0, ctx.dpToPx(8));
        layout.addView(idView);
        EditText pinInput = new EditText(ctx);
        pinInput.setHint("Wallet PIN");
        pinInput.setSingleLine(true);
        // Digits only, with the entered characters masked.
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        layout.addView(pinInput, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        DialogBuilder builder = new DialogBuilder(ctx)
                .setTitle("Pay TZS " + session.price);
        // The message is written directly into the builder's params rather than through a setter.
        builder.params.message = "Confirm instant wallet payment and continue watching without leaving this screen.";
        DialogBuilder dialogBuilder = builder.setView(layout);
        // The neutral button's ClickListener is given this holder and the payment id along with
        // code 11.
        dialogBuilder.setNeutralButton("COPY ID", new ClickListener(11, this, paymentId));
        dialogBuilder.setNegativeButton("CANCEL", null);
        // The positive button's action is attached once the dialog is shown
        dialogBuilder.setPositiveButton("PAY NOW", null);
        AppDialog dialog = dialogBuilder.create();
        // The show listener is handed the dialog, the PIN field, this holder and the payment id.
        dialog.setOnShowListener(new DialogShowListener2(dialog, this, pinInput, paymentId));
        dialog.show();
    }

    /**
     * Builds a 42dp square text button with a 1dp vertical margin. Zero minimum sizes and padding
     * let a single glyph fill the box. The requested size is clamped, so 18 becomes 14.
     */
    public final Button createActionButton(int size, String text) {
        LiveVideosActivity ctx = activity;
        Button button = new Button(ctx);
        button.setText(text);
        button.setTextSize(Math.min(size, 14));
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        button.setMinWidth(0);
        button.setMinHeight(0);
        button.setPadding(0, 0, 0, 0);
        int l = LiveVideosActivity.defaultIndex;
        button.setBackground(ctx.createStrokedDrawable(0xCC0F172A, 0x44FFFFFF, 1));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ctx.dpToPx(42), ctx.dpToPx(42));
        params.setMargins(0, ctx.dpToPx(1), 0, ctx.dpToPx(1));
        button.setLayoutParams(params);
        return button;
    }

    /**
     * Uses the same 42dp box, margin and stroked background as createActionButton. The icon is
     * tinted white inside 8dp padding, and the description is set as the content description.
     */
    public final ImageButton createIconButton(int icon, String description) {
        LiveVideosActivity ctx = activity;
        ImageButton button = new ImageButton(ctx);
        button.setImageResource(icon);
        button.setColorFilter(Color.WHITE);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int l = LiveVideosActivity.defaultIndex;
        button.setPadding(ctx.dpToPx(8), ctx.dpToPx(8), ctx.dpToPx(8), ctx.dpToPx(8));
        button.setBackground(ctx.createStrokedDrawable(0xCC0F172A, 0x44FFFFFF, 1));
        button.setContentDescription(description);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ctx.dpToPx(42), ctx.dpToPx(42));
        params.setMargins(0, ctx.dpToPx(1), 0, ctx.dpToPx(1));
        button.setLayoutParams(params);
        return button;
    }

    /**
     * Stops the player and shows the given ended text. A true flag reveals the pay button.
     */
    public final void showEndedState(String text, boolean visible) {
        if (liveStateListener != null) liveStateListener.stop();
        endedBanner.setText(text);
        endedBanner.setVisibility(VISIBLE);
        // Only ever reveals the pay button; an already visible one stays as it is
        payButton.setVisibility(visible ? VISIBLE : payButton.getVisibility());
        openPageButton.setText("OPEN PAGE");
        // The null check comes first, so pageUrl is read only when a session exists. The button
        // shows only for a non-empty pageUrl.
        openPageButton.setVisibility(session == null || session.pageUrl.isEmpty() ? GONE : VISIBLE);
        // The code-4 listener is attached each time this runs, replacing any earlier one.
        openPageButton.setOnClickListener(new ClickListener2(this, 4));
    }
}
