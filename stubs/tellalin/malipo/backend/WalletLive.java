// Stand-in for the LIVE stream Cloud Functions (creator studio, viewer feed, comments, presence, gifts).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * A LIVE page is a universal checkout of type LIVE (universal_checkouts/<pageId>), so a paid one is
 * bought through the universal checkout payment; its stream state is liveStatus SCHEDULED, LIVE or
 * ENDED (at stop, or when maxLiveMinutes have passed). Comments are <page>/comments/<id>, viewers
 * <page>/viewers/<viewerId> (counted while seen in the last minute). A gift's price is
 * live_gift_catalog/<giftCode>.amount; gifts and their totals go to the creator's wallet.
 */
public final class WalletLive {
    static final String PAGES = "universal_checkouts/";

    private WalletLive() {
    }

    public static JSONObject createCheckout(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String title = request.optString("title").trim();
        boolean paid = "PAID".equals(request.optString("accessMode"));
        long amount = paid ? WalletAccounts.number(request.opt("amount")).longValue() : 0;
        if (title.isEmpty() || (paid && amount <= 0)) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the title and, for a paid LIVE, the price.");
        if (!request.optBoolean("rightsConfirmed", false)) throw new FunctionError(400, "INVALID_ARGUMENT", "Confirm you have the rights to stream.");
        String pageId = "LV" + WalletAccounts.randomDigits(12);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageId", pageId);
        page.put("type", "LIVE");
        page.put("ownerUserId", userId);
        page.put("ownerName", WalletAccounts.text(MemoryStore.get("all_users/" + userId), "name", ""));
        page.put("title", title);
        page.put("description", request.optString("description").trim());
        page.put("slug", request.optString("slug").trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9-]", ""));
        page.put("accessMode", paid ? "PAID" : "FREE");
        page.put("liveAccessMode", paid ? "PAID" : "FREE");
        page.put("amountMode", "FIXED");
        page.put("fixedAmount", amount);
        page.put("price", amount);
        page.put("accessPolicy", "LIFETIME");
        page.put("maxDevices", Math.max(0, request.optLong("maxDevices", 0)));
        page.put("previewSeconds", Math.max(0, request.optLong("previewSeconds", 0)));
        page.put("liveSourceMode", request.optString("sourceMode", "HOSTED_RTMP"));
        page.put("externalHlsUrl", request.optString("externalHlsUrl").trim());
        page.put("scheduledStartAt", java.time.Instant.ofEpochMilli(Math.max(System.currentTimeMillis(), request.optLong("scheduledStartAtMillis", 0))).toString());
        page.put("maxLiveMinutes", Math.max(0, request.optLong("maxLiveMinutes", 0)));
        page.put("replayEnabled", request.optBoolean("replayEnabled", false));
        page.put("liveStatus", "SCHEDULED");
        page.put("liveProvisionStatus", "PENDING");
        page.put("liveReplayStatus", "");
        page.put("liveViewerCount", 0L);
        page.put("liveGiftTotalAmount", 0L);
        page.put("commentsEnabled", true);
        page.put("commentSlowSeconds", 2L);
        page.put("sponsorText", "");
        page.put("scoreboard", Map.of("enabled", false, "homeName", "", "awayName", "", "homeScore", 0L, "awayScore", 0L));
        page.put("posterUploadPath", "live_posters/" + userId + "/" + pageId);
        page.put("publicUrl", "http://" + host() + "/your-firebase-project-id/us-east1/universalCheckoutPageV2?pageId=" + pageId);
        page.put("status", "ACTIVE");
        page.put("paymentCount", 0L);
        page.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set(PAGES + pageId, page);
        return new JSONObject().put("page", new JSONObject(page)).put("pageId", pageId).put("posterUploadPath", page.get("posterUploadPath"));
    }

    /** Gives the stream its ingest address (hosted RTMP) or takes the creator's HLS address. */
    public static JSONObject provisionStream(JSONObject request) throws Exception {
        Map<String, Object> page = own(request);
        boolean external = "EXTERNAL_HLS".equals(page.get("liveSourceMode"));
        String streamKey = WalletAccounts.text(page, "streamKey", WalletAccounts.randomId(24));
        return saved(page, Map.of("liveProvisionStatus", "READY", "streamKey", streamKey,
                "ingestUri", external ? "" : "rtmp://" + host().replaceAll(":\\d+$", "") + "/live/" + streamKey,
                "manifestUrl", external ? page.get("externalHlsUrl") : "http://" + host() + "/live/" + page.get("pageId") + "/index.m3u8"));
    }

