/*
 * Routes the answers of server calls to either a LIVE overlay or a radio player, choosing the
 * target by its runtime type and the action by kind. Radio answers are dropped once the activity
 * is inactive; kind 4 applies a session payload, and every other radio kind shows comments.
 * Overlay answers toast a posted comment or gift, open the stream and start two polling tasks,
 * apply a pulse, or show the newest comment. Failed overlay polls stay silent, while other overlay
 * failures show a toast.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.RadioPlayerActivity;

/**
 * Answers of the LIVE overlay's and the radio player's public calls; kind picks the call.
 * LIVE overlay: 0 comment posted, 1 gift sent, 2 feed session opened, 4 live pulse, 5 comments.
 * Radio player: 1 comments, 4 session opened.
 */
public final class StreamResponseCallback implements ResponseCallback {
    public final Object target;
    public final int kind;

    public StreamResponseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // data may be null; each branch and helper below checks for that before reading it.
        JSONObject data = response.optJSONObject("data");
        if (target instanceof RadioPlayerActivity) {
            RadioPlayerActivity radio = (RadioPlayerActivity) target;
            if (!radio.active) {
                return;
            }
            if (kind == 4) {
                radio.progressBar.setVisibility(View.GONE);
                if (data == null) {
                    radio.statusView.setText("Radio session is unavailable");
                    return;
                }
                RadioPlayerActivity.applySessionPayload(radio, data);
                return;
            }
            showRadioComments(radio, data == null ? null : data.optJSONArray("items"));
            return;
        }
        // Any target that is not a RadioPlayerActivity is cast to LiveFeedOverlay, so constructing
        // this with another type throws ClassCastException here.
        LiveFeedOverlay overlay = (LiveFeedOverlay) target;
        switch (kind) {
            case 0:
                Toast.makeText(overlay.activity, "Comment sent", Toast.LENGTH_SHORT).show();
                // Fetches the comments again right after a post, so the banner can show the new
                // comment.
                LiveFeedOverlay.fetchLiveComments(overlay);
                return;
            case 1:
                Toast.makeText(overlay.activity, "Gift sent. Thank you for supporting this LIVE!", Toast.LENGTH_LONG).show();
                return;
            case 2:
                openSession(overlay, data);
                return;
            case 4:
                applyPulse(overlay, data);
                return;
            default:
                showLiveComments(overlay, data == null ? null : data.optJSONArray("items"));
        }
    }

    @Override
    public final void onFailure(String message) {
        // A null or empty message is replaced with a generic text, so toasts and the radio status
        // line never come out blank.
        String text = TextUtils.isEmpty(message) ? "Request could not be completed." : message;
        if (target instanceof RadioPlayerActivity) {
            RadioPlayerActivity radio = (RadioPlayerActivity) target;
            // On the radio, only a failed session open (kind 4) is shown; failed comment reads are
            // ignored.
            if (kind == 4) {
                radio.progressBar.setVisibility(View.GONE);
                radio.statusView.setText(text);
            }
            return;
        }
        LiveFeedOverlay overlay = (LiveFeedOverlay) target;
        switch (kind) {
            case 2:
                overlay.isBusy = false;
                overlay.showEndedState(text, false);
                return;
            case 4:
            case 5:
                // Polls fail quietly; the next poll tries again.
                return;
            default:
                Toast.makeText(overlay.activity, text, Toast.LENGTH_LONG).show();
        }
    }

    // The opened LIVE: an ended one shows its banner, a paid one without access shows the pay
    // button, otherwise the stream plays and the polls start.
    public static void openSession(LiveFeedOverlay overlay, JSONObject data) {
        // isBusy is cleared before the early return, so an answer that is dropped still ends the
        // busy state.
        overlay.isBusy = false;
        VideoItem session = overlay.session;
        if (data == null || session == null || !overlay.active) {
            return;
        }
        // Each field keeps its previous value when the answer lacks it; replayAvailable falls back
        // to the replayReady value just updated.
        session.status = data.optString("status", session.status);
        session.replayReady = data.optBoolean("replayReady", session.replayReady);
        boolean replayAvailable = data.optBoolean("replayAvailable", session.replayReady);
        // The address is taken from playbackUrl, then url, then the session's stored url, in that
        // order.
        String url = data.optString("playbackUrl", data.optString("url", session.url));
        long price = data.optLong("price", session.price);
        overlay.statusText = session.status;
        overlay.statusBadge.setText(session.status);
        if ("ENDED".equals(session.status)) {
            overlay.showEndedState(replayAvailable ? "LIVE ENDED • Replay available" : "LIVE ENDED", false);
            return;
        }
        // Without an accessGranted flag, access follows the price: a price of 0 or less is free,
        // while for example a price of 500 shows the pay button.
        boolean access = data.optBoolean("accessGranted", price <= 0);
        overlay.payButton.setVisibility(access ? View.GONE : View.VISIBLE);
        overlay.commentsReady = data.optBoolean("commentsEnabled", true);
        overlay.chatButton.setEnabled(overlay.commentsReady);
        // A player is built only with access and a non-empty URL; a locked paid LIVE keeps its
        // poster, but the polls below still start.
        if (access && !url.isEmpty()) {
            VideoPlayer player = new VideoPlayerBuilder(overlay.activity).build();
            player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
            overlay.videoView.setPlayer(player);
            overlay.liveStateListener = player;
            player.prepare();
            player.play();
            overlay.posterImage.setVisibility(View.GONE);
        }
        // Removing both tasks before posting them keeps a single pending copy of each, so opening
        // a session twice does not double the polling.
        overlay.mainHandler.removeCallbacks(overlay.pollTaskA);
        overlay.mainHandler.removeCallbacks(overlay.pollTaskB);
        overlay.mainHandler.post(overlay.pollTaskA);
        overlay.mainHandler.post(overlay.pollTaskB);
    }

    // Viewer count and status of the LIVE; an end seen here shows the ended banner.
    public static void applyPulse(LiveFeedOverlay overlay, JSONObject data) {
        if (data == null || !overlay.active) {
            return;
        }
        // The -1 default leaves the count text untouched when viewers is missing, while a real 0
        // is still shown.
        long viewers = data.optLong("viewers", -1L);
        if (viewers >= 0) {
            overlay.viewerCount.setText("👁 " + viewers);
        }
        String status = data.optString("status", "");
        if (!status.isEmpty() && overlay.session != null) {
            overlay.session.status = status;
            overlay.statusBadge.setText(status);
            if ("ENDED".equals(status)) {
                // The overlay leaves the LIVE before the ended banner replaces the view.
                overlay.leaveLive();
                overlay.showEndedState(data.optBoolean("replayAvailable", overlay.session.replayReady)
                        ? "LIVE ENDED • Replay available" : "LIVE ENDED", false);
            }
        }
    }

    // The newest comment runs in the overlay's banner.
    public static void showLiveComments(LiveFeedOverlay overlay, JSONArray items) {
        if (items == null || items.length() == 0 || !overlay.active) {
            return;
        }
        // The last array entry is taken as the newest comment.
        JSONObject latest = items.optJSONObject(items.length() - 1);
        if (latest == null) {
            return;
        }
        overlay.bannerText.setText("💬 " + latest.optString("name", "Guest") + ": " + latest.optString("message"));
        overlay.bannerText.setVisibility(View.VISIBLE);
    }

    // The latest comments scroll through the radio's notice line; a changed text restarts the scroll.
    public static void showRadioComments(RadioPlayerActivity radio, JSONArray items) {
        if (items == null || items.length() == 0) {
            return;
        }
        StringBuilder text = new StringBuilder();
        // Only the last five comments are joined: for 8 items i runs from 3 to 7, and for 3 items
        // from 0.
        for (int i = Math.max(0, items.length() - 5); i < items.length(); i++) {
            JSONObject comment = items.optJSONObject(i);
            if (comment == null) continue;
            if (text.length() > 0) text.append("   •   ");
            text.append("💬 ").append(comment.optString("name", "Guest")).append(": ").append(comment.optString("message"));
        }
        String shown = text.toString();
        // Text equal to pendingMessage returns early, so a poll with unchanged comments does not
        // restart the scroll.
        if (shown.isEmpty() || shown.equals(radio.pendingMessage)) {
            return;
        }
        radio.pendingMessage = shown;
        radio.noticeView.setText(shown);
        radio.noticeView.setVisibility(View.VISIBLE);
        radio.handler.post(new TaskDispatchRunnable(new PulseHolder(radio), 5));
    }
}
