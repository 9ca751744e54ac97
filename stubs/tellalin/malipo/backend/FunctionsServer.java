// Stand-in for the app's Cloud Functions backend: a loopback HTTP server whose functions keep their state in MemoryStore.
package tellalin.malipo.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves POST /<project>/<region>/<endpoint>, the form of the Functions emulator; project and
 * region are ignored. A function's answer is {"success": true, "data": {...}} with status 200; a
 * refusal is {"success": false, "errorCode": CODE, "message": TEXT} with a 4xx/5xx status.
 */
public final class FunctionsServer {

    /** Computes a function's "data" from its request; throws FunctionError to refuse. */
    public interface Function {
        JSONObject call(JSONObject request) throws Exception;
    }

    /** A refusal: the HTTP status, the error code and the message that the app shows. */
    public static final class FunctionError extends Exception {
        public final int status;
        public final String code;

        public FunctionError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** Keyed by the endpoint that ApiClient.resolveFunctionUrl builds, V2/V3 suffix included. */
    public static final Map<String, Function> FUNCTIONS = new ConcurrentHashMap<>();

    static {
        FUNCTIONS.put("walletRegister", WalletAccounts::register);
        FUNCTIONS.put("walletLogin", WalletAccounts::login);
        FUNCTIONS.put("walletCreateFirebaseSessionV2", WalletAccounts::createFirebaseSession);
        FUNCTIONS.put("walletGetProfile", WalletAccounts::getProfile);
        FUNCTIONS.put("walletGetProfileV2", WalletAccounts::getProfile);
        FUNCTIONS.put("walletPinStatusV2", WalletAccounts::pinStatus);
        FUNCTIONS.put("walletSetPinV2", WalletAccounts::setPin);
        FUNCTIONS.put("walletGetNotificationsV2", WalletAccounts::getNotifications);
        FUNCTIONS.put("walletLookupRecipientV2", WalletTransfers::lookupRecipient);
        FUNCTIONS.put("walletTransferV2", WalletTransfers::transfer);
        FUNCTIONS.put("walletGetTransactionHistoryV2", WalletTransfers::getTransactionHistory);
    }

    private static HttpServer server;

    private FunctionsServer() {
    }

    /** Starts the server once per process on a free loopback port and returns that port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", FunctionsServer::handle);
            // No executor: requests run one at a time on the server's thread, so a transfer's
            // read and write of both balances never interleave with another call.
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JSONObject request;
            try {
                request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            } catch (JSONException error) {
                throw new FunctionError(400, "INVALID_ARGUMENT", "The request is not valid JSON.");
            }
            Function function = FUNCTIONS.get(endpoint);
            if (function == null) {
                throw new FunctionError(501, "UNIMPLEMENTED", "This service is not available.");
            }
            answer.put("success", true);
            answer.put("data", function.call(request));
        } catch (FunctionError error) {
            status = error.status;
            answer = refusal(error.code, error.getMessage());
        } catch (Exception error) {
            status = 500;
            answer = refusal("INTERNAL", "Secure service error: " + error);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject refusal(String code, String message) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("success", false);
            answer.put("errorCode", code);
            answer.put("message", message);
        } catch (JSONException ignored) {
        }
        return answer;
    }
}
