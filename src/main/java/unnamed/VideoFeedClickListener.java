/*
 * Routes clicks on a video feed card's views to the card or its GeneralVideoFeedActivity,
 * according to an action code fixed at construction. Codes 0 to 11 cover opening channels, liking,
 * comments, sharing, donations, downloading, caption expansion and playback controls. Any other
 * code toggles following the creator.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * A click listener that forwards a View click to the matching action of a
 * {@link VideoFeedCard} shown in {@link GeneralVideoFeedActivity}.
 */
public final class VideoFeedClickListener implements View.OnClickListener {

  /** The action code identifying what to do on click. */
  public final int action;

  /** The card that this listener delegates to. */
  public final VideoFeedCard item;

  public VideoFeedClickListener(final VideoFeedCard item, final int action) {
    this.action = action;
    this.item = item;
  }

  @Override
  public final void onClick(final View view) {
    switch (action) {
      // Codes 0 and 1 do the same thing, so two different views can open the channel.
      case 0 -> GeneralVideoFeedActivity.openCreatorChannel(item.activity, item);
      case 1 -> GeneralVideoFeedActivity.openCreatorChannel(item.activity, item);
      case 2 -> item.activity.toggleLike(item);
      case 3 -> {
        final JSONObject feedItemObj = item.feedItem;
        if (feedItemObj != null) {
          item.activity.showCommentsSheet(feedItemObj);
        }
      }
      case 4 -> item.activity.shareExternalLink(item.feedItem);
      case 5 -> item.activity.showDonationDialog(item.feedItem);
      case 6 -> item.startDownload();
      case 7 -> {
        final GeneralVideoFeedActivity activity = item.activity;
        final JSONObject feedItemObj = item.feedItem;
        // Proceeds only when there is a feed item, it belongs to the current user and
        // requireSignIn returns true. The owner id and name fall back to the wallet session's
        // userId and name. NameUtil.orDefault is given "Creator" as the last fallback for the
        // name.
        if (feedItemObj != null
            && activity.isOwnedByCurrentUser(feedItemObj)
            && activity.requireSignIn("ACCOUNT", item.feedItem, null)) {
          final String ownerUserId =
              item.feedItem.optString("ownerUserId", activity.walletSession.getValue("userId"));
          final String ownerName =
              NameUtil.orDefault(
                  item.feedItem.optString("ownerName", activity.walletSession.getValue("name")), "Creator");
          // Flags the activity to refresh on resume before leaving it.
          activity.refreshOnResume = true;
          activity.startActivity(
              new Intent(activity, CreatorChannelActivity.class)
                  .putExtra("ownerUserId", ownerUserId)
                  .putExtra("ownerName", ownerName)
                  .putExtra("focusPageId", item.getPageId()));
        }
      }
      case 8 -> {
        final View tagsLabel = item.tagsLabel;
        final TextView descLabel = item.captionLabel;
        // isBuffering serves as the expanded flag here. True lifts the subtitle's line limit,
        // shows the tags, and shows the caption only if it has text. False collapses the subtitle
        // to one line and hides the caption and tags.
        item.isBuffering = !item.isBuffering;
        final TextView nameLabel = item.creatorSubtitle;
        if (item.isBuffering) {
          nameLabel.setSingleLine(false);
          nameLabel.setMaxLines(Integer.MAX_VALUE);
          if (!TextUtils.isEmpty(descLabel.getText())) {
            descLabel.setSingleLine(false);
            descLabel.setMaxLines(Integer.MAX_VALUE);
            descLabel.setVisibility(View.VISIBLE);
          }
          tagsLabel.setVisibility(View.VISIBLE);
        } else {
          nameLabel.setSingleLine(true);
          nameLabel.setMaxLines(1);
          descLabel.setVisibility(View.GONE);
          tagsLabel.setVisibility(View.GONE);
        }
      }
      case 9 -> {
        final GeneralVideoFeedActivity activity = item.activity;
        // Controls are refreshed only for the card that is the activity's active video, with a
        // player and a playable source; taps on other cards do nothing.
        if (activity.activeVideo == item && activity.player != null && item.hasPlayableSource()) {
          activity.mainHandler.removeCallbacks(item.hideControlsTask);
          item.updatePlayButton();
          item.scheduleHide();
        }
      }
      case 10 -> {
        // Unlike code 9, this always runs: it tries to play, then cancels the pending hide,
        // updates the play button and schedules a new hide.
        item.playIfEligible();
        item.activity.mainHandler.removeCallbacks(item.hideControlsTask);
        item.updatePlayButton();
        item.scheduleHide();
      }
      case 11 -> item.playIfEligible();
      default -> item.activity.toggleCreatorFollow(item);
    }
  }
}