    public static JSONObject startStream(JSONObject request) throws Exception {
        Map<String, Object> page = own(request);
        if (!"READY".equals(page.get("liveProvisionStatus")) && !"EXTERNAL_HLS".equals(page.get("liveSourceMode"))) throw new FunctionError(409, "FAILED_PRECONDITION", "Prepare the stream first.");
        if ("ENDED".equals(page.get("liveStatus"))) throw new FunctionError(409, "FAILED_PRECONDITION", "This LIVE has ended.");
        return saved(page, Map.of("liveStatus", "LIVE", "liveStartedAtMs", System.currentTimeMillis(), "lastHeartbeatAtMs", System.currentTimeMillis()));
    }

    public static JSONObject stopStream(JSONObject request) throws Exception {
        Map<String, Object> page = own(request);
        return saved(page, ended(page));
    }

    public static JSONObject heartbeat(JSONObject request) throws Exception {
        Map<String, Object> page = own(request);
        if (!"LIVE".equals(page.get("liveStatus"))) throw new FunctionError(409, "FAILED_PRECONDITION", "This LIVE is not on air.");
        return saved(page, Map.of("lastHeartbeatAtMs", System.currentTimeMillis()));
    }

    public static JSONObject listMyStreams(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        List<Map<String, Object>> rows = pages();
        rows.removeIf(row -> !userId.equals(row.get("ownerUserId")));
        return WalletAccounts.page(rows, request, "pageId");
    }

    public static JSONObject getCommunityControls(JSONObject request) throws Exception {
        return new JSONObject().put("page", new JSONObject(own(request)));
    }

    /** commentsEnabled, commentSlowSeconds, sponsorText, replayEnabled and the scoreboard fields. */
    public static JSONObject updateCommunityControls(JSONObject request) throws Exception {
        Map<String, Object> page = own(request);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("commentsEnabled", request.optBoolean("commentsEnabled", Boolean.TRUE.equals(page.get("commentsEnabled"))));
        fields.put("commentSlowSeconds", Math.max(0, request.optLong("commentSlowSeconds", 2)));
        fields.put("sponsorText", request.optString("sponsorText").trim());
        fields.put("replayEnabled", request.optBoolean("replayEnabled", Boolean.TRUE.equals(page.get("replayEnabled"))));
        fields.put("scoreboard", Map.of("enabled", request.optBoolean("scoreboardEnabled", false), "homeName", request.optString("homeName").trim(),
                "awayName", request.optString("awayName").trim(), "homeScore", request.optLong("homeScore", 0), "awayScore", request.optLong("awayScore", 0)));
        saved(page, fields);
        return new JSONObject().put("page", new JSONObject(page));
    }

    public static JSONObject clearComments(JSONObject request) throws Exception {
        Map<String, Object> page = own(request);
        List<String> ids = MemoryStore.documentIds(PAGES + page.get("pageId") + "/comments");
        for (String id : ids) MemoryStore.delete(PAGES + page.get("pageId") + "/comments/" + id);
        return new JSONObject().put("cleared", ids.size());
    }

    /** LIVE pages on air or coming, then ended ones with a replay, matching the query. */
    public static JSONObject listDiscovery(JSONObject request) throws Exception {
        String query = request.optString("query").trim().toLowerCase(Locale.US);
        List<Map<String, Object>> rows = pages();
        rows.removeIf(row -> ("ENDED".equals(row.get("liveStatus")) && !"READY".equals(row.get("liveReplayStatus")))
                || !(row.get("title") + " " + row.get("ownerName") + " " + row.get("description")).toLowerCase(Locale.US).contains(query));
        for (Map<String, Object> row : rows) strip(row);
        return WalletAccounts.page(rows, request, "pageId");
    }

    /** What a viewer may watch: the stream address when free, own or bought; otherwise the price. */
    public static JSONObject openFeedSession(JSONObject request) throws Exception {
        Map<String, Object> page = page(request.optString("pageId"));
        String userId = WalletAccounts.text(MemoryStore.get("wallet_sessions/" + request.optString("sessionToken").trim()), "userId", "");
        boolean allowed = "FREE".equals(page.get("accessMode")) || userId.equals(page.get("ownerUserId")) || hasAccess(userId, page);
        boolean ended = "ENDED".equals(page.get("liveStatus"));
        return new JSONObject().put("pageId", page.get("pageId")).put("title", page.get("title")).put("liveStatus", page.get("liveStatus"))
                .put("paymentRequired", !allowed).put("price", page.get("price")).put("previewSeconds", page.get("previewSeconds"))
                .put("waiting", "SCHEDULED".equals(page.get("liveStatus"))).put("ended", ended && !"READY".equals(page.get("liveReplayStatus")))
                .put("replayReady", "READY".equals(page.get("liveReplayStatus")))
                .put("manifestUrl", allowed ? WalletAccounts.text(page, "manifestUrl", "") : "").put("viewerCount", viewers(page));
    }

