/*
 * One RecyclerView adapter serves several unrelated screens, and the final viewType set by the
 * constructor decides, in every override, which row holder is created, which record type is read
 * from items and how it is bound. The constructors that take an activity store it in host and
 * start an empty items list for the screen to fill. The list constructor makes host the promotion
 * list and uses items to collect native ad views. The int constructor leaves both for the caller
 * to assign. Mode 8 alone mixes two row kinds: getItemCount, getItemViewType and onBindViewHolder
 * ask AdManager where ad slots fall among promotions, and releaseViews frees the ad views made in
 * onCreateViewHolder. Video modes 1 and 3 reset recycled holders on bind and stop playback on
 * detach, checking against the host activity's current holder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import tellalin.malipo.R;
import tellalin.malipo.activities.ChatActivity;
import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.SecureTransactionHistoryActivity;

public final class MultiTypeAdapter extends ListAdapterBase
{

    /**
     * Adapter mode, fixed at construction; every switch below branches on it. Values 1, 2, 3, 5
     * and 8 come from the typed constructors, and any other value only through the int
     * constructor. Modes with no case of their own fall into the default branches: the count comes
     * from items, and binding treats rows as the default voucher record.
     */
    public final int viewType;
    /**
     * Row data for the current mode; each mode casts its elements to its own record type
     * (ChatMessage, JSONObject, TransactionItem or a voucher class), so one list must hold only
     * that type. In mode 8 it holds instead the ad views created for ad slots.
     */
    public ArrayList items;
    /**
     * Context object whose runtime type depends on the mode: the activity passed to a constructor,
     * the promotion list in mode 8, or a ChatActivity read by mode 0. Casts on it throw if the
     * mode and the object do not match.
     */
    public Object host;

    // Top users list; items collects the native ad views created for the ad slots
    public MultiTypeAdapter(ArrayList entries) {
        viewType = 8;
        items = new ArrayList();
        // The promotion list is kept by reference, so changes the caller makes to it show up in
        // the next count and bind; items starts empty and only grows as ad holders are created.
        host = entries;
    }

    /**
     * Sets only the mode, so items and host stay null. Every count and bind path dereferences
     * items, and mode 0 casts host to ChatActivity, so the caller must assign both before the
     * adapter is attached.
     */
    public MultiTypeAdapter(int i) {
        viewType = i;
    }

    /**
     * Transaction history mode; host is also the Context that binding uses to resolve the incoming
     * and outgoing colours.
     */
    public MultiTypeAdapter(SecureTransactionHistoryActivity securetransactionhistoryactivity) {
        viewType = 5;
        host = securetransactionhistoryactivity;
        items = new ArrayList();
    }

    /**
     * Educational library mode; host supplies dp sizing, text view creation and rounded
     * backgrounds for the cards built in onCreateViewHolder.
     */
    public MultiTypeAdapter(EducationalCenterActivity educationalcenteractivity) {
        viewType = 2;
        host = educationalcenteractivity;
        items = new ArrayList();
    }

    /**
     * General video feed mode; holders receive the activity to reach its handler, followed-owner
     * set, seek bar and active card.
     */
    public MultiTypeAdapter(GeneralVideoFeedActivity generalvideofeedactivity) {
        viewType = 3;
        host = generalvideofeedactivity;
        items = new ArrayList();
    }

    /**
     * Education video feed mode, wired like mode 3 but with its own holder class and activity
     * fields.
     */
    public MultiTypeAdapter(EducationVideoFeedActivity educationvideofeedactivity) {
        viewType = 1;
        host = educationvideofeedactivity;
        items = new ArrayList();
    }

    @Override
    public final int getItemCount()
    {
        int i;
        // Every mode except 8 counts items directly. Mode 8 ignores items, which holds ad views
        // rather than rows, and asks AdManager for a total based on the promotion count so ad
        // slots can be counted alongside the promotions.
        switch (viewType)
        {
        case 1:
        default:
            i = items.size();
            break;

        case 2:
            i = items.size();
            break;

        case 3:
            i = items.size();
            break;

        case 4:
            i = items.size();
            break;

        case 5:
            i = items.size();
            break;

        case 6:
            i = items.size();
            break;

        case 7:
            i = items.size();
            break;

        case 8:
            i = AdManager.getAdCount(((List)host).size());
            break;

        case 9:
            i = items.size();
            break;

        case 10:
            i = items.size();
            break;

        case 11:
            i = items.size();
            break;
        }
        return i;
    }

    @Override
    public int getItemViewType(int i)
    {
        int j;
        // Only mode 8 reports its own types: 1 for a position AdManager marks as an ad slot and 0
        // for a promotion row. onCreateViewHolder case 8 relies on exactly the value 1 to build an
        // ad view, and the other modes ignore the type when creating holders.
        switch (viewType)
        {
        default:
            j = super.getItemViewType(i);
            break;

        case 8:
            j = AdManager.isAdPosition(i, ((List)host).size()) ? 1 : 0;
            break;
        }
        return j;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholderbase, int i)
    {
        // Each branch casts the holder to the class its own onCreateViewHolder branch returns, and
        // the item to its mode's record type; a mismatched mode, holder or list entry throws
        // ClassCastException.
        switch (viewType)
        {
        case 0:
        {
            ChatMessageViewHolder holder = (ChatMessageViewHolder)viewholderbase;
            ChatMessage message = (ChatMessage)items.get(i);
            holder.messageText.setText(message.text);
            // 12-hour pattern with an AM/PM marker: a timestamp at 14:05 local time shows as
            // "02:05 PM".
            holder.timeText.setText(DateFormat.format("hh:mm a", message.timestamp));
            return;
        }

        case 1:
        {
            EducationVideoHolder holder = (EducationVideoHolder)viewholderbase;
            JSONObject item = (JSONObject)items.get(i);
            TextView statusView = holder.statusView;
            TextView avatarPlaceholder = holder.avatarPlaceholder;
            TextView educatorNameView = holder.educatorNameView;
            TextView subtitleView = holder.subtitleView;
            TextView strikeView = holder.strikeView;
            TextView titleView = holder.titleView;
            EducationVideoFeedActivity activity = holder.activity;
            Handler handler = activity.mainHandler;
            // Holders are recycled, so runnables scheduled for the previous item are removed
            // first; otherwise a reset or controls-hide queued earlier could fire against the new
            // item.
            handler.removeCallbacks(holder.resetRunnable);
            holder.videoJson = item;
            // Like state always starts at false and zero on bind. Comment, share and donation
            // counts come from the JSON, with 0 when a key is missing.
            holder.liked = false;
            holder.likeCount = 0L;
            holder.commentCount = item.optLong("commentCount", 0L);
            holder.shareCount = item.optLong("shareCount", 0L);
            holder.donateCount = item.optLong("donationCount", 0L);
            // Follow state is looked up in the activity's set of followed creator ids, so all
            // cards from one creator agree.
            holder.following = activity.followedCreatorIds.contains(item.optString("ownerUserId"));
            holder.isLoaded = false;
            holder.hidePending = false;
            handler.removeCallbacks(holder.controlsHideRunnable);
            LivePlayerView playerView = holder.playerView;
            // Playback is torn down and the thumbnail shown instead. Cancelling the animation and
            // forcing alpha to 1 stops a half-finished fade from a previous item from leaving the
            // thumbnail transparent.
            playerView.setPlayer(null);
            playerView.setVisibility(8);
            ImageView thumbnailView = holder.thumbnailView;
            thumbnailView.animate().cancel();
            thumbnailView.setAlpha(1.0F);
            thumbnailView.setVisibility(0);
            SeekBar progressBar = holder.progressBar;
            progressBar.setVisibility(8);
            progressBar.setProgress(0);
            View seekBar = activity.seekBar;
            // The seek bar belongs to the activity, so it is reset only when this holder is the
            // activity's current one; binding any other holder leaves the playing video's progress
            // alone.
            if (seekBar != null && activity.currentHolder == holder)
            {
                seekBar.setVisibility(8);
                activity.seekBar.setProgress(0);
            }
            holder.hideSpinner();
            holder.playButton.setVisibility(8);
            titleView.setText(item.optString("title", "Video"));
            String hashtags = item.optString("hashtags", "").trim();
            strikeView.setText(hashtags);
            // Empty or whitespace-only hashtags hide the label (8 is View.GONE, 0 is
            // View.VISIBLE), so no blank gap is left.
            strikeView.setVisibility(hashtags.isEmpty() ? 8 : 0);
            subtitleView.setText(item.optString("description"));
            String ownerName = NameUtil.orDefault(item.optString("ownerName", "ACMEPAY Educator"), "ACMEPAY Educator");
            educatorNameView.setText(ownerName);
            // Boolean.TRUE.equals treats a missing map entry (null) as not verified.
            EducationVideoFeedActivity.setVerifiedBadge(activity, educatorNameView, Boolean.TRUE.equals(activity.pageLikeStates.get(item.optString("ownerUserId"))));
            String trimmedName = ownerName.trim();
            // The initial is the first character of the trimmed name, upper-cased with Locale.US,
            // so " amina" gives "A"; a name that trims to empty gives "T".
            avatarPlaceholder.setText(trimmedName.isEmpty() ? "T" : trimmedName.substring(0, 1).toUpperCase(Locale.US));
            avatarPlaceholder.setVisibility(0);
            holder.avatarView.setImageDrawable(null);
            String category = item.optString("category", "Video");
            String subject = item.optString("subject", "");
            String level = item.optString("level", "");
            // Status starts with the category and adds subject and level only when they are
            // non-empty, each after a bullet separator: category "Math", subject "Algebra" and an
            // empty level give "Math • Algebra".
            StringBuilder status = new StringBuilder(category);
            if (!subject.isEmpty())
            {
                status.append(" \u2022 ").append(subject);
            }
            if (!level.isEmpty())
            {
                status.append(" \u2022 ").append(level);
            }
            statusView.setText(status.toString());
            String thumbnailUrl = item.optString("thumbnailUrl");
            // An empty URL clears the image, so a recycled holder does not keep the previous
            // item's thumbnail.
            if (!thumbnailUrl.isEmpty())
            {
                ((ImageRequestBuilder)com.bumptech.glide.Glide.with(thumbnailView).load(thumbnailUrl).centerCrop()).into(thumbnailView);
            } else
            {
                thumbnailView.setImageDrawable(null);
            }
            // The title is forced to one line, and subtitle and status are hidden even though
            // their text was set above.
            titleView.setSingleLine(true);
            titleView.setMaxLines(1);
            subtitleView.setVisibility(8);
            statusView.setVisibility(8);
            // The update calls come last, so they run after this item's counts, follow flag and
            // view resets are in place.
            holder.updateCounts();
            holder.updateFollowButton();
            holder.updateActions();
            holder.updateMargins();
            return;
        }

        case 2:
        {
            EducationalPostViewHolder holder = (EducationalPostViewHolder)viewholderbase;
            JSONObject item = (JSONObject)items.get(i);
            TextView commentsActionView = holder.commentsActionView;
            View layout = holder.layout;
            TextView typeIconView = holder.typeIconView;
            TextView stateView = holder.stateView;
            String pageId = item.optString("pageId");
            EducationalCenterActivity activity = holder.activity;
            // Content counts as offline when OfflineLibrary finds a downloaded copy for the page
            // id or the item already has a local path; offline also counts as purchased on the
            // next line.
            boolean offline = OfflineLibrary.findDownloadedPage(activity, pageId) != null || !item.optString("localPath").isEmpty();
            boolean purchased = item.optBoolean("owned", false) || offline;
            boolean own = item.optBoolean("own", false);
            long price = item.optLong("price", 0L);
            // Free when the price is 0 or the isFree flag is set, so a priced item flagged free
            // still shows as free.
            boolean free = price == 0L || item.optBoolean("isFree", false);
            // The glyph comes from the first kind test that matches, in the order pdf, video,
            // audio, ebook, image, bundle, text document. An item matching several kinds takes the
            // earliest, and anything else gets the fallback glyph.
            typeIconView.setText(EducationalCenterActivity.isPdf(item) ? "\u25a4"
                    : EducationalCenterActivity.isVideo(item) ? "\u25b6"
                    : EducationalCenterActivity.isAudio(item) ? "\u266b"
                    : EducationalCenterActivity.isEbook(item) ? "EB"
                    : EducationalCenterActivity.isImage(item) ? "\u25a7"
                    : EducationalCenterActivity.isBundle(item) ? "\u25a6"
                    : EducationalCenterActivity.isTextDocument(item) ? "\u2261" : "\u25c6");
            // Video and audio get fixed text, fill and border colours. Every other kind draws its
            // text and border in colorForKind, so the icon tint follows the kind.
            if (EducationalCenterActivity.isVideo(item))
            {
                typeIconView.setTextColor(-1);
                typeIconView.setBackground(activity.roundedBackground(-2024146, activity.dp(12), -2024146, 1));
            } else
            if (EducationalCenterActivity.isAudio(item))
            {
                typeIconView.setTextColor(-9623335);
                typeIconView.setBackground(activity.roundedBackground(-1, activity.dp(12), -3090979, 1));
            } else
            {
                typeIconView.setTextColor(EducationalCenterActivity.colorForKind(activity, item));
                typeIconView.setBackground(activity.roundedBackground(-394501, activity.dp(12), EducationalCenterActivity.colorForKind(activity, item), 1));
            }
            // Gives screen readers the kind label followed by " content".
            typeIconView.setContentDescription(EducationalCenterActivity.kindLabel(item) + " content");
            holder.creatorNameView.setText(EducationalCenterActivity.educatorHandle(item.optString("ownerName")));
            holder.postTimeView.setText(EducationalCenterActivity.timeAgo(item.optLong("activatedAtMs")));
            holder.titleView.setText(item.optString("title", "Educational Content"));
            // Meta joins subject, year and level, adding a separator only after something is
            // already there. When all three are empty, the category (default "Educational
            // Content") stands in. The kind label is always appended: subject "Physics", an empty
            // year and level "Form 4" give "Physics • Form 4 • " plus the kind label.
            StringBuilder meta = new StringBuilder();
            if (!item.optString("subject").isEmpty())
            {
                meta.append(item.optString("subject"));
            }
            if (!item.optString("year").isEmpty())
            {
                meta.append(meta.length() > 0 ? " \u2022 " : "");
                meta.append(item.optString("year"));
            }
            if (!item.optString("level").isEmpty())
            {
                meta.append(meta.length() > 0 ? " \u2022 " : "");
                meta.append(item.optString("level"));
            }
            if (meta.length() == 0)
            {
                meta.append(item.optString("category", "Educational Content"));
            }
            StringBuilder fullMeta = meta.append(" \u2022 ").append(EducationalCenterActivity.kindLabel(item));
            holder.metaView.setText(fullMeta.toString());
            // The state line is chosen by priority: offline, own, purchased, free, priced. An item
            // with both the own and owned flags shows the own-content text unless it is also
            // offline, because own is tested before purchased.
            if (offline)
            {
                stateView.setText("\u2713 Available Offline \u2022 Tap to open");
                stateView.setTextColor(-13730510);
                layout.setBackground(activity.roundedBackground(-1115666, activity.dp(18), -3678265, 1));
            } else
            if (own)
            {
                // Own content shows FREE or the price through formatAmount after "TZS ", followed
                // by the share-checkout note.
                stateView.setText(new StringBuilder("Your content \u2022 ")
                        .append(free ? "FREE" : "TZS " + EducationalCenterActivity.formatAmount(price))
                        .append(" \u2022 Share checkout").toString());
                stateView.setTextColor(-10063739);
                layout.setBackground(activity.roundedBackground(-1, activity.dp(18), -3090979, 1));
            } else
            if (purchased)
            {
                stateView.setText("\u2713 Purchased \u2022 Tap to save offline");
                stateView.setTextColor(-15763858);
                layout.setBackground(activity.roundedBackground(-1, activity.dp(18), -3090979, 1));
            } else
            if (free)
            {
                stateView.setText("FREE \u2022 Tap for details");
                stateView.setTextColor(-16221621);
                layout.setBackground(activity.roundedBackground(-1, activity.dp(18), -3090979, 1));
            } else
            {
                stateView.setText("TZS " + EducationalCenterActivity.formatAmount(price) + " \u2022 Tap for details");
                stateView.setTextColor(-10063739);
                layout.setBackground(activity.roundedBackground(-1, activity.dp(18), -3090979, 1));
            }
            // The lock glyph switches on purchased, which already includes offline copies.
            holder.lockView.setText(purchased ? "\ud83d\udd10" : "\ud83d\udd12");
            long commentCount = item.optLong("commentCount", 0L);
            // The comment count is shortened to one decimal with Locale.US: 2,400,000 shows
            // "2.4M", 1,500 shows "1.5K" and 999 shows "999". A negative count shows "0" through
            // Math.max.
            commentsActionView.setText(commentCount >= 1000000L
                    ? String.format(Locale.US, "%.1fM", Double.valueOf(commentCount / 1E06))
                    : commentCount >= 1000L ? String.format(Locale.US, "%.1fK", Double.valueOf(commentCount / 1000.0))
                    : String.valueOf(Math.max(0L, commentCount)));
            // Listeners are made on every bind so they capture this item rather than the one the
            // holder showed before. The third argument separates the comments action (0) from the
            // whole-card tap (1).
            commentsActionView.setOnClickListener(new EducationalPostClickListener(holder, item, 0));
            layout.setOnClickListener(new EducationalPostClickListener(holder, item, 1));
            return;
        }

        case 3:
        {
            VideoFeedCard videofeedcard = (VideoFeedCard)viewholderbase;
            JSONObject item = (JSONObject)items.get(i);
            TextView tagsLabel = videofeedcard.tagsLabel;
            TextView avatarInitial = videofeedcard.avatarInitial;
            TextView creatorName = videofeedcard.creatorName;
            TextView creatorSubtitle = videofeedcard.creatorSubtitle;
            TextView creatorLink = videofeedcard.creatorLink;
            TextView captionLabel = videofeedcard.captionLabel;
            GeneralVideoFeedActivity activity = videofeedcard.activity;
            Handler handler = activity.mainHandler;
            // Same recycling reset as the education feed: drop the previous item's hide and
            // loading tasks, clear the like state, and reload counts from this item and follow
            // state from the activity's followed-owner set.
            handler.removeCallbacks(videofeedcard.hideControlsTask);
            videofeedcard.feedItem = item;
            videofeedcard.isLiked = false;
            videofeedcard.likeCount = 0L;
            videofeedcard.commentCount = item.optLong("commentCount", 0L);
            videofeedcard.shareCount = item.optLong("shareCount", 0L);
            videofeedcard.tipCount = item.optLong("donationCount", 0L);
            videofeedcard.isFollowing = activity.followedOwnerIds.contains(item.optString("ownerUserId"));
            videofeedcard.isAttached = false;
            videofeedcard.isHideScheduled = false;
            handler.removeCallbacks(videofeedcard.hideLoadingTask);
            LivePlayerView playerView = videofeedcard.playerView;
            playerView.setPlayer(null);
            playerView.setVisibility(8);
            ImageView thumbnail = videofeedcard.thumbnail;
            thumbnail.animate().cancel();
            thumbnail.setAlpha(1.0F);
            thumbnail.setVisibility(0);
            SeekBar cardSeekBar = videofeedcard.seekBar;
            cardSeekBar.setVisibility(8);
            cardSeekBar.setProgress(0);
            View seekBar = activity.seekBar;
            // The activity's seek bar is reset only when this card is the active video, leaving
            // another card's playback progress untouched.
            if (seekBar != null && activity.activeVideo == videofeedcard)
            {
                seekBar.setVisibility(8);
                activity.seekBar.setProgress(0);
            }
            videofeedcard.hideLoadingIndicator();
            videofeedcard.playButton.setVisibility(8);
            captionLabel.setText(item.optString("title", "Video"));
            String hashtags = item.optString("hashtags", "").trim();
            creatorLink.setText(hashtags);
            creatorLink.setVisibility(hashtags.isEmpty() ? 8 : 0);
            creatorSubtitle.setText(item.optString("description"));
            String ownerName = NameUtil.orDefault(item.optString("ownerName", "ACMEPAY Creator"), "ACMEPAY Creator");
            creatorName.setText(ownerName);
            // Verification comes from the activity's verifiedCreators map; an owner id with no
            // entry counts as unverified.
            GeneralVideoFeedActivity.setVerifiedBadge(activity, creatorName, Boolean.TRUE.equals(activity.verifiedCreators.get(item.optString("ownerUserId"))));
            String trimmedName = ownerName.trim();
            avatarInitial.setText(trimmedName.isEmpty() ? "T" : trimmedName.substring(0, 1).toUpperCase(Locale.US));
            avatarInitial.setVisibility(0);
            videofeedcard.avatar.setImageDrawable(null);
            String category = item.optString("category", "Video");
            String subject = item.optString("subject", "");
            String level = item.optString("level", "");
            // Tags use the same category, subject and level join as the education feed, and the
            // label is then hidden further down.
            StringBuilder tags = new StringBuilder(category);
            if (!subject.isEmpty())
            {
                tags.append(" \u2022 ").append(subject);
            }
            if (!level.isEmpty())
            {
                tags.append(" \u2022 ").append(level);
            }
            tagsLabel.setText(tags.toString());
            String thumbnailUrl = item.optString("thumbnailUrl");
            if (!thumbnailUrl.isEmpty())
            {
                ((ImageRequestBuilder)com.bumptech.glide.Glide.with(thumbnail).load(thumbnailUrl).centerCrop()).into(thumbnail);
            } else
            {
                thumbnail.setImageDrawable(null);
            }
            captionLabel.setSingleLine(true);
            captionLabel.setMaxLines(1);
            creatorSubtitle.setVisibility(8);
            tagsLabel.setVisibility(8);
            // The update calls run last, after state and views are reset for this item.
            videofeedcard.updateActionButtons();
            videofeedcard.updateFollowButton();
            videofeedcard.updatePurchaseState();
            videofeedcard.updateInfoMargins();
            return;
        }

        case 4:
        {
            VoucherViewHolder2 holder = (VoucherViewHolder2)viewholderbase;
            HalotelVoucher voucher = (HalotelVoucher)items.get(i);
            TextView brandText = holder.brandText;
            // getClass() on the record throws NullPointerException for a null list entry before
            // any view is changed.
            voucher.getClass();
            brandText.setText("Brand: Halotel");
            // Value and price are appended as they are, with no formatting; code, unique id, usage
            // status and user name go through DrawableUtils.appendLabel with their prefix and
            // target view.
            holder.valueText.setText((new StringBuilder()).append("Value: ").append(voucher.value).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.code, holder.codeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.uniqueId, holder.uniqueCodeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Usage: "), voucher.usageStatus, holder.usageStatusText);
            holder.priceText.setText((new StringBuilder()).append("Price: ").append(voucher.price).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Freelancer: @"), voucher.userName, holder.freelancerText);
            // The checkbox is set from the record on every bind, so a recycled row never shows the
            // previous record's selection.
            holder.voucherCheckBox.setChecked(voucher.selected);
            return;
        }

        case 5:
        {
            TransactionViewHolder transactionviewholder = (TransactionViewHolder)viewholderbase;
            TransactionItem transactionitem = (TransactionItem)items.get(i);
            TextView detailView = transactionviewholder.detailView;
            TextView balanceView = transactionviewholder.balanceView;
            TextView chipView = transactionviewholder.chipView;
            TextView amountView = transactionviewholder.amountView;
            MultiTypeAdapter owner = transactionviewholder.owner;
            transactionitem.getClass();
            String orderId = transactionitem.orderId;
            String balanceAfter = transactionitem.balanceAfter;
            String balanceBefore = transactionitem.balanceBefore;
            String accountType = transactionitem.accountType;
            String merchantDetail = transactionitem.merchantDetail;
            String merchant = transactionitem.merchant;
            String timeText = transactionitem.timeText;
            String subtitle = transactionitem.subtitle;
            String amountText = transactionitem.amountText;
            String merchantBalanceAfter = transactionitem.merchantBalanceAfter;
            String merchantBalanceBefore = transactionitem.merchantBalanceBefore;
            String customerDetail = transactionitem.customerDetail;
            String customerName = transactionitem.customerName;
            boolean simulated = transactionitem.simulated;
            String title = transactionitem.title;
            // Direction defaults to incoming. Parsing strips commas, so "-1,500.00" reads as -1500
            // and is outgoing, while "+2,000" parses as 2000 and stays incoming. A NaN value fails
            // the >= test and also counts as outgoing.
            boolean incoming = true;
            try
            {
                if (!(Double.parseDouble(amountText.replace(",", "").trim()) >= 0.0))
                {
                    incoming = false;
                }
            }
            catch (Exception exception)
            {
                // Amount is not numeric: infer the direction from the title
                String upperTitle = title == null ? "" : title.toUpperCase(Locale.US);
                // A null amount, or text such as "TZS 500", lands here. Only titles containing
                // RECEIVED, REFUND or SETTLEMENT in any case stay incoming, so "Refund for order"
                // is incoming and "Airtime purchase" is outgoing.
                if (!upperTitle.contains("RECEIVED") && !upperTitle.contains("REFUND") && !upperTitle.contains("SETTLEMENT"))
                {
                    incoming = false;
                }
            }
            // The shown amount drops "+" here and "-" when formatted, so the sign appears only
            // through the prefix and colour: "-1,500" shows as the outgoing prefix followed by
            // formatAmount("1,500"). A null amount shows "0".
            String amount = amountText == null ? "0" : amountText.replace("+", "").trim();
            if (TextUtils.isEmpty(title))
            {
                title = "Transaction";
            }
            if (TextUtils.isEmpty(subtitle))
            {
                subtitle = "ACMEPAY Wallet";
            }
            TextView titleView = transactionviewholder.titleView;
            // Simulated rows get a SIMULATED prefix with any "DEMO " removed from the title, plus
            // a subtitle suffix, so they read apart from real entries.
            if (simulated)
            {
                title = "SIMULATED \u2022 " + title.replace("DEMO ", "");
            }
            titleView.setText(title);
            transactionviewholder.subtitleView.setText(simulated ? subtitle + " \u2022 NOT A REAL FINANCIAL RECORD" : subtitle);
            String amountPrefix = incoming ? "+ TZS " : "\u2212 TZS ";
            // The holder's owner adapter must have been built with the transaction history
            // activity, because host is cast to it to resolve the colours.
            Context context = (SecureTransactionHistoryActivity)owner.host;
            amountView.setText(amountPrefix + SecureTransactionHistoryActivity.formatAmount(amount.replace("-", "")));
            amountView.setTextColor(context.getColor(incoming ? R.color.history_incoming : R.color.history_outgoing));
            chipView.setText(incoming ? "IN" : "OUT");
            chipView.setBackgroundResource(incoming ? R.drawable.bg_history_chip_incoming : R.drawable.bg_history_chip_outgoing);
            transactionviewholder.timeView.setText(TextUtils.isEmpty(timeText) ? "Time unavailable" : timeText);
            String detail = "";
            // Merchant details take precedence over customer details. A customer line appears when
            // either the name or the detail exists, with a default name when only the detail is
            // set, and the detail view is hidden when nothing was built.
            if (!TextUtils.isEmpty(merchant))
            {
                StringBuilder merchantLine = new StringBuilder("Merchant: ").append(merchant);
                if (!TextUtils.isEmpty(merchantDetail))
                {
                    detail = LabelFormatter.prefixed(" \u2022 ", merchantDetail);
                }
                detail = merchantLine.append(detail).toString();
            } else
            if (!TextUtils.isEmpty(customerName) || !TextUtils.isEmpty(customerDetail))
            {
                StringBuilder customerLine = new StringBuilder().append(TextUtils.isEmpty(customerName) ? "ACMEPAY User" : customerName);
                if (!TextUtils.isEmpty(customerDetail))
                {
                    detail = LabelFormatter.prefixed(" \u2022 ", customerDetail);
                }
                detail = customerLine.append(detail).toString();
            }
            detailView.setText(detail);
            detailView.setVisibility(TextUtils.isEmpty(detail) ? 8 : 0);
            // The account type is matched case-insensitively.
            boolean merchantBalance = "MERCHANT_BALANCE".equalsIgnoreCase(accountType);
            transactionviewholder.walletView.setText(merchantBalance ? "MERCHANT BALANCE" : "MAIN WALLET");
            // An empty balance shows a dash placeholder instead of a "TZS " amount.
            String before = TextUtils.isEmpty(balanceBefore) ? "\u2014" : "TZS " + SecureTransactionHistoryActivity.formatAmount(balanceBefore);
            String after = TextUtils.isEmpty(balanceAfter) ? "\u2014" : "TZS " + SecureTransactionHistoryActivity.formatAmount(balanceAfter);
            // The merchant line is used only for merchant-balance entries that have at least one
            // merchant figure; otherwise the main wallet before-and-after line shows, with a dash
            // for each missing side.
            if ("MERCHANT_BALANCE".equalsIgnoreCase(accountType) && (!TextUtils.isEmpty(merchantBalanceBefore) || !TextUtils.isEmpty(merchantBalanceAfter)))
            {
                balanceView.setText("Merchant balance: "
                        + (TextUtils.isEmpty(merchantBalanceBefore) ? "\u2014" : "TZS " + SecureTransactionHistoryActivity.formatAmount(merchantBalanceBefore))
                        + "  \u2192  "
                        + (!TextUtils.isEmpty(merchantBalanceAfter) ? "TZS " + SecureTransactionHistoryActivity.formatAmount(merchantBalanceAfter) : "\u2014"));
            } else
            {
                balanceView.setText("Main wallet: " + before + "  \u2192  " + after);
            }
            // The reference falls back to the transaction id when empty and gains an order suffix
            // when an order id exists. For simulated rows, an empty reference becomes "SHOWCASE"
            // before the simulated marker is added, and a result that is still empty shows a
            // generic ledger label.
            String reference = SecureTransactionHistoryActivity.firstNonEmpty(transactionitem.reference, transactionitem.transactionId);
            if (!TextUtils.isEmpty(orderId))
            {
                reference = TextUtils2.withSuffix(reference, " \u2022 Order ", orderId);
            }
            if (simulated)
            {
                StringBuilder simulatedReference = new StringBuilder();
                if (TextUtils.isEmpty(reference))
                {
                    reference = "SHOWCASE";
                }
                reference = TextUtils2.appendWithSeparator(simulatedReference, reference, " \u2022 SIMULATED");
            }
            transactionviewholder.referenceView.setText(TextUtils.isEmpty(reference) ? "Secure ledger entry" : reference);
            return;
        }

        case 6:
        {
            VoucherViewHolder2 holder = (VoucherViewHolder2)viewholderbase;
            // Same binding as mode 4, with a different record class and brand label.
            TigoVoucher voucher = (TigoVoucher)items.get(i);
            TextView brandText = holder.brandText;
            voucher.getClass();
            brandText.setText("Brand: Tigo");
            holder.valueText.setText((new StringBuilder()).append("Value: ").append(voucher.value).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.code, holder.codeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.uniqueId, holder.uniqueCodeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Usage: "), voucher.usageStatus, holder.usageStatusText);
            holder.priceText.setText((new StringBuilder()).append("Price: ").append(voucher.price).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Freelancer: @"), voucher.userName, holder.freelancerText);
            holder.voucherCheckBox.setChecked(voucher.selected);
            return;
        }

        case 7:
        {
            VoucherViewHolder2 holder = (VoucherViewHolder2)viewholderbase;
            // Same binding as mode 4, with a different record class and brand label.
            TellalinVoucher voucher = (TellalinVoucher)items.get(i);
            TextView brandText = holder.brandText;
            voucher.getClass();
            brandText.setText("Brand: Acmepay");
            holder.valueText.setText((new StringBuilder()).append("Value: ").append(voucher.value).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.code, holder.codeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.uniqueId, holder.uniqueCodeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Usage: "), voucher.usageStatus, holder.usageStatusText);
            holder.priceText.setText((new StringBuilder()).append("Price: ").append(voucher.price).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Freelancer: @"), voucher.userName, holder.freelancerText);
            holder.voucherCheckBox.setChecked(voucher.selected);
            return;
        }

        case 8:
        {
            // Only promotion rows are bound here; ad holders get their content when they are
            // created and skip binding.
            List list = (List)host;
            if (viewholderbase instanceof TopUserViewHolder)
            {
                // Map the adapter position (with ad slots) back to the list index
                int index = AdManager.getAdjustedPosition(i, list.size());
                // The bounds check skips any position whose mapped index falls outside the list,
                // so a promotion holder given such a position keeps its earlier text.
                if (index >= 0 && index < list.size())
                {
                    Promotion promotion = (Promotion)list.get(index);
                    TopUserViewHolder topuserviewholder = (TopUserViewHolder)viewholderbase;
                    // Rank is one-based: list index 0 shows "1.".
                    index++;
                    topuserviewholder.rankText.setText(index + ".");
                    topuserviewholder.userNameText.setText(promotion.userName);
                    topuserviewholder.totalPurchasesText.setText(String.valueOf(promotion.totalPurchases));
                }
            }
            return;
        }

        case 9:
        {
            VoucherViewHolder2 holder = (VoucherViewHolder2)viewholderbase;
            // Same binding as mode 4, with a different record class and brand label.
            ConfigRecord voucher = (ConfigRecord)items.get(i);
            TextView brandText = holder.brandText;
            voucher.getClass();
            brandText.setText("Brand: TTCL");
            holder.valueText.setText((new StringBuilder()).append("Value: ").append(voucher.value).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.code, holder.codeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.uniqueId, holder.uniqueCodeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Usage: "), voucher.usageStatus, holder.usageStatusText);
            holder.priceText.setText((new StringBuilder()).append("Price: ").append(voucher.price).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Freelancer: @"), voucher.userName, holder.freelancerText);
            holder.voucherCheckBox.setChecked(voucher.selected);
            return;
        }

        case 10:
        {
            VoucherViewHolder2 holder = (VoucherViewHolder2)viewholderbase;
            // Same binding as mode 4, with a different record class and brand label.
            DataRecord voucher = (DataRecord)items.get(i);
            TextView brandText = holder.brandText;
            voucher.getClass();
            brandText.setText("Brand: Vodacom");
            holder.valueText.setText((new StringBuilder()).append("Value: ").append(voucher.value).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.code, holder.codeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.uniqueId, holder.uniqueCodeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Usage: "), voucher.usageStatus, holder.usageStatusText);
            holder.priceText.setText((new StringBuilder()).append("Price: ").append(voucher.price).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Freelancer: @"), voucher.userName, holder.freelancerText);
            holder.voucherCheckBox.setChecked(voucher.selected);
            return;
        }

        case 11:
        {
            VoucherViewHolder2 holder = (VoucherViewHolder2)viewholderbase;
            // Same binding as mode 4, with a different record class and brand label.
            AirtelVoucher voucher = (AirtelVoucher)items.get(i);
            TextView brandText = holder.brandText;
            voucher.getClass();
            brandText.setText("Brand: Airtel");
            holder.valueText.setText((new StringBuilder()).append("Value: ").append(voucher.value).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.code, holder.codeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.uniqueId, holder.uniqueCodeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Usage: "), voucher.usageStatus, holder.usageStatusText);
            holder.priceText.setText((new StringBuilder()).append("Price: ").append(voucher.price).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Freelancer: @"), voucher.userName, holder.freelancerText);
            holder.voucherCheckBox.setChecked(voucher.selected);
            return;
        }

        default:
        {
            VoucherViewHolder2 holder = (VoucherViewHolder2)viewholderbase;
            // Every mode without its own case binds here as this record type, so a list of any
            // other type throws on this cast.
            MetadataRecord voucher = (MetadataRecord)items.get(i);
            TextView brandText = holder.brandText;
            voucher.getClass();
            brandText.setText("Brand: Zantel");
            holder.valueText.setText((new StringBuilder()).append("Value: ").append(voucher.value).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.code, holder.codeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Code: "), voucher.uniqueId, holder.uniqueCodeText);
            DrawableUtils.appendLabel((new StringBuilder()).append("Usage: "), voucher.usageStatus, holder.usageStatusText);
            holder.priceText.setText((new StringBuilder()).append("Price: ").append(voucher.price).toString());
            DrawableUtils.appendLabel((new StringBuilder()).append("Freelancer: @"), voucher.userName, holder.freelancerText);
            holder.voucherCheckBox.setChecked(voucher.selected);
            return;
        }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        // Mode selection mirrors onBindViewHolder. Outside mode 8 the requested view type is
        // ignored, so each mode creates a single kind of holder.
        switch (viewType)
        {
        case 0:
        {
            // Mode 0 inflates with host as the LayoutInflater context, so host must be a
            // ChatActivity; the holder keeps the message and time views for binding.
            View view = LayoutInflater.from((ChatActivity)host).inflate(R.layout.item_message, viewgroup, false);
            ChatMessageViewHolder chatmessageviewholder = new ChatMessageViewHolder(view);
            chatmessageviewholder.messageText = (TextView)view.findViewById(R.id.textMessage);
            LinearLayout messageContainer = (LinearLayout)view.findViewById(R.id.messageContainer);
            chatmessageviewholder.timeText = (TextView)view.findViewById(R.id.messageTime);
            return chatmessageviewholder;
        }

        case 1:
        {
            // Video holders build their own views from the activity rather than from the parent
            // group.
            EducationVideoFeedActivity educationvideofeedactivity = (EducationVideoFeedActivity)host;
            return new EducationVideoHolder(educationvideofeedactivity);
        }

        case 2:
        {
            EducationalCenterActivity activity = (EducationalCenterActivity)host;
            String[] labels = EducationalCenterActivity.categories;
            // The card is built in code as a vertical column with a fixed 148dp height and 5dp top
            // and bottom margins, so every post row is the same height.
            LinearLayout card = new LinearLayout(activity);
            card.setOrientation(1);
            card.setPadding(activity.dp(14), activity.dp(7), activity.dp(12), activity.dp(8));
            int cardHeight = activity.dp(148);
            ViewGroup.MarginLayoutParams cardParams = new ItemLayoutParams(-1, cardHeight);
            cardParams.setMargins(0, activity.dp(5), 0, activity.dp(5));
            card.setLayoutParams(cardParams);
            // In the header row the creator name is 0 wide with weight 1, so it takes the leftover
            // width and ellipsizes. The time wraps its content and aligns to the end through
            // gravity 8388629 (END | CENTER_VERTICAL).
            LinearLayout header = new LinearLayout(activity);
            header.setOrientation(0);
            header.setGravity(16);
            TextView creatorName = activity.makeTextView(16, -15763858, "", true);
            // These string tags are the only identifiers the code-built views carry, since none
            // gets a resource id.
            creatorName.setTag("creatorName");
            creatorName.setSingleLine(true);
            creatorName.setEllipsize(TextUtils.TruncateAt.END);
            TextView postTime = activity.makeTextView(13, -12102295, "", true);
            postTime.setTag("postTime");
            postTime.setGravity(8388629);
            postTime.setSingleLine(true);
            int creatorNameHeight = activity.dp(24);
            header.addView(creatorName, new LinearLayout.LayoutParams(0, creatorNameHeight, 1.0F));
            int postTimeHeight = activity.dp(24);
            header.addView(postTime, new LinearLayout.LayoutParams(-2, postTimeHeight));
            int headerHeight = activity.dp(25);
            card.addView(header, new LinearLayout.LayoutParams(-1, headerHeight));
            // The body row fills the card height left under the 25dp header (height 0, weight 1
            // when added). It holds a fixed-width icon, a flexible details column and a
            // fixed-width action column.
            LinearLayout body = new LinearLayout(activity);
            body.setOrientation(0);
            body.setGravity(16);
            TextView typeIcon = activity.makeTextView(22, -5891301, "\u25c6", true);
            typeIcon.setTag("typeIcon");
            typeIcon.setGravity(17);
            int typeIconWidth = activity.dp(54);
            int typeIconHeight = activity.dp(64);
            ViewGroup.MarginLayoutParams typeIconParams = new LinearLayout.LayoutParams(typeIconWidth, typeIconHeight);
            typeIconParams.setMargins(0, 0, activity.dp(10), 0);
            body.addView(typeIcon, typeIconParams);
            LinearLayout details = new LinearLayout(activity);
            details.setOrientation(1);
            details.setGravity(16);
            details.setPadding(activity.dp(2), 0, activity.dp(6), 0);
            TextView title = activity.makeTextView(16, -14671580, "", false);
            title.setTag("title");
            // The title allows two lines and meta one, while the state line has no limit set here.
            title.setMaxLines(2);
            details.addView(title);
            TextView meta = activity.makeTextView(12, -10063739, "", false);
            meta.setTag("meta");
            meta.setMaxLines(1);
            details.addView(meta);
            View state = activity.makeTextView(12, -10063739, "", true);
            state.setTag("state");
            details.addView(state);
            body.addView(details, new LinearLayout.LayoutParams(0, -1, 1.0F));
            LinearLayout actions = new LinearLayout(activity);
            actions.setOrientation(1);
            actions.setGravity(17);
            TextView lock = activity.makeTextView(20, -10063739, "\ud83d\udd12", false);
            lock.setTag("lock");
            lock.setGravity(17);
            int lockWidth = activity.dp(46);
            int lockHeight = activity.dp(44);
            actions.addView(lock, new LinearLayout.LayoutParams(lockWidth, lockHeight));
            // The comment count sits under its compound drawable, centred (text alignment 4 is
            // TEXT_ALIGNMENT_CENTER); the initial "0" is replaced on bind.
            TextView commentsAction = activity.makeTextView(11, -12102295, "0", true);
            commentsAction.setTag("commentsAction");
            commentsAction.setGravity(17);
            commentsAction.setTextAlignment(4);
            commentsAction.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_education_comment_large, 0, 0);
            commentsAction.setCompoundDrawablePadding(activity.dp(1));
            int commentsWidth = activity.dp(52);
            int commentsHeight = activity.dp(52);
            actions.addView(commentsAction, new LinearLayout.LayoutParams(commentsWidth, commentsHeight));
            int actionsWidth = activity.dp(56);
            body.addView(actions, new LinearLayout.LayoutParams(actionsWidth, -1));
            card.addView(body, new LinearLayout.LayoutParams(-1, 0, 1.0F));
            return new EducationalPostViewHolder(activity, card);
        }

        case 3:
        {
            GeneralVideoFeedActivity generalvideofeedactivity = (GeneralVideoFeedActivity)host;
            return new VideoFeedCard(generalvideofeedactivity);
        }

        case 4:
        {
            // Voucher modes inflate their own layouts but share VoucherViewHolder2, so binding
            // reads the same holder fields whatever the layout.
            View view = LabelFormatter.inflate(viewgroup, R.layout.halotel_voucher_item, viewgroup, false);
            return new VoucherViewHolder2(this, view);
        }

        case 5:
        {
            View view = LabelFormatter.inflate(viewgroup, R.layout.item_secure_transaction_history, viewgroup, false);
            return new TransactionViewHolder(this, view);
        }

        case 6:
        {
            View view = LabelFormatter.inflate(viewgroup, R.layout.tigo_voucher_item, viewgroup, false);
            return new VoucherViewHolder2(this, view);
        }

        case 7:
        {
            View view = LabelFormatter.inflate(viewgroup, R.layout.tellalin_voucher_item, viewgroup, false);
            return new VoucherViewHolder2(this, view);
        }

        case 8:
        {
            RecyclerView.ViewHolder holder;
            // An ad view is built only when the view type is 1 and the parent's context is an
            // Activity. Otherwise, even at an ad slot, a top-user row is inflated and the bind
            // bounds check decides whether it gets text.
            if (i == 1 && viewgroup.getContext() instanceof Activity)
            {
                View view = AdManager.createNativeAdLayout((Activity)viewgroup.getContext(), false);
                view.setLayoutParams(new ItemLayoutParams(-1, -2));
                // Each ad view created is recorded in items so releaseViews can free it. Recycled
                // ad holders reuse their view, so items grows only when new ad holders are made.
                items.add(view);
                holder = new AdViewHolder(view);
            } else
            {
                View view = LabelFormatter.inflate(viewgroup, R.layout.item_top_user, viewgroup, false);
                TopUserViewHolder topuserviewholder = new TopUserViewHolder(view);
                // The holder keeps the rank, name and purchase-total views that binding fills.
                topuserviewholder.rankText = (TextView)view.findViewById(R.id.text_rank);
                topuserviewholder.userNameText = (TextView)view.findViewById(R.id.text_user_name);
                topuserviewholder.totalPurchasesText = (TextView)view.findViewById(R.id.text_total_purchases);
                TextView reward = (TextView)view.findViewById(R.id.text_reward);
                holder = topuserviewholder;
            }
            return holder;
        }

        case 9:
        {
            View view = LabelFormatter.inflate(viewgroup, R.layout.ttcl_voucher_item, viewgroup, false);
            return new VoucherViewHolder2(this, view);
        }

        case 10:
        {
            View view = LabelFormatter.inflate(viewgroup, R.layout.vodacom_voucher_item, viewgroup, false);
            return new VoucherViewHolder2(this, view);
        }

        case 11:
        {
            View view = LabelFormatter.inflate(viewgroup, R.layout.voucher_item_two, viewgroup, false);
            return new VoucherViewHolder2(this, view);
        }

        default:
        {
            View view = LabelFormatter.inflate(viewgroup, R.layout.zantel_voucher_item, viewgroup, false);
            return new VoucherViewHolder2(this, view);
        }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewholderbase)
    {
        // Only the two video modes react to a holder leaving the window.
        switch (viewType)
        {
        case 1:
        {
            EducationVideoHolder videofeeditemview = (EducationVideoHolder)viewholderbase;
            EducationVideoFeedActivity activity = (EducationVideoFeedActivity)host;
            // The activity's player is reset first, while currentHolder still points at this
            // holder, and then the holder's own player is detached; a holder that is not current
            // only detaches.
            if (videofeeditemview == activity.currentHolder)
            {
                activity.resetPlayer();
            }
            videofeeditemview.detachPlayer();
            return;
        }

        case 3:
        {
            VideoFeedCard videofeedcard = (VideoFeedCard)viewholderbase;
            GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity)host;
            // The active card's playback is stopped through the activity before the card resets
            // its own player, matching the order used in mode 1.
            if (videofeedcard == activity.activeVideo)
            {
                activity.stopCurrentPlayback();
            }
            videofeedcard.resetPlayer();
            return;
        }

        default:
            return;
        }
    }

    /**
     * Frees every ad view collected in mode 8 and empties the list, so a second call has nothing
     * to release. Use it only in mode 8: in other modes items holds records, and a non-empty list
     * would fail the FrameLayout cast.
     */
    public void releaseViews()
    {
        ArrayList views = items;
        int size = views.size();
        int index = 0;
        // Size is read once before the loop, and the index advances before each release call.
        while (index < size)
        {
            Object view = views.get(index);
            index++;
            AdManager.releaseNativeAdLayout((FrameLayout)view);
        }
        views.clear();
    }
}
