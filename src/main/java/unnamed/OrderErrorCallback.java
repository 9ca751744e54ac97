/*
 * Routes the answer of one request back to the screen or worker that sent it. The kind chosen at
 * construction picks the branch of onSuccess and onFailure, and with it how target and the three
 * values are cast, so the values passed in must match the kind. Success branches dismiss dialogs,
 * refresh lists, cache chat data or open the next screen. Failure branches re-enable the buttons
 * and show the message. Any kind not matched, not only 11, runs the T-Pay cash-in branch in both
 * methods.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.MarketplaceProductActivity;
import tellalin.malipo.activities.MessagesActivity;
import tellalin.malipo.activities.PeerChatActivity;
import tellalin.malipo.activities.TPayAgentActivity;
import tellalin.malipo.activities.UniversalCheckoutPaymentActivity;
import tellalin.malipo.utilities.ChatSyncWorker;

/**
 * The answer of several requests; the kind says which, and what target and the three values hold:
 * <ul>
 * <li>0: T-Pay cash-out (agent screen, its dialog, confirm and check buttons);</li>
 * <li>1: background chat sync, conversations (worker, user id, result holder, latch);</li>
 * <li>2: background chat sync, messages of one conversation (worker, user id, conversation id, latch);</li>
 * <li>3 and 7: a comment vote (comment view, comment, like and dislike buttons);</li>
 * <li>5: education payment (center screen, dialog, item, pay button);</li>
 * <li>9: marketplace order (product screen, preferences, request key, signature key);</li>
 * <li>10: open a peer chat (messages screen, peer name, peer photo, peer id);</li>
 * <li>11: T-Pay cash-in (wallet callback, confirm dialog holder, verify dialog, confirm button).</li>
 * </ul>
 */
public final class OrderErrorCallback implements ResponseCallback {
    /**
     * The receiver of the answer; for the default branch it is a WalletActionCallback whose
     * activity field is the agent screen.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Fixed at construction; both methods switch on it, so one instance always answers the same
     * way.
     */
    public final int kind;

    public OrderErrorCallback(Object target, Object first, Object second, Object third, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /**
     * Kind 0 shortcut; the confirm and check buttons come back as second and third, which
     * onFailure re-enables.
     */
    public OrderErrorCallback(TPayAgentActivity activity, AlertDialog2 dialog, Button confirmButton, Button checkButton) {
        this(activity, dialog, confirmButton, checkButton, 0);
    }

    /**
     * The data object is read once up front; it is null when the response carries none, and each
     * branch that needs it falls back to empty values.
     */
    public final void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        switch (kind) {
            case 0: {
                TPayAgentActivity activity = (TPayAgentActivity) target;
                ((AlertDialog2) first).dismiss();
                Toast.makeText(activity, "T-Pay cash-out completed.", Toast.LENGTH_LONG).show();
                // Refreshes the agent's transaction list so the finished cash-out shows up.
                reloadTransactions(activity);
                return;
            }
            // The result holder is set before the latch is counted down, so a thread released by
            // the latch already finds the list.
            case 1: {
                Context context = ((ChatSyncWorker) target).getApplicationContext();
                // A missing data object or items array counts as an empty list, so the cache and
                // holder receive [] and never null.
                JSONArray items = data == null ? null : data.optJSONArray("items");
                if (items == null) {
                    items = new JSONArray();
                }
                // Cached where the messages screen reads it, so the list shows before its own load.
                ByteArrayUtils.cacheArray(context, (String) first, items);
                ((AtomicReference<JSONArray>) second).set(items);
                ((CountDownLatch) third).countDown();
                return;
            }
            // The latch is counted down after the cache attempt whether or not anything was
            // written.
            case 2: {
                Context context = ((ChatSyncWorker) target).getApplicationContext();
                JSONArray items = data == null ? null : data.optJSONArray("items");
                // Only a non-empty list is written, so an empty answer leaves any earlier cached
                // messages in place.
                if (items != null && items.length() > 0) {
                    try {
                        // The cached value is an object with items and, when the answer has one,
                        // peer.
                        JSONObject cached = new JSONObject();
                        cached.put("items", items);
                        JSONObject peer = data.optJSONObject("peer");
                        if (peer != null) {
                            cached.put("peer", peer);
                        }
                        // The same preferences and key as the chat screen reads its cache from.
                        context.getSharedPreferences("tellalin_peer_chat_cache_v2", Context.MODE_PRIVATE).edit()
                                .putString("messages_" + ByteArrayUtils.toKey((String) first) + "_"
                                        + ByteArrayUtils.toKey((String) second), cached.toString())
                                .apply();
                    } catch (Exception ignored) {
                        // A message list that cannot be written is simply not cached.
                    }
                }
                ((CountDownLatch) third).countDown();
                return;
            }
            case 3: {
                // The vote buttons come back on for both outcomes; only success reloads the
                // comments.
                enableVoteButtons();
                ((EducationCommentsView) target).loadComments();
                return;
            }
            case 7: {
                enableVoteButtons();
                ((CommentsSection) target).loadComments();
                return;
            }
            case 5: {
                EducationalCenterActivity activity = (EducationalCenterActivity) target;
                ((AlertDialog2) first).dismiss();
                Toast.makeText(activity, "Payment completed. Your access is ready.", Toast.LENGTH_LONG).show();
                // Reloads the catalogue so the paid item shows with its new access.
                activity.loadCatalogue();
                return;
            }
            case 9: {
                MarketplaceProductActivity activity = (MarketplaceProductActivity) target;
                // A missing data object or paymentId gives "" and the branch stops with a toast
                // before the stored keys are removed.
                String paymentId = data == null ? "" : data.optString("paymentId");
                if (paymentId.isEmpty()) {
                    activity.showToast("Order payment could not be prepared.");
                    return;
                }
                // The pending request is used up; the next order gets a new id.
                ((SharedPreferences) first).edit().remove((String) second).remove((String) third).apply();
                // The checkout screen is told by the marketplacePayment flag that this payment
                // belongs to a marketplace order.
                activity.startActivity(new Intent(activity, UniversalCheckoutPaymentActivity.class)
                        .putExtra("paymentId", paymentId)
                        .putExtra("marketplacePayment", true));
                return;
            }
            case 10: {
                MessagesActivity activity = (MessagesActivity) target;
                // Same pattern as kind 9: no conversationId means no chat is opened, and the
                // status line says so.
                String conversationId = data == null ? "" : data.optString("conversationId");
                if (conversationId.isEmpty()) {
                    activity.statusText.setText("Could not start conversation.");
                    return;
                }
                // Clears any earlier error text before the chat screen opens.
                activity.statusText.setText("");
                activity.startActivity(new Intent(activity, PeerChatActivity.class)
                        .putExtra("conversationId", conversationId)
                        .putExtra("peerUserId", (String) third)
                        .putExtra("peerName", (String) first)
                        .putExtra("peerImage", (String) second));
                return;
            }
            default: {
                // target is the wallet callback, and the agent screen is reached through its
                // activity field.
                TPayAgentActivity activity = (TPayAgentActivity) ((WalletActionCallback) target).activity;
                // The confirm dialog sits in a one-element array that may still hold null, so it
                // is dismissed only when set.
                AlertDialog2[] confirmDialog = (AlertDialog2[]) first;
                if (confirmDialog[0] != null) {
                    confirmDialog[0].dismiss();
                }
                ((AlertDialog2) second).dismiss();
                Toast.makeText(activity, "T-Pay cash-in completed.", Toast.LENGTH_LONG).show();
                reloadTransactions(activity);
                return;
            }
        }
    }