    public static JSONObject getPulse(JSONObject request) throws Exception {
        Map<String, Object> page = page(request.optString("pageId"));
        return new JSONObject().put("liveStatus", page.get("liveStatus")).put("replayReady", "READY".equals(page.get("liveReplayStatus")))
                .put("viewerCount", viewers(page)).put("scoreboard", new JSONObject((Map<?, ?>) page.get("scoreboard")))
                .put("sponsorText", page.get("sponsorText")).put("commentsEnabled", page.get("commentsEnabled"))
                .put("ticker", WalletAdmin.getMediaExperience(new JSONObject().put("kind", "LIVE")).get("ticker"));
    }

    /** JOIN or HEARTBEAT marks the viewer present; LEAVE removes it. */
    public static JSONObject presence(JSONObject request) throws Exception {
        Map<String, Object> page = page(request.optString("pageId"));
        String viewerId = request.optString("viewerId").trim();
        if (viewerId.isEmpty() || viewerId.contains("/")) throw new FunctionError(400, "INVALID_ARGUMENT", "Viewer id is missing.");
        String path = PAGES + page.get("pageId") + "/viewers/" + viewerId;
        if ("LEAVE".equals(request.optString("action"))) MemoryStore.delete(path);
        else MemoryStore.set(path, Map.of("lastSeenMs", System.currentTimeMillis()));
        long count = viewers(page);
        MemoryStore.merge(PAGES + page.get("pageId"), Map.of("liveViewerCount", count));
        return new JSONObject().put("viewerCount", count);
    }

    public static JSONObject listComments(JSONObject request) throws Exception {
        Map<String, Object> page = page(request.optString("pageId"));
        List<Map<String, Object>> rows = WalletAccounts.rows(PAGES + page.get("pageId") + "/comments", "commentId");
        rows.sort((a, b) -> Long.compare(WalletAccounts.number(a.get("createdAtMs")).longValue(), WalletAccounts.number(b.get("createdAtMs")).longValue()));
        return new JSONObject().put("items", new JSONArray(rows.subList(Math.max(0, rows.size() - 100), rows.size())));
    }

    /** Anyone may comment while comments are on, one comment per name within the slow-mode seconds. */
    public static JSONObject postComment(JSONObject request) throws Exception {
        Map<String, Object> page = page(request.optString("pageId"));
        String name = request.optString("name", "Guest").trim();
        String message = request.optString("message").trim();
        if (!Boolean.TRUE.equals(page.get("commentsEnabled"))) throw new FunctionError(403, "PERMISSION_DENIED", "Comments are off for this LIVE.");
        if (message.isEmpty() || message.length() > 500) throw new FunctionError(400, "INVALID_ARGUMENT", "Write a comment of up to 500 characters.");
        long slow = WalletAccounts.number(page.get("commentSlowSeconds")).longValue() * 1000;
        for (Map<String, Object> row : WalletAccounts.rows(PAGES + page.get("pageId") + "/comments", "commentId")) {
            if (name.equals(row.get("name")) && WalletAccounts.number(row.get("createdAtMs")).longValue() > System.currentTimeMillis() - slow) {
                throw new FunctionError(429, "RESOURCE_EXHAUSTED", "Slow mode is on. Wait a moment.");
            }
        }
        Map<String, Object> comment = Map.of("commentId", WalletAccounts.randomId(20), "name", name.isEmpty() ? "Guest" : name, "message", message,
                "createdAtMs", System.currentTimeMillis());
        MemoryStore.set(PAGES + page.get("pageId") + "/comments/" + comment.get("commentId"), comment);
        return new JSONObject(comment);
    }

    /** A universal checkout payment of a paid LIVE, confirmed in the wallet with the PIN. */
    public static JSONObject preparePayment(JSONObject request) throws Exception {
        Map<String, Object> page = page(request.optString("pageId"));
        if (!"PAID".equals(page.get("accessMode"))) throw new FunctionError(409, "FAILED_PRECONDITION", "This LIVE is free.");
        return WalletUniversal.createPayment(new JSONObject().put("pageId", page.get("pageId")));
    }

