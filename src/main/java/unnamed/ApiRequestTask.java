/*
 * Runs one HTTPS function call on a background thread with bounded retries and delivers the
 * outcome to a ResponseCallback. run resolves the URL and then loops: wait for the retry window,
 * post the JSON body, read the reply or error body, then succeed, retry or fail. Results reach the
 * callback only through succeed and fail, which post to ApiClient's main handler. Each return path
 * in run posts one callback.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * One Cloud Function call on a worker thread: posts the JSON body to the function's URL and
 * retries a retry-safe call while attempts and the deadline last. The answer is
 * {"success": true, "data": ...} or {"success": false, "errorCode": ..., "message": ...}; the
 * callback gets the whole answer, or the message, on the main thread.
 */
public final class ApiRequestTask implements Runnable {
    public final int attempts;
    public final String functionName;
    public final int timeoutMs;
    public final int deadlineFloorMs;
    public final boolean profileFunction;
    public final JSONObject body;
    public final ResponseCallback callback;
    public final boolean retrySafe;

    public ApiRequestTask(int attempts, String functionName, int timeoutMs, int deadlineFloorMs,
            boolean profileFunction, JSONObject body, ResponseCallback callback, boolean retrySafe) {
        this.attempts = attempts;
        this.functionName = functionName;
        this.timeoutMs = timeoutMs;
        this.deadlineFloorMs = deadlineFloorMs;
        this.profileFunction = profileFunction;
        this.body = body;
        this.callback = callback;
        this.retrySafe = retrySafe;
    }

    @Override
    public final void run() {
        // The deadline counts from the start of run, so deadlineFloorMs limits when a new retry
        // may begin, not how long one attempt takes. With 35000, a failure 36 seconds in is final.
        long deadline = System.currentTimeMillis() + this.deadlineFloorMs;
        String url = ApiClient.resolveFunctionUrl(this.functionName);
        // A missing URL, or one that doesn't start with http, fails before any network use.
        if (url == null || !url.startsWith("http")) {
            fail("Secure service is not configured. Please update the app.");
            return;
        }
        for (int attempt = 1; ; attempt++) {
            // Called before every attempt, including the first.
            ApiClient.waitForRetryWindow(this.functionName);
            // Decided before each attempt. A retry needs retrySafe, attempts left and time left,
            // so with attempts 3 the third attempt never retries.
            boolean mayRetry = this.retrySafe && attempt < this.attempts && System.currentTimeMillis() < deadline;
            int status;
            JSONObject answer;
            HttpURLConnection connection = null;
            try {
                connection = ApiClient.openConnectionOnBestNetwork(new URL(url));
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(this.timeoutMs);
                connection.setReadTimeout(this.timeoutMs);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setRequestProperty("Accept", "application/json");
                byte[] bytes = this.body.toString().getBytes(StandardCharsets.UTF_8);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
                status = connection.getResponseCode();
                // Statuses of 400 and above are read from the error stream, so the server's error
                // JSON is still parsed.
                try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                    answer = ApiClient.parseJsonObject(ApiClient.readStreamFully(in));
                }
            } catch (IOException error) {
                // Any IO failure, including a connect or read timeout, is retried when allowed. A
                // final failure is reported either as a timeout for this function or as no
                // network.
                if (mayRetry) {
                    ApiClient.sleepBeforeRetry(attempt, 0, 0L);
                    continue;
                }
                fail(error instanceof SocketTimeoutException
                        ? ApiClient.timeoutMessageFor(this.functionName)
                        : "Network unavailable. Please check your connection and try again.");
                return;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // A 2xx reply with a parsed object counts as success unless it says success is false.
            // A missing success key counts as true.
            if (status >= 200 && status < 300 && answer != null && answer.optBoolean("success", true)) {
                succeed(answer);
                return;
            }
            // A null reply becomes an empty object, so the message lookup below falls back to the
            // status text.
            JSONObject error = answer == null ? new JSONObject() : answer;
            if (mayRetry && ApiClient.isRetryableErrorResponse(status, error)) {
                ApiClient.recordRetryBackoff(status, attempt, 0L, this.functionName);
                ApiClient.sleepBeforeRetry(attempt, status, 0L);
                continue;
            }
            String message = error.optString("message", "").trim();
            // For example, a 503 with no message reads "Secure service error (HTTP 503). Please
            // try again."
            fail(message.isEmpty() ? "Secure service error (HTTP " + status + "). Please try again." : message);
            return;
        }
    }

    public final void succeed(JSONObject answer) {
        ResponseCallback callback = this.callback;
        ApiClient.MAIN_HANDLER.post(() -> callback.onSuccess(answer));
    }

    public final void fail(String message) {
        ResponseCallback callback = this.callback;
        ApiClient.MAIN_HANDLER.post(() -> callback.onFailure(message));
    }
}
