/*
 * Drives a RecyclerView in one of four fixed modes chosen by the constructor: a For You feed with
 * ad slots, a full-screen live video pager with ad slots, a list of voucher offers with plus and
 * minus controls, and a voucher purchase history. What host and extra hold depends on the mode, so
 * each overridden method first switches on the mode and casts them to match. In the two feeds, row
 * count, row type and binding all map positions through the same AdManager helpers.
 * onCreateViewHolder builds For You cards in code and live pages as empty frames. The live mode
 * also manages playback: playVisibleVideo starts the snapped page, while recycle, detach and
 * releaseAllPlayers tear pages down.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import tellalin.malipo.R;
import tellalin.malipo.activities.ForYouActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.SecureVoucherShopActivity;

public final class MultiTypeAdapter2 extends ListAdapterBase {

    /**
     * Modes 0 and 1 hold the owning activity here. Mode 2 holds the US integer NumberFormat for
     * prices, and mode 3 holds the SimpleDateFormat for purchase times.
     */
    public final Object host;
    /**
     * Backing data, matching the casts in onBindViewHolder: JSONObject in mode 0, VideoItem in
     * mode 1, VoucherOffer in mode 2 and VoucherHistoryItem in mode 3. Modes 2 and 3 keep the
     * caller's list object itself rather than a copy.
     */
    public final List items;
    /**
     * Modes 0 and 1 hold a list that collects every ad view onCreateViewHolder creates. Mode 2
     * holds the shop activity, and mode 3 holds the US integer NumberFormat for amounts.
     */
    public final Object extra;
    /**
     * Mode selector, fixed at construction: 0 is For You, 1 is live, 2 is voucher offers and 3 is
     * history. Any value other than 0, 1 or 2 falls into the history branches.
     */
    public final int viewType;

    // For You feed; extra collects the ad views
    public MultiTypeAdapter2(ForYouActivity activity) {
        this.viewType = 0;
        this.host = activity;
        this.items = new ArrayList<JSONObject>();
        this.extra = new ArrayList<View>();
    }

    // Live videos feed; extra collects the ad views
    public MultiTypeAdapter2(LiveVideosActivity activity) {
        this.viewType = 1;
        this.host = activity;
        this.items = new ArrayList<VideoItem>();
        this.extra = new ArrayList<View>();
    }

    // Voucher purchase history
    public MultiTypeAdapter2(ArrayList voucherItems) {
        this.viewType = 3;
        // Month names and the AM/PM marker follow the device locale.
        this.host = new SimpleDateFormat("dd MMM yyyy • hh:mm:ss a", Locale.getDefault());
        // The US integer format groups thousands with commas and drops fractions, so 12500 prints
        // as 12,500.
        this.extra = NumberFormat.getIntegerInstance(Locale.US);
        this.items = voucherItems;
    }

    // Secure voucher shop offers
    public MultiTypeAdapter2(ArrayList items, SecureVoucherShopActivity activity) {
        this.viewType = 2;
        this.items = items;
        this.host = NumberFormat.getIntegerInstance(Locale.US);
        this.extra = activity;
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
            case 1:
                // Rows come from AdManager.getAdCount with the data size, so the row count can
                // differ from items.size(). getItemViewType and onBindViewHolder map positions
                // back through AdManager with the same size, so the three must agree.
                return AdManager.getAdCount(((ArrayList) items).size());
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public int getItemViewType(int pos) {
        switch (viewType) {
            case 0:
                // Returns 1 for an ad slot and 0 for content. onCreateViewHolder receives this
                // value as its viewType parameter.
                return AdManager.isAdPosition(pos, ((ArrayList) items).size()) ? 1 : 0;
            case 1:
                return AdManager.isAdPosition(pos, ((ArrayList) items).size()) ? 1 : 0;
            default:
                // Offer and history lists use the base class row type.
                return super.getItemViewType(pos);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        switch (viewType) {
            case 0:
                ArrayList<JSONObject> forYouItems = (ArrayList<JSONObject>) items;
                // Ad rows are skipped; only content cards are bound.
                if (!(holder instanceof AdViewHolder)) {
                    // Maps the row position to a data index. If the mapping falls outside the
                    // list, the range check leaves the card as it is.
                    int dataIndex = AdManager.getAdjustedPosition(pos, forYouItems.size());
                    if (dataIndex >= 0 && dataIndex < forYouItems.size()) {
                        final JSONObject item = forYouItems.get(dataIndex);
                        ForYouViewHolder vh = (ForYouViewHolder) holder;
                        // Clears the old image first, because the holder may come from another
                        // item and Glide loads asynchronously.
                        vh.thumbnail.setImageDrawable(null);
                        String imageUrl = item.optString("imageUrl");
                        // feed_images (on by default) and low_data_mode (off by default) are read
                        // on every bind, so a changed setting applies to the next cards bound.
                        android.content.SharedPreferences appPrefs = vh.activity.getSharedPreferences("tellalin_experience", vh.activity.MODE_PRIVATE);
                        if (appPrefs.getBoolean("feed_images", true) && !imageUrl.isEmpty()) {
                            q54 imageRequest = (q54) ((q54) com.bumptech.glide.Glide.with(vh.activity).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).centerCrop();
                            // Low-data mode limits the decoded image to 640 by 640 pixels.
                            if (appPrefs.getBoolean("low_data_mode", false)) imageRequest = (q54) imageRequest.override(640, 640);
                            imageRequest.into(vh.thumbnail);
                        } else {
                            // When images are off or the URL is empty, the thumbnail shows a flat
                            // dark background instead.
                            vh.thumbnail.setBackgroundColor(0xFF101827);
                        }
                        String ownerImage = item.optString("ownerImage");
                        // optString gives an empty string for a missing key, and that clears the
                        // avatar.
                        if (!ownerImage.isEmpty()) {
                            ((q54) ((q54) com.bumptech.glide.Glide.with(vh.activity).load(ownerImage).circleCrop()).override(120, 120)).into(vh.ownerAvatar);
                        } else {
                            vh.ownerAvatar.setImageDrawable(null);
                        }
                        String kind = item.optString("kind");
                        // Any other kind, including a missing one, falls through to the creator
                        // badge.
                        vh.kindBadge.setText("LIVE".equals(kind) ? "🔴 LIVE NOW" : "RADIO".equals(kind) ? "🎙 RADIO 24" : "MARKETPLACE".equals(kind) ? "🛍 PROTECTED MARKETPLACE" : "CREATOR_MARKET".equals(kind) ? "📈 CREATOR MARKET" : "VIDEO".equals(kind) ? "▶ DIGITAL VIDEO" : "⚡ T-PAY CREATOR");
                        vh.titleView.setText(item.optString("title"));
                        vh.ownerName.setText(NameUtil.orDefault(item.optString("ownerName","T-Pay Creator"), "T-Pay Creator"));
                        vh.descriptionView.setText(item.optString("description"));
                        long price = item.optLong("price");
                        // Example: price 12500 with likes 3, saves 0 and shares 1 gives "TZS
                        // 12,500 • ♥ 3  🔖 0  ↗ 1". A price of 0 or less drops the price part.
                        vh.statsView.setText((price > 0 ? "TZS " + new DecimalFormat("#,###").format(price) + " • " : "") + "♥ " + item.optLong("likes") + "  🔖 " + item.optLong("saves") + "  ↗ " + item.optLong("shares"));
                        boolean following = item.optBoolean("following");
                        boolean liked = item.optBoolean("liked");
                        boolean saved = item.optBoolean("saved");
                        vh.followButton.setText(following ? "✓ FOLLOWING" : "+ FOLLOW");
                        vh.likeButton.setText(liked ? "♥ LIKED" : "♡ LIKE");
                        vh.saveButton.setText(saved ? "✓ SAVED" : "🔖 SAVE");
                        // The kind decides the label first. Only other kinds look at price: UNLOCK
                        // above 0, OPEN otherwise.
                        vh.actionButton.setText("MARKETPLACE".equals(kind) ? "BUY" : "LIVE".equals(kind) ? "WATCH" : "RADIO".equals(kind) ? "LISTEN" : price > 0 ? "UNLOCK" : "OPEN");
                        // New listeners on every bind tie each control to this item. The last
                        // argument tells the eight controls apart, numbered 0 to 7 in this order.
                        vh.followButton.setOnClickListener(new ForYouClickListener(vh, item, 0));
                        vh.likeButton.setOnClickListener(new ForYouClickListener(vh, item, 1));
                        vh.saveButton.setOnClickListener(new ForYouClickListener(vh, item, 2));
                        vh.shareButton.setOnClickListener(new ForYouClickListener(vh, item, 3));
                        vh.actionButton.setOnClickListener(new ForYouClickListener(vh, item, 4));
                        vh.thumbnail.setOnClickListener(new ForYouClickListener(vh, item, 5));
                        vh.ownerName.setOnClickListener(new ForYouClickListener(vh, item, 6));
                        vh.ownerAvatar.setOnClickListener(new ForYouClickListener(vh, item, 7));
                        ((ForYouActivity) host).trackEvent("VIEW", item);
                    }
                }
                return;
            case 1:
                ArrayList<VideoItem> finalItems = (ArrayList<VideoItem>) items;
                // Ad pages use LiveAdViewHolder and are skipped.
                if (holder instanceof LiveFeedOverlay) {
                    int dataIndex;
                    // Ad positions and negative positions map to -1, which the range check below
                    // rejects.
                    if (pos >= 0 && !AdManager.isAdPosition(pos, finalItems.size())) {
                        dataIndex = AdManager.getAdjustedPosition(pos, finalItems.size());
                    } else {
                        dataIndex = -1;
                    }
                    if (dataIndex >= 0 && dataIndex < finalItems.size()) {
                        LiveFeedOverlay overlay = (LiveFeedOverlay) holder;
                        VideoItem video = finalItems.get(dataIndex);
                        // Resets per-page state, because a reused overlay may still hold values
                        // from the live it showed before.
                        overlay.session = video;
                        overlay.statusText = "";
                        overlay.isBusy = false;
                        overlay.isPaused = false;
                        overlay.commentsReady = false;
                        overlay.descriptionView.setVisibility(View.GONE);
                        overlay.chatButton.setText("💬");
                        String avatarUrl = video.avatarUrl;
                        String coverUrl = video.coverUrl;
                        int previewSeconds = video.previewSeconds;
                        String access = video.accessType;
                        overlay.nameView.setText(video.title);
                        overlay.nameView.setSingleLine(true);
                        overlay.nameView.setMaxLines(1);
                        overlay.nameView.setEllipsize(TextUtils.TruncateAt.END);
                        String description = video.description;
                        overlay.subtitleView.setText(TextUtils.isEmpty(description) ? "Tap title or description to expand" : description);
                        overlay.subtitleView.setSingleLine(true);
                        overlay.subtitleView.setMaxLines(1);
                        overlay.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
                        // This view shows the owner's name; the watching count goes to the
                        // activity's liveCountText in playVisibleVideo.
                        overlay.viewerCount.setText(video.ownerName);
                        String accessLabel;
                        if (access.equals("PAID")) {
                            // The price is appended as-is, without digit grouping. A
                            // previewSeconds above 0 adds a suffix built by
                            // LabelFormatter.withAffixes.
                            accessLabel = new StringBuilder("PAID LIVE • TZS ").append(video.price)
                                    .append(previewSeconds > 0 ? LabelFormatter.withAffixes(previewSeconds, " • ", "s preview") : "").toString();
                        } else {
                            accessLabel = "FREE LIVE";
                        }
                        overlay.statsView.setText(accessLabel + " • " + video.status);
                        overlay.descriptionView.setText("");
                        overlay.titleView.setText("");
                        overlay.statusBadge.setText("");
                        // Only the ENDED status shows the banner; any other status hides it.
                        overlay.endedBanner.setText(video.status.equals("ENDED") ? "LIVE ENDED" : "");
                        overlay.endedBanner.setVisibility(video.status.equals("ENDED") ? View.VISIBLE : View.GONE);
                        overlay.openPageButton.setVisibility(View.GONE);
                        overlay.posterImage.setVisibility(View.VISIBLE);
                        // The pay button shows only for PAID access in any letter case, and it is
                        // re-enabled on every bind.
                        overlay.payButton.setVisibility("PAID".equalsIgnoreCase(access) ? View.VISIBLE : View.GONE);
                        overlay.payButton.setText("PAY");
                        overlay.payButton.setEnabled(true);
                        // An empty cover clears the poster, so a reused page does not keep the old
                        // image.
                        if (!coverUrl.isEmpty()) {
                            ((q54) com.bumptech.glide.Glide.with(overlay.posterImage).load(coverUrl).centerCrop()).into(overlay.posterImage);
                        } else {
                            overlay.posterImage.setImageDrawable(null);
                        }
                        if (!avatarUrl.isEmpty()) {
                            ((q54) com.bumptech.glide.Glide.with(overlay.avatarImage).load(avatarUrl).circleCrop()).into(overlay.avatarImage);
                        } else {
                            // With no avatar URL, the platform's default app icon is shown.
                            overlay.avatarImage.setImageResource(android.R.drawable.sym_def_app_icon);
                        }
                    }
                }
                return;
            case 2:
                final VoucherOfferViewHolder holderOffer = (VoucherOfferViewHolder) holder;
                // pos indexes items directly, because offers have no ad slots.
                final VoucherOffer voucherOffer = (VoucherOffer) items.get(pos);

                holderOffer.valueText.setText("Voucher value • TZS " + ((NumberFormat) host).format(voucherOffer.value));
                holderOffer.payText.setText("YOU PAY • TZS " + ((NumberFormat) host).format(voucherOffer.price));
                // If more vouchers exist than are ready, both counts show: readyNow 10 and
                // totalAvailable 1200 give "10 ready now • 1,200 total available". Otherwise only
                // the total shows, singular for exactly 1.
                if (voucherOffer.totalAvailable > voucherOffer.readyNow) {
                    holderOffer.availabilityText.setText(voucherOffer.readyNow + " ready now • " + ((NumberFormat) host).format(voucherOffer.totalAvailable) + " total available");
                } else {
                    OutcomeDetector.appendText(new StringBuilder().append(voucherOffer.totalAvailable), (voucherOffer.totalAvailable == 1 ? " voucher available" : " vouchers available"), holderOffer.availabilityText);
                }
                holderOffer.quantityText.setText(String.valueOf(voucherOffer.selected));

                // While loading, this text wins and both buttons below are disabled.
                if (voucherOffer.loading) {
                    holderOffer.selectionText.setText("Loading next 10 vouchers…");
                } else if (voucherOffer.selected > 0) {
                    // Example: price 9000, selected 10, readyNow 10 and totalAvailable 25 give
                    // "Selected 10 • Subtotal TZS 90,000 • Tap + to load next 10".
                    String stockLabel = (voucherOffer.selected >= voucherOffer.readyNow && voucherOffer.readyNow < voucherOffer.totalAvailable) ? " • Tap + to load next 10" : "";
                    holderOffer.selectionText.setText(
                            "Selected " + voucherOffer.selected + " • Subtotal TZS " + ((NumberFormat) host).format(voucherOffer.price * voucherOffer.selected) + stockLabel
                    );
                } else {
                    holderOffer.selectionText.setText("Choose this exact price with +");
                }

                holderOffer.removeButton.setEnabled(!voucherOffer.loading && voucherOffer.selected > 0);
                // Plus stays enabled at the ready limit as long as more stock exists, which is the
                // same case that shows the load hint.
                holderOffer.addButton.setEnabled(!voucherOffer.loading && (voucherOffer.selected < voucherOffer.readyNow || voucherOffer.readyNow < voucherOffer.totalAvailable));

                // Code 0 marks the minus button and 1 the plus button. Each listener gets this
                // adapter, the holder and the offer.
                holderOffer.removeButton.setOnClickListener(new VoucherOfferClickListener(this, holderOffer, voucherOffer, 0));
                holderOffer.addButton.setOnClickListener(new VoucherOfferClickListener(this, holderOffer, voucherOffer, 1));
                return;
            default:
                // Mode 3 lands here: extra formats the amounts and host formats the purchase time.
                VoucherHistoryViewHolder voucherHistoryViewHolder = (VoucherHistoryViewHolder) holder;
                VoucherHistoryItem voucherHistoryItem = (VoucherHistoryItem) items.get(pos);
                voucherHistoryViewHolder.brandText.setText(voucherHistoryItem.brand);
                voucherHistoryViewHolder.valueText.setText("TZS " + ((NumberFormat) extra).format(voucherHistoryItem.value));
                voucherHistoryViewHolder.priceText.setText("You paid • TZS " + ((NumberFormat) extra).format(voucherHistoryItem.paid));
                voucherHistoryViewHolder.codeText.setText(voucherHistoryItem.code);
                voucherHistoryViewHolder.dateText.setText("Purchased • " + ((SimpleDateFormat) host).format(voucherHistoryItem.purchasedAt));
                TextView textView = voucherHistoryViewHolder.transactionText;
                // Builds the transaction line through the same OutcomeDetector.appendText helper
                // the offer availability text uses.
                OutcomeDetector.appendText(new StringBuilder().append("Transaction • "), voucherHistoryItem.transactionLabel, textView);
                TextView textView2 = voucherHistoryViewHolder.addedByText;
                String str = voucherHistoryItem.addedBy;
                // A null or blank addedBy shows the fixed fallback name.
                textView2.setText("Stock added by • ".concat(str == null || str.trim().isEmpty() ? "Acme Admin" : str));
                voucherHistoryViewHolder.copyButton.setOnClickListener(new HistoryCopyListener(voucherHistoryItem, 3));
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this.viewType is the adapter mode. The viewType parameter is the row type from
        // getItemViewType, where 1 means an ad.
        switch (this.viewType) {
            case 0:
                // For You card built in code
                ForYouActivity forYouActivity = (ForYouActivity) host;
                if (viewType == 1) {
                    View av = AdManager.createNativeAdLayout(forYouActivity, true);
                    // Ads fill the whole page. Each ad view is also kept in extra.
                    av.setLayoutParams(new FullSizeLayoutParams(-1, -1));
                    ((ArrayList) extra).add(av);
                    return new AdViewHolder(av);
                }
                final int plain = ForYouActivity.defaultZero;
                LinearLayout card = new LinearLayout(forYouActivity);
                card.setOrientation(LinearLayout.VERTICAL);
                card.setBackgroundColor(0xFF05070B);
                card.setLayoutParams(new FullSizeLayoutParams(-1, -1));
                ImageView img = new ImageView(forYouActivity);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setBackgroundColor(0xFF101827);
                // A zero height with weights splits the card 58% image and 42% text overlay.
                card.addView(img, new LinearLayout.LayoutParams(-1, 0, 0.58f));
                LinearLayout overlay = new LinearLayout(forYouActivity);
                overlay.setOrientation(LinearLayout.VERTICAL);
                overlay.setBackgroundColor(0xE605070B);
                overlay.setPadding(forYouActivity.dp(14), forYouActivity.dp(10), forYouActivity.dp(14), forYouActivity.dp(74));
                card.addView(overlay, new LinearLayout.LayoutParams(-1, 0, 0.42f));
                overlay.addView(forYouActivity.createText(11, 0XFFA78BFA, "DISCOVERY", true));
                LinearLayout ownerRow = new LinearLayout(forYouActivity);
                ownerRow.setGravity(Gravity.CENTER_VERTICAL);
                ImageView ownerAvatar = new ImageView(forYouActivity);
                ownerAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ownerAvatar.setBackground(forYouActivity.roundedBackground(0XFF253047, 100));
                ownerRow.addView(ownerAvatar, new LinearLayout.LayoutParams(forYouActivity.dp(42), forYouActivity.dp(42)));
                TextView ownerName = forYouActivity.createText(15, 0XFF67E8F9, "Creator", true);
                ownerName.setPadding(forYouActivity.dp(9), 0, forYouActivity.dp(6), 0);
                // Weight 1 lets the name take the leftover width, which pushes the follow button
                // to the right edge.
                ownerRow.addView(ownerName, new LinearLayout.LayoutParams(0, -2, 1));
                Button followBtn = forYouActivity.createButton(0XFF6D28D9, "+ FOLLOW");
                ownerRow.addView(followBtn, new LinearLayout.LayoutParams(forYouActivity.dp(110), forYouActivity.dp(40)));
                overlay.addView(ownerRow);
                overlay.addView(forYouActivity.createText(23, 0XFFFFFFFF, "Title", true));
                TextView desc = forYouActivity.createText(13, 0XFFC5CEDE, "", false);
                desc.setMaxLines(3);
                overlay.addView(desc);
                TextView stats = forYouActivity.createText(12, 0XFF9FB0C7, "", true);
                overlay.addView(stats);
                LinearLayout actions = new LinearLayout(forYouActivity);
                actions.setGravity(Gravity.CENTER);
                String[] labels = {"♡ LIKE", "🔖 SAVE", "↗ SHARE", "OPEN"};
                int[] colors = {0XFF172033, 0XFF172033, 0XFF172033, 0XFF078A58};
                // Four equal-width buttons. Only the first has no left margin, so the row lines up
                // with the overlay padding.
                for (int i = 0; i < labels.length; i++) {
                    Button action = forYouActivity.createButton(colors[i], labels[i]);
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, forYouActivity.dp(44), 1);
                    p.setMargins(i == 0 ? 0 : forYouActivity.dp(4), forYouActivity.dp(5), 0, 0);
                    actions.addView(action, p);
                }
                overlay.addView(actions);
                return new ForYouViewHolder(forYouActivity, card);
            case 1:
                // Full-screen live page; its content is built by the holder
                LiveVideosActivity livePagerActivity = (LiveVideosActivity) host;
                if (viewType == 1) {
                    View avLive = AdManager.createNativeAdLayout(livePagerActivity, true);
                    avLive.setLayoutParams(new FullSizeLayoutParams(-1, -1));
                    ((ArrayList) extra).add(avLive);
                    return new LiveAdViewHolder(avLive);
                }
                Context context = parent.getContext();
                FrameLayout overlayLive = new FrameLayout(context);
                overlayLive.setBackgroundColor(Color.BLACK);
                overlayLive.setLayoutParams(new FullSizeLayoutParams(-1, -1));
                return new LiveFeedOverlay(livePagerActivity, overlayLive);
            case 2:
                View view = LabelFormatter.inflate(parent, R.layout.item_secure_voucher_offer, parent, false);
                return new VoucherOfferViewHolder(view);
            default:
                View view2 = LabelFormatter.inflate(parent, R.layout.users_voucher_history_item, parent, false);

                // The fields are filled here by id. If the history layout lacks any of these ids,
                // binding hits a null view.
                VoucherHistoryViewHolder holder = new VoucherHistoryViewHolder(view2);
                holder.brandText = view2.findViewById(R.id.brandTextView);
                holder.valueText = view2.findViewById(R.id.valueTextView);
                holder.priceText = view2.findViewById(R.id.priceTextView);
                holder.codeText = view2.findViewById(R.id.codeTextView);
                holder.dateText = view2.findViewById(R.id.dateTextView);
                holder.transactionText = view2.findViewById(R.id.transactionTextView);
                holder.addedByText = view2.findViewById(R.id.addedByTextView);
                holder.copyButton = view2.findViewById(R.id.buttonCopyVoucherCode);
                return holder;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 1:
                // Recycling a live page leaves its live; ad pages and the other modes need
                // nothing.
                if (holder instanceof LiveFeedOverlay) ((LiveFeedOverlay) holder).leaveLive();
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 1:
                // Detaching also unhooks the player view and runs the listener's release. Clearing the
                // reference keeps a second detach from repeating it.
                if (!(holder instanceof LiveFeedOverlay)) return;
                LiveFeedOverlay overlay = (LiveFeedOverlay) holder;
                // The page leaves its live before the player view is unhooked.
                overlay.leaveLive();
                if (overlay.liveStateListener != null) {
                    overlay.videoView.setPlayer(null);
                    overlay.liveStateListener.release();
                    overlay.liveStateListener = null;
                }
                break;
        }
    }

    // Starts the live item snapped into view and stops the others
    public void playVisibleVideo() {
        LiveVideosActivity livePagerActivity = (LiveVideosActivity) host;
        // Does nothing until the activity has both its list and its snap helper.
        if (livePagerActivity.videoList == null || livePagerActivity.snapHelper == null) return;
        RecyclerView.LayoutManager lm = livePagerActivity.videoList.getLayoutManager();
        // Only children attached to the list are scanned; the snap view is the page the pager has
        // settled on.
        View snapView = livePagerActivity.snapHelper.findSnapView(lm);
        for (int i = 0; i < livePagerActivity.videoList.getChildCount(); i++) {
            RecyclerView.ViewHolder vh = livePagerActivity.videoList.getChildViewHolder(livePagerActivity.videoList.getChildAt(i));
            if (vh instanceof LiveFeedOverlay) {
                if (livePagerActivity.videoList.getChildAt(i) == snapView) {
                    LiveFeedOverlay overlay = (LiveFeedOverlay) vh;
                    Handler handler = overlay.mainHandler;
                    LiveVideosActivity overlayActivity = overlay.activity;
                    // The active flag stops a page that is already playing from being started
                    // again on repeated calls. A page with no bound session is not started.
                    if (!overlay.active && overlay.session != null) {
                        overlay.active = true;
                        TextView viewersText = overlayActivity.liveCountText;
                        if (viewersText != null) {
                            // Example: viewers 42 shows "👁 42 watching".
                            viewersText.setText("👁 " + overlay.session.viewers + " watching");
                            overlayActivity.liveCountText.setVisibility(View.VISIBLE);
                        }
                        // Order: presence first, then the two polls, then the feed. pollTaskA
                        // first runs 20 seconds later, and pollTaskB runs on the next pass of the
                        // main handler.
                        overlay.sendPresence("HEARTBEAT");
                        handler.postDelayed(overlay.pollTaskA, 20000L);
                        handler.post(overlay.pollTaskB);
                        overlay.openLiveFeed();
                    }
                } else {
                    ((LiveFeedOverlay) vh).leaveLive();
                }
            }
        }
    }

    /**
     * Tears down each attached live page the same way a detach does. Clearing the listener means a
     * later detach does not release it again. host is cast to the live activity, so this applies
     * only in mode 1.
     */
    public void releaseAllPlayers() {
        LiveVideosActivity livePagerActivity = (LiveVideosActivity) host;
        if (livePagerActivity.videoList == null) return;
        for (int i = 0; i < livePagerActivity.videoList.getChildCount(); i++) {
            RecyclerView.ViewHolder vh = livePagerActivity.videoList.getChildViewHolder(livePagerActivity.videoList.getChildAt(i));
            if (vh instanceof LiveFeedOverlay) {
                LiveFeedOverlay overlay = (LiveFeedOverlay) vh;
                overlay.leaveLive();
                if (overlay.liveStateListener != null) {
                    overlay.videoView.setPlayer(null);
                    overlay.liveStateListener.release();
                    overlay.liveStateListener = null;
                }
            }
        }
    }
}