    /** Sends a gift of the catalog's price from the viewer's wallet to the creator. */
    public static JSONObject sendGift(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> page = page(request.optString("pageId"));
        String code = request.optString("giftCode").trim();
        Map<String, Object> gift = code.isEmpty() || code.contains("/") ? null : MemoryStore.get("live_gift_catalog/" + code);
        long amount = gift == null ? 0 : WalletAccounts.number(gift.get("amount")).longValue();
        if (amount <= 0) throw new FunctionError(404, "NOT_FOUND", "This gift is not available.");
        WalletTransfers.checkPin(userId, request.optString("pin"));
        String ownerId = (String) page.get("ownerUserId");
        if (ownerId.equals(userId)) throw new FunctionError(400, "INVALID_ARGUMENT", "You cannot send a gift to your own LIVE.");
        String transactionId = "LG" + WalletAccounts.randomDigits(14);
        String balanceAfter = WalletTransfers.post(userId, -amount, transactionId, "LIVE gift", code + " gift: " + page.get("title"), MemoryStore.get("all_users/" + ownerId));
        WalletTransfers.post(ownerId, amount, transactionId, "LIVE gift", code + " gift received", MemoryStore.get("all_users/" + userId));
        MemoryStore.merge(PAGES + page.get("pageId"), Map.of("liveGiftTotalAmount", WalletAccounts.number(page.get("liveGiftTotalAmount")).longValue() + amount));
        return new JSONObject().put("transactionId", transactionId).put("amount", amount).put("giftCode", code).put("balanceAfter", balanceAfter);
    }

    private static List<Map<String, Object>> pages() {
        List<Map<String, Object>> rows = WalletAccounts.rows("universal_checkouts", "pageId");
        rows.removeIf(row -> !"LIVE".equals(row.get("type")) || "DELETED".equals(row.get("status")));
        rows.replaceAll(WalletLive::current);
        return rows;
    }

    private static Map<String, Object> page(String pageId) throws FunctionError {
        Map<String, Object> page = pageId.trim().isEmpty() ? null : MemoryStore.get(PAGES + pageId.trim());
        if (page == null || !"LIVE".equals(page.get("type")) || "DELETED".equals(page.get("status"))) throw new FunctionError(404, "NOT_FOUND", "LIVE not found.");
        return current(page);
    }

    private static Map<String, Object> own(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> page = page(request.optString("pageId"));
        if (!userId.equals(page.get("ownerUserId"))) throw new FunctionError(404, "NOT_FOUND", "LIVE not found.");
        return page;
    }

    /** A LIVE past its maxLiveMinutes is ended. */
    private static Map<String, Object> current(Map<String, Object> page) {
        long max = WalletAccounts.number(page.get("maxLiveMinutes")).longValue();
        if ("LIVE".equals(page.get("liveStatus")) && max > 0
                && WalletAccounts.number(page.get("liveStartedAtMs")).longValue() + max * 60_000L < System.currentTimeMillis()) {
            Map<String, Object> fields = ended(page);
            MemoryStore.merge(PAGES + page.get("pageId"), fields);
            page.putAll(fields);
        }
        return page;
    }

    private static Map<String, Object> ended(Map<String, Object> page) {
        return Map.of("liveStatus", "ENDED", "liveEndedAtMs", System.currentTimeMillis(),
                "liveReplayStatus", Boolean.TRUE.equals(page.get("replayEnabled")) && "HOSTED_RTMP".equals(page.get("liveSourceMode")) ? "READY" : "");
    }

    private static boolean hasAccess(String userId, Map<String, Object> page) {
        for (Map<String, Object> access : WalletMobileMoney.mine("universal_access", "entitlementId", userId)) {
            if (page.get("pageId").equals(access.get("pageId"))) return true;
        }
        return false;
    }

    private static long viewers(Map<String, Object> page) {
        long count = 0;
        for (Map<String, Object> viewer : WalletAccounts.rows(PAGES + page.get("pageId") + "/viewers", "viewerId")) {
            if (WalletAccounts.number(viewer.get("lastSeenMs")).longValue() > System.currentTimeMillis() - 60_000L) count++;
        }
        return count;
    }

    /** What others may see of a page: no stream key or ingest address. */
    private static Map<String, Object> strip(Map<String, Object> page) {
        page.remove("streamKey");
        page.remove("ingestUri");
        page.remove("manifestUrl");
        page.remove("externalHlsUrl");
        return page;
    }

    private static JSONObject saved(Map<String, Object> page, Map<String, Object> fields) {
        MemoryStore.merge(PAGES + page.get("pageId"), fields);
        page.putAll(fields);
        return new JSONObject(page);
    }

    private static String host() {
        return System.getProperty("functions.emulator", "127.0.0.1");
    }
}
