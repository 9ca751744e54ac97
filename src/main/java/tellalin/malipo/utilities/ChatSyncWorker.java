/*
 * Background job that prepares chat data for the signed-in user. It lists conversations, then
 * requests recent messages for up to ten of them, waiting on latches that the callbacks release. A
 * missing session ends the job as successful. A slow or failed conversation list asks for a retry,
 * while the message phase always ends in success.
 */
package tellalin.malipo.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.OrderErrorCallback;
import unnamed.RetryStatus;
import unnamed.SuccessStatus;
import unnamed.WorkStatus;

public class ChatSyncWorker extends Worker {
    public ChatSyncWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final WorkStatus doWork() {
        Context ctx = getApplicationContext();
        SharedPreferences preferences = ctx.getSharedPreferences("chatAppPreference", Context.MODE_PRIVATE);

        String rawToken = preferences.getString("walletSessionToken", null);
        String token = rawToken == null ? "" : rawToken.trim();
        String rawUserId = preferences.getString("userId", null);
        String userId = rawUserId == null ? "" : rawUserId.trim();

        // Being signed out is not an error, so the job succeeds instead of retrying.
        if (token.isEmpty() || userId.isEmpty()) {
            return new SuccessStatus();
        }

        CountDownLatch convLatch = new CountDownLatch(1);
        AtomicReference<JSONArray> convsRef = new AtomicReference<>();

        OrderErrorCallback convCallback = new OrderErrorCallback(this, userId, convsRef, convLatch, 1);
        JSONObject request = ApiClient.buildSessionRequest(token, convCallback);
        if (request != null) {
            ApiClient.callAction("chatListConversations", request, convCallback);
        }

        try {
            // The callback must count this latch down and fill convsRef; after 35 seconds without
            // that, the job is retried.
            if (!convLatch.await(35, TimeUnit.SECONDS)) return new RetryStatus();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new RetryStatus();
        }

        JSONArray convs = convsRef.get();
        // A null list after the latch opened means the callback released it without a result, so
        // the work is retried.
        if (convs == null) return new RetryStatus();

        // With 25 conversations only the first 10 are fetched, and the latch below is sized to
        // that count.
        int count = Math.min(10, convs.length());
        if (count == 0) return new SuccessStatus();

        CountDownLatch msgLatch = new CountDownLatch(count);

        for (int i = 0; i < count; i++) {
            JSONObject conv = convs.optJSONObject(i);
            String cid;
            if (conv == null) {
                cid = "";
            } else {
                String rawCid = conv.optString("conversationId");
                cid = rawCid == null ? "" : rawCid.trim();
            }
            // Entries with no id release their latch slot at once, so the wait below can still
            // reach zero.
            if (cid.isEmpty()) {
                msgLatch.countDown();
                continue;
            }
            ApiClient.fetchChatMessages(10, 0L, new OrderErrorCallback(this, userId, cid, msgLatch, 2), token, cid);
        }

        try {
            // The timeout result is ignored: after 50 seconds the job finishes as successful even
            // if some fetches are still running.
            msgLatch.await(50, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        return new SuccessStatus();
    }
}
