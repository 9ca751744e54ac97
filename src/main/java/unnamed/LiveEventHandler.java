/*
 * Handles server responses for a live-video overlay, choosing the reaction by the type code fixed
 * at construction. Codes 0 and 1 confirm a sent comment or gift and refetch comments or pulse
 * data, 2 starts or blocks playback, 3 opens payment with a prepared id, 4 applies live status, 5
 * shows recent comments, and any other code drives the ticker banner. Every branch reads and
 * writes state on the shared LiveFeedOverlay host. Codes 2, 4, 5 and the ticker do nothing once
 * host.active is false, so responses arriving after deactivation leave the views untouched.
 * onError reacts only to codes 0 to 3.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.LiveVideosActivity;

public final class LiveEventHandler implements ResponseCallback {
    /**
     * Selects the branch in onMessage and onError; any value outside 0 to 5 takes the ticker
     * branch in onMessage and is ignored by onError.
     */
    public final int type;
    public final LiveFeedOverlay host;

    public LiveEventHandler(LiveFeedOverlay host, int type) {
        this.type = type;
        this.host = host;
    }

    private final void discardMessage(String message) {
    }

    private final void discardNotice(String message) {
    }

    private final void discardStatus(String message) {
    }

    @Override
    public final void onMessage(JSONObject res) {
        int i = this.type;
        LiveFeedOverlay host = this.host;
        switch (i) {
            case 0:
                LiveVideosActivity liveVideosActivity = host.activity;
                int commentIndex = LiveVideosActivity.defaultIndex;
                liveVideosActivity.showToast("Comment sent");
                // After the toast, comments are fetched again so the list can include the new
                // comment.
                LiveFeedOverlay.fetchLiveComments(host);
                return;
            case 1:
                LiveVideosActivity liveVideosActivity2 = host.activity;
                int giftIndex = LiveVideosActivity.defaultIndex;
                liveVideosActivity2.showToast("Gift sent 🎉");
                // Gift success refreshes pulse data rather than comments.
                LiveFeedOverlay.fetchLivePulse(host);
                return;
            case 2:
                TextView bannerView = host.endedBanner;
                Button pageButton = host.openPageButton;
                // Inside, the flags are tested in the order paymentRequired, waiting, ended, so a
                // response carrying both paymentRequired and ended shows the paid state.
                if (host.active) {
                    JSONObject data1 = res.optJSONObject("data");
                    if (data1 != null) {
                        if (data1.optBoolean("paymentRequired", false)) {
                            // Price comes from the response and falls back to the session's stored
                            // price; for example, price 5000 gives PAID LIVE • TZS 5000.
                            host.showEndedState("PAID LIVE \u2022 TZS " + data1.optLong("price", host.session.price), true);
                        } else if (data1.optBoolean("waiting", false)) {
                            bannerView.setVisibility(View.GONE);
                            pageButton.setText("OPEN PAGE");
                            // The page button appears only when the session has a non-empty page
                            // URL, and its clicks go to a TaggedClickListener with code 12.
                            pageButton.setVisibility(!host.session.pageUrl.isEmpty() ? View.VISIBLE : View.GONE);
                            pageButton.setOnClickListener(new TaggedClickListener(this, 12));
                        } else if (data1.optBoolean("ended", false)) {
                            bannerView.setText("LIVE ENDED");
                            bannerView.setVisibility(View.VISIBLE);
                        } else {
                            String manifestUrl = data1.optString("manifestUrl");
                            int previewSeconds = data1.optInt("previewSeconds", 0);
                            // A response with none of the flags and no manifest URL shows the
                            // checkout prompt instead of starting a player.
                            if (manifestUrl.isEmpty()) {
                                host.showEndedState("Open checkout to continue", false);
                            } else {
                                pageButton.setVisibility(View.GONE);
                                VideoPlayer oldPlayer = host.liveStateListener;
                                // Any earlier player is released and cleared before a new one is
                                // built, so repeated responses do not leave an older player
                                // running beside the new one.
                                if (oldPlayer != null) {
                                    oldPlayer.release();
                                    host.liveStateListener = null;
                                }
                                VideoPlayer newPlayer = host.liveStateListener = new VideoPlayerBuilder(host.activity).build();
                                host.videoView.setPlayer(newPlayer);
                                ClipSettingsBuilder clipBuilder = new ClipSettingsBuilder(0);
                                new DrmSettingsBuilder();
                                List emptyList = Collections.EMPTY_LIST;
                                FrozenList noKeys = FrozenList.EMPTY;
                                LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
                                RequestInfo requestInfo = RequestInfo.EMPTY;
                                // The manifest URL is passed as an HLS stream
                                // (application/x-mpegURL) with empty key lists; if parsing gave
                                // null, the entry is built without a source.
                                Uri uri = Uri.parse(manifestUrl);
                                MediaSourceSpec source = uri != null
                                        ? new MediaSourceSpec(uri, "application/x-mpegURL", null, emptyList, null, noKeys,
                                        -9223372036854775807L) : null;
                                MediaEntry entry = new MediaEntry("", new ClipSettings(clipBuilder), source,
                                        new LiveSettings(liveBuilder), MediaInfo.EMPTY, requestInfo);
                                // The entry is set before prepare(), and play-when-ready is
                                // switched on after preparing; the LivePlayerListener is
                                // registered only after that.
                                host.liveStateListener.setMediaEntry(entry);
                                host.liveStateListener.prepare();
                                VideoPlayer startedPlayer = host.liveStateListener;
                                startedPlayer.checkThread();
                                startedPlayer.setPlayWhenReadyInternal(1, true);
                                VideoPlayer listenedPlayer = host.liveStateListener;
                                LivePlayerListener listener = new LivePlayerListener(host);
                                listenedPlayer.listeners.add(listener);
                                // A positive preview length schedules host.retryTask on the main
                                // handler, multiplying in long; for example, 45 seconds posts it
                                // 45000 ms later, while 0 or a negative value schedules nothing.
                                if (previewSeconds > 0) {
                                    host.mainHandler.postDelayed(host.retryTask, previewSeconds * 1000L);
                                }
                            }
                        }
                    }
                }
                return;
            case 3:
                JSONObject data = res.optJSONObject("data");
                // A missing data object or paymentId leaves statusText empty, which takes the
                // toast branch below.
                host.statusText = data != null ? data.optString("paymentId", "") : "";
                // The pay button gets back its enabled PAY state whatever the result, as it does
                // on the error path in onError.
                host.payButton.setEnabled(true);
                host.payButton.setText("PAY");
                String str = host.statusText;
                if (TextUtils.isEmpty(str)) {
                    int paymentIndex = LiveVideosActivity.defaultIndex;
                    host.activity.showToast("Payment ID could not be prepared.");
                    return;
                } else {
                    host.showPaymentDialog(host.statusText);
                    return;
                }
            case 4:
                TextView textView = host.statusBadge;
                TextView textView2 = host.endedBanner;
                TextView textView3 = host.titleView;
                boolean active = host.active;
                if (active) {
                    JSONObject data2 = res.optJSONObject("data");
                    if (data2 != null) {
                        // ENDED is matched case-insensitively. The player, if any, is paused
                        // rather than released, and the session is marked ended with its replay
                        // flag. A LEAVE presence is then sent, and the branch returns, so none of
                        // the live widgets below are updated.
                        if ("ENDED".equalsIgnoreCase(data2.optString("liveStatus"))) {
                            PlaybackController controls = host.liveStateListener;
                            if (controls != null) {
                                controls.pause();
                            }
                            VideoItem videoItem = host.session;
                            videoItem.status = "ENDED";
                            videoItem.replayReady = data2.optBoolean("replayReady", false);
                            textView2.setText(host.session.replayReady ? "LIVE ENDED • Replay available" : "LIVE ENDED");
                            textView2.setVisibility(View.VISIBLE);
                            host.openPageButton.setVisibility(View.GONE);
                            host.sendPresence("LEAVE");
                            return;
                        }
                        TextView textView4 = host.activity.liveCountText;
                        if (textView4 != null) {
                            // A missing viewerCount shows 0; the count view may be null and is
                            // then skipped.
                            textView4.setText("👁 " + data2.optLong("viewerCount", 0L) + " watching");
                        }
                        JSONObject optJSONObject = data2.optJSONObject("scoreboard");
                        // The scoreboard line shows only when the object exists and enabled is
                        // true; scores default to 0, and names default to HOME and AWAY.
                        if (optJSONObject != null && optJSONObject.optBoolean("enabled", false)) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("🏆 ");
                            JsonTextUtil.appendOptString(optJSONObject, "homeName", "HOME", sb, "  ");
                            sb.append(optJSONObject.optInt("homeScore", 0));
                            sb.append("  —  ");
                            sb.append(optJSONObject.optInt("awayScore", 0));
                            sb.append("  ");
                            sb.append(optJSONObject.optString("awayName", "AWAY"));
                            textView3.setText(sb.toString());
                            textView3.setVisibility(View.VISIBLE);
                        } else {
                            textView3.setVisibility(View.GONE);
                        }
                        String optString = data2.optString("sponsorText", "");
                        // Empty sponsor text clears and hides the badge; otherwise the badge reads
                        // SPONSORED • followed by the text.
                        textView.setText(!optString.isEmpty() ? "SPONSORED • ".concat(optString) : "");
                        textView.setVisibility(!optString.isEmpty() ? 0 : View.GONE);
                        // Comments count as enabled when the flag is missing. Disabling them
                        // disables both chat buttons and replaces the description with a pause
                        // notice, while enabling them leaves the description untouched.
                        boolean optBoolean = data2.optBoolean("commentsEnabled", true);
                        host.chatButton.setEnabled(optBoolean);
                        host.writeButton.setEnabled(optBoolean);
                        if (optBoolean) {
                            return;
                        }
                        host.descriptionView.setText("Comments paused by creator");
                        return;
                    }
                    return;
                }
                return;
            case 5:
                if (host.active) {
                    JSONObject data3 = res.optJSONObject("data");
                    JSONArray optJSONArray = data3 != null ? data3.optJSONArray("items") : null;
                    if (optJSONArray != null) {
                        StringBuilder sb2 = new StringBuilder();
                        // Only the last four items are shown, oldest first: with 10 items the loop
                        // covers indexes 6 to 9, and with 2 items Math.max keeps the start at 0.
                        for (int max = Math.max(0, optJSONArray.length() - 4); max < optJSONArray.length(); max++) {
                            JSONObject optJSONObject2 = optJSONArray.optJSONObject(max);
                            // Non-object entries are skipped, and a newline is added only between
                            // rendered lines, so the text never starts with a blank line.
                            if (optJSONObject2 != null) {
                                if (sb2.length() > 0) {
                                    sb2.append("\n");
                                }
                                // Each line is the sender name, defaulting to Guest, followed by
                                // the message, defaulting to empty.
                                JsonTextUtil.appendOptString(optJSONObject2, "name", "Guest", sb2, ": ");
                                sb2.append(optJSONObject2.optString("message", ""));
                            }
                        }
                        host.descriptionView.setText(sb2.toString());
                        return;
                    }
                    return;
                }
                return;
            default:
                TextView banner = host.bannerText;
                if (host.active) {
                    JSONObject data4 = res.optJSONObject("data");
                    JSONObject rewarded = data4 != null ? data4.optJSONObject("ticker") : null;
                    // An absent data or ticker object, an inactive ticker or an empty message all
                    // collapse to the empty string and hide the banner.
                    String tickerMessage = rewarded != null && rewarded.optBoolean("active", false) ? rewarded.optString("message", "") : "";
                    if (tickerMessage.isEmpty()) {
                        banner.setVisibility(View.GONE);
                        // Clearing the tag means the next active ticker cannot match an old key
                        // and is always redrawn.
                        banner.setTag(null);
                        host.resetTranslation();
                        return;
                    }
                    // Speed is clamped to 3..30 seconds with a default of 8: 50 becomes 30, and 1
                    // becomes 3.
                    int speedSeconds = Math.max(3, Math.min(30, rewarded.optInt("speedSeconds", 8)));
                    // Any direction other than RTL, in any letter case, becomes LTR.
                    String direction = "RTL".equalsIgnoreCase(rewarded.optString("direction", "LTR")) ? "RTL" : "LTR";
                    StringBuilder keyBuilder = new StringBuilder();
                    JsonTextUtil.appendOptString(rewarded, "id", "", keyBuilder, "|");
                    keyBuilder.append(speedSeconds);
                    keyBuilder.append("|");
                    keyBuilder.append(direction);
                    // The key joins the id part from the helper with speed and direction, so it
                    // ends like 8|RTL; a change to any of these gives a new key.
                    String tickerKey = keyBuilder.toString();
                    // An unchanged key returns early, so repeated identical responses do not
                    // restart a running ticker; a null tag compares as the text null.
                    if (tickerKey.equals(String.valueOf(banner.getTag()))) {
                        return;
                    }
                    banner.setTag(tickerKey);
                    // Speed and direction are stored on the host before the banner shows. A
                    // DelayedRefresh with code 17 is then posted to the container, so it runs from
                    // the message queue after this call returns.
                    host.tickerSpeedSeconds = speedSeconds;
                    host.layoutDirection = direction;
                    banner.setText(tickerMessage);
                    banner.setVisibility(View.VISIBLE);
                    host.container.post(new DelayedRefresh(this, 17));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(String message) {
        int i = this.type;
        LiveFeedOverlay host = this.host;
        switch (i) {
            case 0:
                LiveVideosActivity liveVideosActivity = host.activity;
                int commentIndex = LiveVideosActivity.defaultIndex;
                liveVideosActivity.showToast(message);
                return;
            case 1:
                LiveVideosActivity liveVideosActivity2 = host.activity;
                int giftIndex = LiveVideosActivity.defaultIndex;
                liveVideosActivity2.showToast(message);
                return;
            case 2:
                TextView textView = host.endedBanner;
                // Playback errors appear in the ended banner only while the host is active.
                if (host.active) {
                    textView.setText(message);
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 3:
                // The pay button is restored to its enabled PAY state, so another attempt can be
                // made.
                Button button = host.payButton;
                button.setEnabled(true);
                button.setText("PAY");
                LiveVideosActivity liveVideosActivity3 = host.activity;
                int paymentIndex = LiveVideosActivity.defaultIndex;
                liveVideosActivity3.showToast(message);
                return;
            // Code 4, code 5 and any other value ignore errors, leaving the previous status,
            // comments and ticker on screen.
            default:
        }
    }
}
