/*
 * Receives server responses for the radio studio screen and turns them into UI, with kind choosing
 * the behaviour. Kind 0 takes a station list and rebuilds the list with one card per station,
 * giving each button a listener that carries the station's page id. The other kinds show a toast
 * after a delete, a mixer save or a station change, then call loadStations to refresh. On failure,
 * kind 0 shows the error in the status text, while the other kinds toast it and reload. Every
 * branch touches the activity's views, so Android requires these callbacks to run on the main
 * thread.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.RadioStudioActivity;

public final class RadioStudioCallback implements ResponseCallback, CoHostCallback {

    @Override
    public final void onSuccess(JSONObject response) {

        switch (kind) {
            case 0: {
                RadioStudioActivity A = this.activity;

                // 8 is View.GONE, so the spinner leaves the layout as soon as any successful
                // response arrives.
                A.loadingProgress.setVisibility(8);
                JSONObject data = response.optJSONObject("data");
                LinearLayout openView = null;
                // A missing data object or items array counts as an empty list instead of causing
                // an error.
                JSONArray items = data == null ? null : data.optJSONArray("items");
                // Clearing first means each load replaces the earlier cards instead of appending
                // to them.
                A.stationListLayout.removeAllViews();
                int count = items == null ? 0 : items.length();
                // For example, three items give "3 station(s)". Entries that are not objects still
                // count but are skipped by the loop below, so the label can be higher than the
                // number of cards shown.
                A.statusText.setText(count + " station(s)");
                if (count == 0) {
                    A.stationListLayout.addView(A.createTextView(14, -10193781, "No radio station yet. Create your first playlist station above.", false));
                } else {
                    for (int i = 0; i < count; i++) {
                        JSONObject station = items.optJSONObject(i);
                        if (station != null) {
                            String pageId = station.optString("pageId");
                            String title = station.optString("title", "Radio");
                            // Missing fields fall back to the title "Radio", the status "ON_AIR"
                            // and the access mode "FREE". isOwner defaults to true, so a station
                            // without that flag gets the full owner controls.
                            String status = station.optString("status", "ON_AIR");
                            String accessMode = station.optString("accessMode", "FREE");
                            String publicUrl = station.optString("publicUrl");
                            boolean owner = station.optBoolean("isOwner", true);
                            boolean coHost = station.optBoolean("isCoHost", false);

                            JSONObject current = station.optJSONObject("currentTrack");
                            // With no currentTrack, the "NOW:" line below has an empty title.
                            String currentTitle = current == null ? "" : current.optString("title");

                            // A missing mixer or mic object is replaced with an empty one, so the
                            // later opt reads return their defaults without null checks.
                            JSONObject mixer = station.optJSONObject("mixer") == null ? new JSONObject() : station.optJSONObject("mixer");
                            JSONObject hostMic = station.optJSONObject("hostMic") == null ? new JSONObject() : station.optJSONObject("hostMic");
                            JSONObject coMic = station.optJSONObject("coHostMic") == null ? new JSONObject() : station.optJSONObject("coHostMic");
                            LinearLayout item = new LinearLayout(A);
                            item.setOrientation(1);
                            item.setPadding(A.dp(14), A.dp(14), A.dp(14), A.dp(14));
                            GradientDrawable bg = new GradientDrawable();
                            bg.setColor(-1);
                            bg.setCornerRadius(A.dp(20));
                            item.setBackground(bg);
                            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each card fills the
                            // width, sizes to its content, and sits 12 dp below the card before
                            // it.
                            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-1, -2);
                            itemParams.setMargins(0, A.dp(12), 0, 0);
                            item.setLayoutParams(itemParams);
                            // An ON_AIR title gets its own colour; every other status, including
                            // PAUSED and ENDED, shares a second colour.
                            int titleColor = "ON_AIR".equals(status) ? -2349530 : -15788246;
                            item.addView(A.createTextView(20, titleColor, "● " + title, true));
                            // A summary line such as "FREE • ON_AIR • 12 tracks • 3 listening";
                            // missing counts read as 0.
                            item.addView(A.createTextView(12, -12102295, accessMode + " • " + status + " • " + station.optInt("trackCount") + " tracks • " + station.optInt("listenerCount") + " listening", true));
                            // The co-host badge appears only when the server marks the user as a
                            // co-host and not as the owner.
                            if (!owner && coHost) {
                                item.addView(A.createTextView(11, -4320708, "INVITED CO-HOST ACCESS", true));
                            }
                            item.addView(A.createTextView(13, -15763858, StringUtil.concat("NOW: ", currentTitle), true));
                            // For example, status "LIVE" with muted true gives "LIVE / MUTED", and
                            // missing mic data gives "OFF".
                            String hostState = hostMic.optString("status", "OFF") + (hostMic.optBoolean("muted", false) ? " / MUTED" : "");
                            String coState = coMic.optString("status", "OFF") + (coMic.optBoolean("muted", false) ? " / MUTED" : "");
                            String micLine = "🎙 HOST " + hostState + "    •    🎙 CO-HOST " + coState;
                            // startsWith is used rather than equals so that a muted live mic
                            // ("LIVE / MUTED") still colours the line as live.
                            boolean anyMicLive = hostState.startsWith("LIVE") || coState.startsWith("LIVE");
                            TextView micStatus = A.createTextView(12, anyMicLive ? -2349530 : -10193781, micLine, true);
                            micStatus.setPadding(0, A.dp(6), 0, A.dp(6));
                            item.addView(micStatus);
                            ViewGroup actions = A.createRowLayout();
                            View openBtn = A.createActionButton(-15763858, "OPEN");
                            // OPEN and SHARE appear on every card. The last constructor argument
                            // (11 here, 0 for share) picks the action inside the listener.
                            openBtn.setOnClickListener(new RadioStudioClickListener(A, pageId, 11));
                            actions.addView(openBtn, A.createButtonParams());
                            View shareBtn = A.createActionButton(-14326805, "SHARE");
                            shareBtn.setOnClickListener(new StationShareListener(A, publicUrl, title, 0));
                            actions.addView(shareBtn, A.createButtonParams());
                            item.addView(actions);
                            // Only owners get edit and delete. The edit listener also receives the
                            // whole station object, not just its id.
                            if (owner) {
                                ViewGroup maintenance = A.createRowLayout();
                                View editBtn = A.createActionButton(-8635667, "EDIT / PLAYLIST");
                                editBtn.setOnClickListener(new ActionClickListener2(16, A, pageId, station));
                                View deleteBtn = A.createActionButton(-4645860, "DELETE RADIO");
                                deleteBtn.setOnClickListener(new StationShareListener(A, pageId, title, 1));
                                maintenance.addView(editBtn, A.createButtonParams());
                                maintenance.addView(deleteBtn, A.createButtonParams());
                                item.addView(maintenance);
                            }
                            TextView micTitle = A.createTextView(13, -15788246, "LIVE HOST MICROPHONES", true);
                            micTitle.setPadding(0, A.dp(12), 0, A.dp(4));
                            item.addView(micTitle);
                            item.addView(A.createTextView(11, -10193781, "The playlist never stops when a microphone is opened or disconnected. Use HOST on this phone, or open the CO-HOST slot from another signed-in creator device.", false));
                            ViewGroup micActions = A.createRowLayout();
                            // Owners get the host mic button, and both owners and co-hosts get the
                            // co-host mic button, so a co-host sees only that one.
                            if (owner) {
                                View hostBtn = A.createActionButton(-2349530, "🎙 HOST MIC");
                                hostBtn.setOnClickListener(new StationShareListener(A, pageId, title, 2));
                                micActions.addView(hostBtn, A.createButtonParams());
                            }
                            if (owner || coHost) {
                                View coBtn = A.createActionButton(-4320708, "🎙 CO-HOST MIC");
                                coBtn.setOnClickListener(new StationShareListener(A, pageId, title, 3));
                                micActions.addView(coBtn, A.createButtonParams());
                            }
                            item.addView(micActions);
                            // Only owners can force either microphone off.
                            if (owner) {
                                ViewGroup stopMicRow = A.createRowLayout();
                                View stopHost = A.createActionButton(-12102295, "STOP HOST MIC");
                                stopHost.setOnClickListener(new RadioStudioClickListener(A, pageId, 8));
                                View stopCoHost = A.createActionButton(-12102295, "STOP CO-HOST MIC");
                                stopCoHost.setOnClickListener(new RadioStudioClickListener(A, pageId, 9));
                                stopMicRow.addView(stopHost, A.createButtonParams());
                                stopMicRow.addView(stopCoHost, A.createButtonParams());
                                item.addView(stopMicRow);
                            }
                            // Non-owner cards end with this notice. The invite, mixer,
                            // announcement, playlist, loop and comment controls in the else branch
                            // are built only for owners.
                            if (!owner) {

                                String notice = "You are an invited co-host. You can open the CO-HOST microphone while the creator keeps control of playlist order, music/mic levels, ducking and station settings.";
                                TextView emergencyNormal = A.createTextView(12, -10193781, notice, false);
                                emergencyNormal.setPadding(0, A.dp(8), 0, A.dp(8));
                                item.addView(emergencyNormal);
                            } else {
                                LinearLayout important = new LinearLayout(A);
                                important.setOrientation(1);
                                important.setPadding(A.dp(12), A.dp(10), A.dp(12), A.dp(12));
                                GradientDrawable impBg = new GradientDrawable();
                                impBg.setColor(-2067);
                                impBg.setCornerRadius(A.dp(16));
                                important.setBackground(impBg);
                                LinearLayout.LayoutParams impParams = new LinearLayout.LayoutParams(-1, -2);
                                impParams.setMargins(0, A.dp(10), 0, A.dp(4));
                                item.addView(important, impParams);
                                important.addView(A.createTextView(12, -6671342, "CO-HOST INVITE", true));
                                // An empty coHostName means no co-host is assigned. The label then
                                // reads "No co-host assigned", the button reads INVITE CO-HOST,
                                // and REMOVE is disabled. Otherwise the label reads "Assigned:
                                // <name>", with " • <number>" added when a number is present.
                                String coName = station.optString("coHostName", "");
                                String coPhone = station.optString("coHostTiti4tatiNumber", "");
                                important.addView(A.createTextView(12, -12102295, coName.isEmpty() ? "No co-host assigned" : "Assigned: " + coName + (coPhone.isEmpty() ? "" : " • " + coPhone), true));
                                ViewGroup invite = A.createRowLayout();
                                View invBtn = A.createActionButton(-1419252, coName.isEmpty() ? "INVITE CO-HOST" : "CHANGE CO-HOST");
                                // In place of the title, the invite listener receives the current
                                // co-host number, which is empty when there is none.
                                invBtn.setOnClickListener(new StationShareListener(A, pageId, coPhone, 4));
                                View removeBtn = A.createActionButton(-10193781, "REMOVE");
                                removeBtn.setEnabled(!coName.isEmpty());
                                removeBtn.setOnClickListener(new RadioStudioClickListener(A, pageId, 10));
                                invite.addView(invBtn, A.createButtonParams());
                                invite.addView(removeBtn, A.createButtonParams());
                                important.addView(invite);
                                LinearLayout mixerPanel = new LinearLayout(A);
                                mixerPanel.setOrientation(1);
                                mixerPanel.setPadding(A.dp(12), A.dp(10), A.dp(12), A.dp(12));
                                GradientDrawable mixerBg = new GradientDrawable();
                                mixerBg.setColor(-460036);
                                mixerBg.setCornerRadius(A.dp(16));
                                mixerPanel.setBackground(mixerBg);
                                LinearLayout.LayoutParams mixerParams = new LinearLayout.LayoutParams(-1, -2);
                                mixerParams.setMargins(0, A.dp(10), 0, A.dp(4));
                                item.addView(mixerPanel, mixerParams);
                                mixerPanel.addView(A.createTextView(13, -15788246, "LIVE AUDIO MIXER", true));
                                // When the mixer object lacks them, the defaults are music 100,
                                // host mic 100, co-host mic 80 and duck 28.
                                MixerChannel music = A.createVolumeRow(mixer.optInt("musicVolume", 100), "🎵 Music");
                                MixerChannel host = A.createVolumeRow(mixer.optInt("hostMicVolume", 100), "🎙 Host mic");
                                MixerChannel cohost = A.createVolumeRow(mixer.optInt("coHostMicVolume", 80), "🎙 Co-host mic");
                                MixerChannel duck = A.createVolumeRow(mixer.optInt("duckPercent", 28), "↘ Duck music to");
                                // createVolumeRow returns a MixerChannel whose row field holds the
                                // view; the row is cast to LinearLayout before it is added.
                                mixerPanel.addView((LinearLayout) music.row);
                                mixerPanel.addView((LinearLayout) host.row);
                                mixerPanel.addView((LinearLayout) cohost.row);
                                mixerPanel.addView((LinearLayout) duck.row);
                                CheckBox autoDuck = new CheckBox(A);
                                autoDuck.setText("Auto-duck music while HOST / CO-HOST is LIVE");
                                autoDuck.setTextColor(-13418155);
                                // When the mixer does not say otherwise, auto-duck starts checked.
                                autoDuck.setChecked(mixer.optBoolean("autoDuck", true));
                                mixerPanel.addView(autoDuck);
                                View saveMixer = A.createActionButton(-8635667, "SAVE MIXER");
                                // SAVE MIXER receives all four channels, the auto-duck box and
                                // this station's mixer object.
                                saveMixer.setOnClickListener(new MixerSaveListener(A, pageId, music, host, cohost, autoDuck, duck, mixer));
                                mixerPanel.addView(saveMixer, new LinearLayout.LayoutParams(-1, A.dp(46)));
                                ViewGroup scenePresets = A.createRowLayout();
                                View scenarioB = A.createActionButton(-2525434, "FADE MUSIC ↓");
                                // The FADE DOWN, FADE UP and MUTE MUSIC buttons share one listener
                                // type, told apart by its last argument (0, 1, 2). MUTE BOTH MICS
                                // uses a different listener that gets the music channel instead of
                                // the mic channels.
                                scenarioB.setOnClickListener(new SeekBarPresetClickListener(A, pageId, host, cohost, autoDuck, duck, mixer, 0));
                                View sceneC = A.createActionButton(-15763858, "FADE MUSIC ↑");
                                sceneC.setOnClickListener(new SeekBarPresetClickListener(A, pageId, host, cohost, autoDuck, duck, mixer, 1));
                                scenePresets.addView(scenarioB, A.createButtonParams());
                                scenePresets.addView(sceneC, A.createButtonParams());
                                mixerPanel.addView(scenePresets);
                                ViewGroup otherMixerRow = A.createRowLayout();
                                View sceneD = A.createActionButton(-12102295, "MUTE MUSIC");
                                sceneD.setOnClickListener(new SeekBarPresetClickListener(A, pageId, host, cohost, autoDuck, duck, mixer, 2));
                                View sceneE = A.createActionButton(-12102295, "MUTE BOTH MICS");
                                sceneE.setOnClickListener(new SupportClickListener(A, pageId, music, autoDuck, duck, mixer));
                                otherMixerRow.addView(sceneD, A.createButtonParams());
                                otherMixerRow.addView(sceneE, A.createButtonParams());
                                mixerPanel.addView(otherMixerRow);
                                TextView emergencyTitle = A.createTextView(12, -4645860, "EMERGENCY / PRIORITY ANNOUNCEMENT", true);
                                emergencyTitle.setPadding(0, A.dp(12), 0, 0);
                                item.addView(emergencyTitle);
                                // The current announcement text is shown only while the mixer
                                // reports emergencyActive.
                                if (mixer.optBoolean("emergencyActive", false)) {
                                    item.addView(A.createTextView(12, -4645860, "ACTIVE: " + mixer.optString("emergencyMessage", ""), true));
                                }
                                ViewGroup emergencyActions = A.createRowLayout();
                                View sendAnnouncement = A.createActionButton(-4645860, "SEND ANNOUNCEMENT");
                                // SEND uses the MixerSaveListener constructor that takes the mixer
                                // object first, a different argument order from SAVE MIXER above.
                                sendAnnouncement.setOnClickListener(new MixerSaveListener(A, pageId, mixer, music, host, cohost, autoDuck, duck));
                                View clearAnnouncement = A.createActionButton(-10193781, "CLEAR");
                                // CLEAR passes the channels with kind 2 but not the mixer object.
                                clearAnnouncement.setOnClickListener(new ApplyCaseActionListener(A, pageId, music, host, cohost, autoDuck, duck, 2));
                                emergencyActions.addView(sendAnnouncement, A.createButtonParams());
                                emergencyActions.addView(clearAnnouncement, A.createButtonParams());
                                item.addView(emergencyActions);
                                TextView playlistTitle = A.createTextView(13, -15788246, "PLAYLIST CONTROL", true);
                                playlistTitle.setPadding(0, A.dp(12), 0, 0);
                                item.addView(playlistTitle);
                                ViewGroup playlistRow1 = A.createRowLayout();
                                View prevBtn = A.createActionButton(-12102295, "◀ PREV");
                                // The third argument picks the RadioStudioClickListener action.
                                // Here 0, 1 and 2 are prev, next and restart; 3 to 7 are used
                                // below; 8 to 10 serve the mic stops and co-host removal above; 11
                                // serves OPEN.
                                prevBtn.setOnClickListener(new RadioStudioClickListener(A, pageId, 0));
                                View nextBtn = A.createActionButton(-12102295, "NEXT ▶");
                                nextBtn.setOnClickListener(new RadioStudioClickListener(A, pageId, 1));
                                View restartBtn = A.createActionButton(-8635667, "RESTART");
                                restartBtn.setOnClickListener(new RadioStudioClickListener(A, pageId, 2));
                                playlistRow1.addView(prevBtn, A.createButtonParams());
                                playlistRow1.addView(nextBtn, A.createButtonParams());
                                playlistRow1.addView(restartBtn, A.createButtonParams());
                                item.addView(playlistRow1);
                                ViewGroup controls = A.createRowLayout();

                                View stateBtn;
                                // The toggle follows the status: PAUSED shows RESUME (3), ENDED
                                // shows START AGAIN (4), and any other value, including ON_AIR or
                                // an unknown status, shows PAUSE (5).
                                if ("PAUSED".equals(status)) {
                                    stateBtn = A.createActionButton(-15763858, "RESUME");
                                    stateBtn.setOnClickListener(new RadioStudioClickListener(A, pageId, 3));
                                } else if ("ENDED".equals(status)) {
                                    stateBtn = A.createActionButton(-15763858, "START AGAIN");
                                    stateBtn.setOnClickListener(new RadioStudioClickListener(A, pageId, 4));
                                } else {
                                    stateBtn = A.createActionButton(-2525434, "PAUSE");
                                    stateBtn.setOnClickListener(new RadioStudioClickListener(A, pageId, 5));
                                }

                                View endBtn = A.createActionButton(-4645860, "END STATION");
                                endBtn.setOnClickListener(new RadioStudioClickListener(A, pageId, 6));
                                controls.addView(stateBtn, A.createButtonParams());
                                controls.addView(endBtn, A.createButtonParams());
                                item.addView(controls);

                                // Loop and comments both start checked when the station omits
                                // them. ClickAction kind 8 receives both boxes, so one button
                                // saves both settings.
                                CheckBox loop = new CheckBox(A);
                                loop.setText("24/7 loop playlist");
                                loop.setChecked(station.optBoolean("loop", true));

                                CheckBox comments = new CheckBox(A);
                                comments.setText("Listener comments");
                                comments.setChecked(station.optBoolean("commentsEnabled", true));

                                View saveLoop = A.createActionButton(-13418155, "SAVE LOOP / COMMENTS");
                                saveLoop.setOnClickListener(new ClickAction(A, pageId, loop, comments, 8));

                                item.addView(loop);
                                item.addView(comments);
                                item.addView(saveLoop, new LinearLayout.LayoutParams(-1, A.dp(46)));

                                View cleanup = A.createActionButton(-10193781, "CLEAR RECENT COMMENTS");
                                cleanup.setOnClickListener(new RadioStudioClickListener(A, pageId, 7));
                                item.addView(cleanup, new LinearLayout.LayoutParams(-1, A.dp(44)));
                            }
                            // Each card is attached only after all its sections are built, whether
                            // or not it is the owner variant.
                            A.stationListLayout.addView(item);
                            // The card whose page id equals focusPageId is remembered for
                            // scrolling. If two stations share the id, the later card wins. An
                            // empty focusPageId matches nothing, even a station whose pageId is
                            // also empty.
                            if (!A.focusPageId.isEmpty() && A.focusPageId.equals(station.optString("pageId"))) {
                                openView = item;
                            }
                        }
                    }
                    if (openView != null) {
                        View scrollView = A.scrollView;
                        if (scrollView != null) {
                            // The scroll runnable is posted, 180 ms later, only when a card
                            // matched and the activity has a scroll view.
                            scrollView.postDelayed(new MultiTaskRunnable(19, A, openView), 180L);
                        }
                    }
                }
                return;
            }
            case 1: {
                // After a delete, a long toast confirms it and the list is fetched again.
                Toast.makeText(this.activity, "Radio deleted", 1).show();
                int i3 = RadioStudioActivity.initialMode;
                this.activity.loadStations();
                return;
            }
            case 2: {
                // After a mixer save, a short toast confirms it and the list is fetched again so
                // the cards show the stored levels.
                Toast.makeText(this.activity, "Live mixer updated", Toast.LENGTH_SHORT).show();
                int i4 = RadioStudioActivity.initialMode;
                this.activity.loadStations();
                return;
            }
            default:
                // Any kind above 2 counts as a general station change: short toast, then reload.
                Toast.makeText(this.activity, "Station updated", 0).show();
                int i5 = RadioStudioActivity.initialMode;
                this.activity.loadStations();
        }
    }

    @Override
    public final void onFailure(String error) {

        switch (kind) {
            case 0:
                // A failed list load hides the spinner and puts the error where the station count
                // normally appears; any cards already shown stay in place.
                this.activity.loadingProgress.setVisibility(8);
                this.activity.statusText.setText(error);
                return;
            case 1:
                // For the other kinds, a failed change is also followed by a reload, so the cards
                // show the server's state instead of the attempted change.
                Toast.makeText(this.activity, error, 1).show();
                int i2 = RadioStudioActivity.initialMode;
                this.activity.loadStations();
                return;

            case 2:
                Toast.makeText(this.activity, error, 1).show();
                int i3 = RadioStudioActivity.initialMode;
                this.activity.loadStations();
                return;
            default:
                Toast.makeText(this.activity, error, 1).show();
                int i4 = RadioStudioActivity.initialMode;
                this.activity.loadStations();
        }
    }

    /**
     * 0 handles the station list, 1 a delete, 2 a mixer save, and any other value a general
     * station update; the same value picks the onFailure branch.
     */
    public final int kind;
    /**
     * Both onSuccess and onFailure read and change this activity's views and call its
     * loadStations.
     */
    public final RadioStudioActivity activity;

    public RadioStudioCallback(RadioStudioActivity adapter, int i) {
        this.kind = i;
        this.activity = adapter;
    }
}
