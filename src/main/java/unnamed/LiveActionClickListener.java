/*
 * Handles taps on the controls of a live-video overlay, with one listener per control, chosen by
 * the action id fixed at construction. Each branch reads or updates state on the shared overlay,
 * such as its current session, buttons, text views and toggle flags. It then shows a dialog,
 * changes view layout, starts another screen or begins a payment request. Branches that use the
 * session do nothing when it is null, except those for ids 6 to 8. Ids 6 to 8 share one action,
 * and any id outside 0 to 11 falls to the replay/download branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.Locale;

import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.MainActivity;
import tellalin.malipo.activities.MarketplaceHubActivity;
import tellalin.malipo.activities.MyUniversalAccessActivity;

public final class LiveActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final LiveFeedOverlay host;

    public LiveActionClickListener(LiveFeedOverlay liveFeedOverlay, int i) {
        this.actionId = i;
        this.host = liveFeedOverlay;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogBuilder dialogBuilder;
        int i2 = this.actionId;
        int i4 = 2;
        LiveFeedOverlay liveFeedOverlay = this.host;
        switch (i2) {
            case 0:
                // Parallel arrays of display labels and gift identifiers; both go to the item
                // listener together with the overlay.
                String[] strArr = {"", "", "", ""};
                String[] strArr2 = {"HEART", "FIRE", "STAR", "CROWN"};
                dialogBuilder = new AlertDialogBuilder(liveFeedOverlay.activity).setTitle("Send LIVE Gift");
                DialogActionListener2 dialogActionListener2 = new DialogActionListener2(i4, liveFeedOverlay, strArr2, strArr);
                dialogBuilder.setItems(strArr, dialogActionListener2);
                dialogBuilder.setNegativeButton("CANCEL", null);
                dialogBuilder.show();
                return;
            case 1:
                LiveVideosActivity liveVideosActivity2 = liveFeedOverlay.activity;
                // The comment dialog opens only while a session is set and the overlay's write
                // button is enabled; otherwise the tap is ignored.
                if (liveFeedOverlay.session != null && liveFeedOverlay.writeButton.isEnabled()) {
                    LinearLayout linearLayout = new LinearLayout(liveVideosActivity2);
                    // Orientation 1 stacks the name field above the comment field; the horizontal
                    // padding is 18dp, converted to pixels for the current screen.
                    linearLayout.setOrientation(1);
                    int i5 = LiveVideosActivity.defaultIndex;
                    linearLayout.setPadding(liveVideosActivity2.dpToPx(18), liveVideosActivity2.dpToPx(5), liveVideosActivity2.dpToPx(18), 0);
                    EditText editText = new EditText(liveVideosActivity2);
                    editText.setHint("Name (optional)");
                    editText.setSingleLine(true);
                    EditText editText2 = new EditText(liveVideosActivity2);
                    editText2.setHint("Comment");
                    editText2.setMaxLines(3);
                    linearLayout.addView(editText);
                    linearLayout.addView(editText2);
                    dialogBuilder = new AlertDialogBuilder(liveVideosActivity2).setTitle("Comment on LIVE").setView(linearLayout);
                    // The listener receives the comment field before the name field, the reverse
                    // of the order in which they were added to the layout.
                    DialogActionListener2 dialogActionListener22 = new DialogActionListener2(liveFeedOverlay, editText2, editText, 3);
                    dialogBuilder.setPositiveButton("SEND", dialogActionListener22);
                    dialogBuilder.setNegativeButton("CANCEL", null);
                    dialogBuilder.show();
                    return;
                }
                return;
            case 2:
                boolean z = liveFeedOverlay.commentsReady;
                // Flips the flag and shows the description only when the flag was false
                // beforehand; for example, true becomes false and the view is set to GONE (8).
                liveFeedOverlay.commentsReady = !z;
                liveFeedOverlay.descriptionView.setVisibility(z ? 8 : 0);
                liveFeedOverlay.chatButton.setText(liveFeedOverlay.commentsReady ? "" : "");
                return;
            case 3:
                Intent intent = new Intent(liveFeedOverlay.activity, (Class<?>) MarketplaceHubActivity.class);
                Context context = liveFeedOverlay.activity;
                context.startActivity(intent);
                return;
            case 4:
                VideoItem videoItem = liveFeedOverlay.session;
                if (videoItem != null && !videoItem.url.isEmpty()) {
                    // Opens the session URL with a generic VIEW intent and lets the system pick
                    // the app; an empty URL does nothing.
                    liveFeedOverlay.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(liveFeedOverlay.session.url)));
                    return;
                }
                return;
            case 5:
                Intent intent2 = new Intent(liveFeedOverlay.activity, (Class<?>) MainActivity.class);
                Context context2 = liveFeedOverlay.activity;
                context2.startActivity(intent2);
                return;
            case 6:
                // Ids 6, 7 and 8 all open the creator channel for the current session, and they
                // pass it on even when it is null.
                LiveVideosActivity.openCreatorChannel(liveFeedOverlay.activity, liveFeedOverlay.session);
                return;
            case 7:
                LiveVideosActivity.openCreatorChannel(liveFeedOverlay.activity, liveFeedOverlay.session);
                return;
            case 8:
                LiveVideosActivity.openCreatorChannel(liveFeedOverlay.activity, liveFeedOverlay.session);
                return;
            case 9:
                TextView textView = liveFeedOverlay.subtitleView;
                // isBusy and isPaused are both set to the negation of isBusy, so they are equal
                // after this branch. The expanded state allows 2 lines for the name and 6
                // scrollable lines for the subtitle; the collapsed state allows 1 ellipsized line
                // for each.
                boolean z2 = !liveFeedOverlay.isBusy;
                liveFeedOverlay.isPaused = z2;
                liveFeedOverlay.isBusy = z2;
                TextView textView2 = liveFeedOverlay.nameView;
                textView2.setSingleLine(!z2);
                textView2.setMaxLines(!liveFeedOverlay.isBusy ? 1 : 2);
                textView2.setEllipsize(liveFeedOverlay.isBusy ? null : TextUtils.TruncateAt.END);
                textView.setSingleLine(!liveFeedOverlay.isPaused);
                textView.setMaxLines(!liveFeedOverlay.isPaused ? 1 : 6);
                textView.setEllipsize((1 ^ (liveFeedOverlay.isPaused ? 1 : 0)) != 0 ? TextUtils.TruncateAt.END : null);
                textView.setVerticalScrollBarEnabled(liveFeedOverlay.isPaused);
                // The 6-line subtitle needs a ScrollingMovementMethod to scroll; it is cleared
                // again when the view is collapsed.
                if (liveFeedOverlay.isPaused) {
                    textView.setMovementMethod(new ScrollingMovementMethod());
                    return;
                } else {
                    textView.setMovementMethod(null);
                    return;
                }
            case 10:
                Button button = liveFeedOverlay.payButton;
                LiveVideosActivity liveVideosActivity3 = liveFeedOverlay.activity;
                VideoItem videoItem2 = liveFeedOverlay.session;
                if (videoItem2 != null) {
                    // The access type is compared ignoring case here, while the download branch
                    // below requires exact upper case.
                    if (!"PAID".equalsIgnoreCase(videoItem2.accessType)) {
                        int i6 = LiveVideosActivity.defaultIndex;
                        liveVideosActivity3.showToast("This LIVE is free.");
                        return;
                    }
                    // With no stored session token, the user is asked to sign in first, and the
                    // SIGN IN button's handler takes over from there.
                    if (LiveVideosActivity.getSessionToken(liveVideosActivity3).isEmpty()) {
                        AlertDialogBuilder alertDialogBuilderTitle = new AlertDialogBuilder(liveVideosActivity3).setTitle("Sign in required");
                        alertDialogBuilderTitle.params.message = "Please sign in to your ExampleWallet wallet so you can pay with your Wallet PIN.";
                        alertDialogBuilderTitle.setPositiveButton("SIGN IN", new DialogClickHandler(liveFeedOverlay, 9));
                        alertDialogBuilderTitle.setNegativeButton("CANCEL", null);
                        alertDialogBuilderTitle.show();
                        return;
                    }
                    // A non-empty statusText goes straight to the payment dialog, so no new
                    // payment request is made.
                    if (!liveFeedOverlay.statusText.isEmpty()) {
                        liveFeedOverlay.showPaymentDialog(liveFeedOverlay.statusText);
                        return;
                    }
                    // The pay button is disabled and shows a placeholder before the request
                    // starts, so further taps on it are ignored until something re-enables it.
                    button.setEnabled(false);
                    button.setText("...");
                    // 32 bytes from SecureRandom are formatted one by one into a string. That
                    // string goes to prepareLivePayment with the session id, and the result
                    // arrives through the overlay's event handler.
                    byte[] bArr = new byte[32];
                    new SecureRandom().nextBytes(bArr);
                    StringBuilder sb = new StringBuilder(64);
                    for (int i7 = 0; i7 < 32; i7++) {
                        sb.append(String.format(Locale.US, "", bArr[i7] & 0xff));
                    }
                    CloudRequests.prepareLivePayment(liveFeedOverlay.session.id, sb.toString(), new LiveEventHandler(liveFeedOverlay, 3));
                    return;
                }
                return;
            case 11:
                Context context3 = liveFeedOverlay.activity;
                VideoItem videoItem3 = liveFeedOverlay.session;
                int i8 = LiveVideosActivity.defaultIndex;
                if (videoItem3 != null) {
                    String str = videoItem3.title;
                    String str2 = videoItem3.url;
                    // Shares the title as the subject and the title, a newline and the URL as the
                    // body through a system chooser; nothing happens when the URL is empty.
                    if (!str2.isEmpty()) {
                        Intent intent3 = new Intent("android.intent.action.SEND");
                        intent3.setType("text/plain");
                        intent3.putExtra("android.intent.extra.SUBJECT", str);
                        intent3.putExtra("android.intent.extra.TEXT", str + "\n" + str2);
                        context3.startActivity(Intent.createChooser(intent3, "Share LIVE"));
                        return;
                    }
                    return;
                }
                return;
            default:
                LiveVideosActivity liveVideosActivity4 = liveFeedOverlay.activity;
                VideoItem videoItem4 = liveFeedOverlay.session;
                if (videoItem4 != null) {
                    // A download needs three things in this order: the session status must be
                    // ENDED, the replay must be ready, and paid access needs a stored session
                    // token. Each miss shows a toast and stops, except the missing token, which
                    // also opens the session URL.
                    if (!"ENDED".equals(videoItem4.status)) {
                        int i9 = LiveVideosActivity.defaultIndex;
                        liveVideosActivity4.showToast("Download becomes available after this LIVE ends and a replay is ready.");
                        return;
                    }
                    VideoItem videoItem5 = liveFeedOverlay.session;
                    if (!videoItem5.replayReady) {
                        int i10 = LiveVideosActivity.defaultIndex;
                        liveVideosActivity4.showToast("Replay is still preparing. Try again shortly.");
                        return;
                    }
                    // Paid replays with a token open the in-app access library; free replays open
                    // the session URL externally.
                    if ("PAID".equals(videoItem5.accessType)) {
                        if (LiveVideosActivity.getSessionToken(liveVideosActivity4).isEmpty()) {
                            liveVideosActivity4.showToast("Sign in to ExampleWallet to access your paid replay/download.");
                            liveVideosActivity4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(liveFeedOverlay.session.url)));
                            return;
                        }
                        liveVideosActivity4.showToast("Opening your controlled replay/download library.");
                        liveVideosActivity4.startActivity(new Intent(liveVideosActivity4, (Class<?>) MyUniversalAccessActivity.class));
                        return;
                    }
                    int i11 = LiveVideosActivity.defaultIndex;
                    liveVideosActivity4.showToast("Opening the free replay. Use your browser/device download controls if available.");
                    liveVideosActivity4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(liveFeedOverlay.session.url)));
                    return;
                }
                return;
        }
    }
}