    public final void onFailure(String message) {
        switch (kind) {
            // The buttons that were disabled for the request come back, so the user can retry or
            // check.
            case 0: {
                ((Button) second).setEnabled(true);
                ((Button) third).setEnabled(true);
                Toast.makeText((TPayAgentActivity) target, message, Toast.LENGTH_LONG).show();
                return;
            }
            case 1:
            case 2:
                // The worker sees no result and retries later.
                ((CountDownLatch) third).countDown();
                return;
            case 3: {
                enableVoteButtons();
                Toast.makeText(((EducationCommentsView) target).context, message, Toast.LENGTH_LONG).show();
                return;
            }
            case 7: {
                enableVoteButtons();
                Toast.makeText((Context) ((CommentsSection) target).activity, message, Toast.LENGTH_LONG).show();
                return;
            }
            case 5: {
                // Restores the button to its idle PAY state, since the payment did not go through.
                Button button = (Button) third;
                button.setEnabled(true);
                button.setText("PAY");
                Toast.makeText((EducationalCenterActivity) target, message, Toast.LENGTH_LONG).show();
                return;
            }
            case 9:
                ((MarketplaceProductActivity) target).showToast(message);
                return;
            case 10:
                ((MessagesActivity) target).statusText.setText(message);
                return;
            // Cash-in failure: only the confirm button comes back, and both dialogs stay open.
            default: {
                ((Button) third).setEnabled(true);
                Toast.makeText(((WalletActionCallback) target).activity, message, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    /**
     * Meant for kinds 3 and 7, where second and third are the like and dislike views.
     */
    public final void enableVoteButtons() {
        ((TextView) second).setEnabled(true);
        ((TextView) third).setEnabled(true);
    }

    /**
     * Does nothing while a load is running. Otherwise it clears the paging cursor (empty id, time
     * 0, no more pages) before the load starts again from the beginning.
     */
    public static void reloadTransactions(TPayAgentActivity activity) {
        if (!activity.loading) {
            activity.cursorTransactionId = "";
            activity.cursorCreatedAtMs = 0L;
            activity.hasMore = false;
            activity.loadTransactions(true);
        }
    }
}
