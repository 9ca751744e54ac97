/*
 * Handles JSON responses for the live studio screen, and the constructor's mode chooses the
 * behaviour. Mode 0 treats the response as a stream list. It hides the progress bar, clears the
 * list container and builds one white rounded card per stream, whose text lines and buttons depend
 * on the stream's source mode, provision status and live status. Every other mode treats success
 * as a finished server preparation: it shows a toast and calls the activity's loadStreams. Errors
 * hide the progress bar and put the message in the status text, and outside mode 0 they also show
 * it as a toast.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.LiveStudioActivity;

public final class LiveStudioCallback implements ResponseCallback {
    /**
     * Fixed at construction; 0 selects list rendering, and any other value selects the
     * server-ready path in both handleResult and onError.
     */
    public final int mode;
    public final LiveStudioActivity activity;

    public LiveStudioCallback(LiveStudioActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void handleResult(JSONObject response) {
        switch (this.mode) {
            case 0: {
                LiveStudioActivity activity = this.activity;
                activity.progressBar.setVisibility(View.GONE);
                // A missing "data" object and a missing "items" array both yield null, which leads
                // to the empty-state message below instead of an exception.
                JSONArray items = response.optJSONObject("data") == null ? null : response.optJSONObject("data").optJSONArray("items");
                // Cleared before the empty check, so a reload that returns no streams doesn't
                // leave the previous cards on screen.
                activity.streamListLayout.removeAllViews();
                if (items == null || items.length() == 0) {
                    activity.statusText.setText("No LIVE Checkout yet. Create your first free or paid broadcast.");
                    return;
                }
                // Pluralises by count: 1 item reads "1 LIVE event", 3 items read "3 LIVE events".
                activity.statusText.setText(items.length() + " LIVE event" + ((items.length() == 1) ? "" : "s"));
                for (int i = 0; i < items.length(); i++) {
                    final JSONObject stream = items.optJSONObject(i);
                    // Array entries that are not JSON objects come back null from optJSONObject
                    // and are skipped, so fewer cards can appear than the status text counts.
                    if (stream != null) {
                        final ViewGroup container = activity.streamListLayout;
                        // optString without a default gives an empty string for a missing key, so
                        // pageId, publicUrl, ingestUri and scheduledStartAt can be empty, and the
                        // isEmpty checks below rely on that.
                        final String pageId = stream.optString("pageId");
                        final String title = stream.optString("title", "LIVE Event");
                        final String accessMode = stream.optString("liveAccessMode", "FREE");
                        final String sourceMode = stream.optString("liveSourceMode", "HOSTED_RTMP");
                        final String liveStatus = stream.optString("liveStatus", "READY");
                        final String provisionStatus = stream.optString("liveProvisionStatus", "PENDING");
                        final String publicUrl = stream.optString("publicUrl");
                        final String ingestUrl = stream.optString("ingestUri");
                        final String scheduledAt = stream.optString("scheduledStartAt");
                        final long viewerCount = stream.optLong("liveViewerCount", 0L);
                        final long giftTotal = stream.optLong("liveGiftTotalAmount", 0L);
                        final String replayStatus = stream.optString("liveReplayStatus", "");
                        final LinearLayout card = new LinearLayout(activity);
                        card.setOrientation(LinearLayout.VERTICAL);
                        card.setPadding(activity.dp(15), activity.dp(15), activity.dp(15), activity.dp(15));
                        final GradientDrawable background = new GradientDrawable();
                        // -1 is the packed ARGB value for opaque white.
                        background.setColor(-1);
                        background.setCornerRadius(activity.dp(20));
                        // The stream whose pageId equals the activity's own pageId gets a
                        // different border colour, which sets it apart from the other cards.
                        background.setStroke(activity.dp(1), pageId.equals(activity.pageId) ? -2349530 : -1906448);
                        card.setBackground(background);
                        card.addView(activity.createTextView(18, -15788246, "🔴 " + title, true));
                        final StringBuilder sb = new StringBuilder();
                        // Produces a summary line such as "PAID • LIVE • NOVA HOSTED"; any source
                        // mode other than HOSTED_RTMP is labelled EXTERNAL HLS.
                        sb.append(accessMode).append(" • ").append(liveStatus).append(" • ").append(sourceMode.equals("HOSTED_RTMP") ? "NOVA HOSTED" : "EXTERNAL HLS");
                        card.addView(activity.createTextView(12, accessMode.equals("PAID") ? -8635667 : -15763858, sb.toString(), true));
                        if (!scheduledAt.isEmpty()) {
                            // replace changes every occurrence, so each T in the timestamp becomes
                            // a space and each Z becomes " UTC".
                            card.addView(activity.createTextView(11, -10193781, "Scheduled: " + scheduledAt.replace("T", " ").replace("Z", " UTC"), false));
                        }
                        // The gift total appears only when positive and the replay status only
                        // when non-empty, so 12 viewers with no gifts and no replay shows just
                        // "Viewers: 12".
                        card.addView(activity.createTextView(11, -12102295, "Viewers: " + viewerCount + ((giftTotal > 0L) ? (" • Gifts: TZS " + giftTotal) : "") + (replayStatus.isEmpty() ? "" : (" • Replay: " + replayStatus)), false));
                        if (sourceMode.equals("HOSTED_RTMP")) {
                            card.addView(activity.createTextView(11, -10193781, "Server: " + provisionStatus, false));
                            if (!ingestUrl.isEmpty()) {
                                card.addView(activity.createTextView(11, -13418155, "RTMP INPUT\n" + ingestUrl, false));
                            }
                        }
                        // A hosted stream whose server isn't READY gets only the prepare button;
                        // the go-live and copy buttons below need READY, so the two blocks never
                        // both apply.
                        if (sourceMode.equals("HOSTED_RTMP") && !"READY".equals(provisionStatus)) {
                            final View button = activity.createButton(-14326805, "PREPARE NOVA LIVE SERVER");
                            button.setOnClickListener(new LiveStudioClickListener(activity, pageId, 1));
                            card.addView(button);
                        }
                        // A READY hosted stream gets neither hosted action if it has ended or if
                        // it has no ingest URL.
                        if (sourceMode.equals("HOSTED_RTMP") && "READY".equals(provisionStatus) && !ingestUrl.isEmpty() && !"ENDED".equals(liveStatus)) {
                            final View goLiveButton = activity.createButton(-2349530, "📹 GO LIVE FROM THIS PHONE");
                            goLiveButton.setOnClickListener(new ClickActionHandler(activity, pageId, title, ingestUrl, liveStatus, 4));
                            card.addView(goLiveButton);
                            final View rtmpButton = activity.createButton(-13418155, "COPY RTMP FOR OBS");
                            rtmpButton.setOnClickListener(new LiveStudioClickListener(activity, ingestUrl, 2));
                            card.addView(rtmpButton);
                        }
                        // An external HLS stream can be started only while it is neither LIVE nor
                        // ENDED.
                        if (sourceMode.equals("EXTERNAL_HLS") && !"LIVE".equals(liveStatus) && !"ENDED".equals(liveStatus)) {
                            final View secondaryButton = activity.createButton(-2349530, "START LIVE EVENT");
                            secondaryButton.setOnClickListener(new LiveStudioClickListener(activity, pageId, 3));
                            card.addView(secondaryButton);
                        }
                        // The end button appears for both LIVE and STARTING, whatever the source
                        // mode.
                        if ("LIVE".equals(liveStatus) || "STARTING".equals(liveStatus)) {
                            final View endButton = activity.createButton(-6743269, "END LIVE EVENT");
                            endButton.setOnClickListener(new LiveStudioClickListener(activity, pageId, 4));
                            card.addView(endButton);
                        }
                        // The manage, share and open buttons are added to every card, whatever its
                        // state.
                        final View manageButton = activity.createButton(-8635667, "OVERLAYS • COMMENTS • SCOREBOARD");
                        manageButton.setOnClickListener(new LiveStudioClickListener(activity, pageId, 5));
                        card.addView(manageButton);
                        final View shareButton = activity.createButton(-15763858, "SHARE VIEWER LINK");
                        shareButton.setOnClickListener(new ActionClickListener2(9, activity, publicUrl, title));
                        card.addView(shareButton);
                        final View publicButton = activity.createButton(-14326805, "OPEN LIVE VIEWER");
                        publicButton.setOnClickListener(new LiveStudioClickListener(activity, publicUrl, 0));
                        card.addView(publicButton);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each card spans the
                        // container's width, with activity.dp(8) margins above and below.
                        final LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(-1, -2);
                        marginParams.setMargins(0, activity.dp(8), 0, activity.dp(8));
                        card.setLayoutParams(marginParams);
                        container.addView(card);
                    }
                }
                return;
            }
            default: {
                LiveStudioActivity activity3 = this.activity;
                // Every non-zero mode reaches this branch; reloading the list lets the prepared
                // stream's card show its new status.
                activity3.showToast("LIVE server ready");
                activity3.loadStreams();
                return;
            }
        }
    }

    @Override
    public final void onError(String errorMessage) {
        switch (this.mode) {
            case 0: {
                LiveStudioActivity activity = this.activity;
                activity.progressBar.setVisibility(View.GONE);
                activity.statusText.setText(errorMessage);
                return;
            }
            // Non-list modes show a toast in addition to updating the status text.
            default: {
                LiveStudioActivity activity2 = this.activity;
                activity2.progressBar.setVisibility(View.GONE);
                activity2.statusText.setText(errorMessage);
                activity2.showToast(errorMessage);
                return;
            }
        }
    }
}
