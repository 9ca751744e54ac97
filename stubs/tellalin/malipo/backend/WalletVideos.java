// Stand-in for the general video Cloud Functions (uploads, feed, follows, reactions, comments, paid access, tips).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * The same functions serve the general videos (prefix "video") and the Educational Center (prefix
 * "education"). A page is <prefix>_pages/<pageId>: UPLOADING until its files reach their upload paths
 * and it is finalized (ACTIVE, activatedAtMs), DELETED by its owner. Likes are <pages>/<id>/likes/<userId>,
 * comments <pages>/<id>/comments/<commentId> (votes under votes/<userId>), follows
 * <prefix>_follows/<userId>_<creatorUserId>. A priced page is paid once (<prefix>_payments/<paymentId>,
 * with the PIN, to the owner's wallet) for an entitlement <prefix>_access/<entitlementId>; tips go the same way.
 */
public final class WalletVideos {
    private WalletVideos() {
    }

    public static JSONObject prepareUpload(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String title = request.optString("title").trim();
        boolean free = request.optBoolean("free", request.optBoolean("educationFree", false));
        long price = free ? 0 : WalletAccounts.number(request.opt("fixedAmount")).longValue();
        if (title.isEmpty() || (!free && price <= 0)) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the title and, for a paid video, the price.");
        if (prefix.equals("video") && !request.optString("contentType").startsWith("video/")) throw new FunctionError(400, "INVALID_ARGUMENT", "Choose a video file.");
        Map<String, Object> user = MemoryStore.get("all_users/" + userId);
        String pageId = (prefix.equals("video") ? "GV" : "ED") + WalletAccounts.randomDigits(12);
        String folder = prefix + "_content/" + userId + "/" + pageId + "/";
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageId", pageId);
        page.put("ownerUserId", userId);
        page.put("ownerName", WalletAccounts.text(user, "name", ""));
        page.put("ownerImage", WalletAccounts.text(user, "image", ""));
        page.put("creatorImage", WalletAccounts.text(user, "image", ""));
        page.put("title", title);
        page.put("description", request.optString("description").trim());
        page.put("hashtags", request.optString("hashtags").trim());
        page.put("category", request.optString("category", request.optString("educationCategory", "")));
        page.put("isFree", free);
        page.put("price", price);
        page.put("fileName", request.optString("fileName", "video.mp4"));
        page.put("contentType", request.optString("contentType"));
        page.put("fileSize", request.optLong("fileSize", 0));
        page.put("uploadPath", folder + "file");
        page.put("thumbnailUploadPath", folder + "thumbnail");
        page.put("previewUploadPath", folder + "preview");
        for (java.util.Iterator<String> keys = request.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.startsWith("education")) page.put(key, request.get(key));
        }
        page.put("storagePath", folder + "file");
        page.put("thumbnailUrl", folder + "thumbnail");
        page.put("videoContent", request.optString("contentType").startsWith("video/"));
        page.put("status", "UPLOADING");
        page.put("likeCount", 0L);
        page.put("commentCount", 0L);
        page.put("shareCount", 0L);
        page.put("tipCount", 0L);
        page.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set(prefix + "_pages/" + pageId, page);
        return new JSONObject(page);
    }

    public static JSONObject finalizeUpload(String prefix, JSONObject request) throws Exception {
        Map<String, Object> page = own(prefix, request, "UPLOADING");
        return saved(prefix, page, Map.of("status", "ACTIVE", "activatedAtMs", System.currentTimeMillis()));
    }

    public static JSONObject cancelUpload(String prefix, JSONObject request) throws Exception {
        Map<String, Object> page = own(prefix, request, "UPLOADING");
        MemoryStore.delete(prefix + "_pages/" + page.get("pageId"));
        return new JSONObject().put("pageId", page.get("pageId")).put("cancelled", true);
    }

    public static JSONObject deleteContent(String prefix, JSONObject request) throws Exception {
        return saved(prefix, own(prefix, request, "ACTIVE"), Map.of("status", "DELETED"));
    }

    public static JSONObject updateMetadata(String prefix, JSONObject request) throws Exception {
        Map<String, Object> page = own(prefix, request, "ACTIVE");
        Map<String, Object> fields = new LinkedHashMap<>();
        for (java.util.Iterator<String> keys = request.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.equals("title") || key.equals("description") || key.equals("hashtags") || key.startsWith("education")) fields.put(key, request.get(key));
        }
        if (request.has("fixedAmount") || request.has("free")) {
            boolean free = request.optBoolean("free", Boolean.TRUE.equals(page.get("isFree")));
            fields.put("isFree", free);
            fields.put("price", free ? 0L : Math.max(1, WalletAccounts.number(request.opt("fixedAmount")).longValue()));
        }
        return saved(prefix, page, fields);
    }

    /** ACTIVE videos (of creatorUserId when given), newest first, older than afterActivatedAtMs when given. */
    public static JSONObject listFeed(String prefix, JSONObject request) throws Exception {
        String creator = request.optString("creatorUserId").trim();
        return feed(prefix, request, row -> creator.isEmpty() || creator.equals(row.get("ownerUserId")));
    }

    /** The feed of the creators the user follows. */
    public static JSONObject listFollowing(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        return feed(prefix, request, row -> MemoryStore.get(prefix + "_follows/" + userId + "_" + row.get("ownerUserId")) != null);
    }

    public static JSONObject followCreator(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String creator = request.optString("creatorUserId").trim();
        if (creator.isEmpty() || creator.equals(userId) || MemoryStore.get("all_users/" + creator) == null) {
            throw new FunctionError(404, "NOT_FOUND", "Creator not found.");
        }
        if (request.optBoolean("follow", true)) {
            MemoryStore.set(prefix + "_follows/" + userId + "_" + creator, Map.of("userId", userId, "creatorUserId", creator, "followedAtMs", System.currentTimeMillis()));
        } else {
            MemoryStore.delete(prefix + "_follows/" + userId + "_" + creator);
        }
        return relationship(prefix, userId, creator);
    }

    public static JSONObject getCreatorRelationship(String prefix, JSONObject request) throws Exception {
        return relationship(prefix, optionalUser(request), request.optString("creatorUserId").trim());
    }

    public static JSONObject getCreatorChannel(String prefix, JSONObject request) throws Exception {
        String owner = request.optString("ownerUserId", request.optString("creatorUserId")).trim();
        JSONObject data = relationship(prefix, optionalUser(request), owner);
        JSONArray items = feed(prefix, new JSONObject(request.toString()).put("creatorUserId", owner), row -> owner.equals(row.get("ownerUserId"))).getJSONArray("items");
        return data.put("items", items).put("contentCount", items.length());
    }

    /** A creator's channel, with isOwner and, for the owner, the education pages (flagged educationContent) to manage. */
    public static JSONObject getManagedChannel(JSONObject request) throws Exception {
        JSONObject data = getCreatorChannel("video", request);
        String owner = data.getJSONObject("creator").getString("userId");
        if (!owner.equals(optionalUser(request))) return data.put("isOwner", false);
        JSONObject query = new JSONObject(request.toString()).put("limit", 50);
        JSONArray education = feed("education", query, row -> owner.equals(row.get("ownerUserId"))).getJSONArray("items");
        for (int i = 0; i < education.length(); i++) data.getJSONArray("items").put(education.getJSONObject(i).put("educationContent", true));
        return data.put("isOwner", true);
    }

    public static JSONObject toggleReaction(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> page = active(prefix, request.optString("pageId"));
        String path = prefix + "_pages/" + page.get("pageId") + "/likes/" + userId;
        boolean liked = MemoryStore.get(path) == null;
        if (liked) MemoryStore.set(path, Map.of("likedAtMs", System.currentTimeMillis()));
        else MemoryStore.delete(path);
        count(prefix, page, "likeCount", liked ? 1 : -1);
        return community(prefix, page, userId);
    }

    public static JSONObject getCommunity(String prefix, JSONObject request) throws Exception {
        return community(prefix, active(prefix, request.optString("pageId")), optionalUser(request));
    }

    public static JSONObject recordShare(String prefix, JSONObject request) throws Exception {
        Map<String, Object> page = active(prefix, request.optString("pageId"));
        count(prefix, page, "shareCount", 1);
        return community(prefix, page, optionalUser(request));
    }

    /** Oldest first, each with its author, votes and the viewer's own vote. */
    public static JSONObject listComments(String prefix, JSONObject request) throws Exception {
        Map<String, Object> page = active(prefix, request.optString("pageId"));
        String userId = optionalUser(request);
        List<Map<String, Object>> rows = WalletAccounts.rows(prefix + "_pages/" + page.get("pageId") + "/comments", "id");
        rows.sort((a, b) -> Long.compare(WalletAccounts.number(a.get("createdAtMs")).longValue(), WalletAccounts.number(b.get("createdAtMs")).longValue()));
        JSONArray items = new JSONArray();
        for (Map<String, Object> row : rows) {
            Map<String, Object> vote = MemoryStore.get(prefix + "_pages/" + page.get("pageId") + "/comments/" + row.get("id") + "/votes/" + userId);
            items.put(new JSONObject(row).put("vote", vote == null ? "" : vote.get("vote")));
        }
        return new JSONObject().put("items", items).put("commentCount", items.length());
    }

    public static JSONObject postComment(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> page = active(prefix, request.optString("pageId"));
        String message = request.optString("message").trim();
        if (message.isEmpty() && request.optString("mediaPath").trim().isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Write a comment.");
        String parentId = request.optString("parentCommentId").trim();
        Map<String, Object> parent = parentId.isEmpty() ? null : MemoryStore.get(prefix + "_pages/" + page.get("pageId") + "/comments/" + parentId);
        if (!parentId.isEmpty() && parent == null) throw new FunctionError(404, "NOT_FOUND", "Comment not found.");
        Map<String, Object> user = MemoryStore.get("all_users/" + userId);
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", WalletAccounts.randomId(20));
        comment.put("pageId", page.get("pageId"));
        comment.put("userId", userId);
        comment.put("name", WalletAccounts.text(user, "name", ""));
        comment.put("image", WalletAccounts.text(user, "image", ""));
        comment.put("message", message);
        comment.put("mediaUrl", request.optString("mediaPath").trim());
        comment.put("mediaType", request.optString("mediaType").trim());
        comment.put("parentCommentId", parentId);
        comment.put("replyToName", parent == null ? "" : parent.get("name"));
        comment.put("likeCount", 0L);
        comment.put("dislikeCount", 0L);
        comment.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set(prefix + "_pages/" + page.get("pageId") + "/comments/" + comment.get("id"), comment);
        count(prefix, page, "commentCount", 1);
        if (!userId.equals(page.get("ownerUserId"))) {
            WalletAccounts.notify((String) page.get("ownerUserId"), "COMMENT", "New comment", comment.get("name") + ": " + message, "VIDEO", (String) page.get("pageId"));
        }
        return new JSONObject(comment);
    }

    public static JSONObject updateComment(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> comment = comment(prefix, request);
        String message = request.optString("message").trim();
        if (!userId.equals(comment.get("userId"))) throw new FunctionError(403, "PERMISSION_DENIED", "You can only edit your own comment.");
        if (message.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Write a comment.");
        MemoryStore.merge(prefix + "_pages/" + comment.get("pageId") + "/comments/" + comment.get("id"), Map.of("message", message, "editedAtMs", System.currentTimeMillis()));
        comment.put("message", message);
        return new JSONObject(comment);
    }

    /** The comment's author or the video's owner removes it. */
    public static JSONObject deleteComment(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> comment = comment(prefix, request);
        Map<String, Object> page = MemoryStore.get(prefix + "_pages/" + comment.get("pageId"));
        if (!userId.equals(comment.get("userId")) && !userId.equals(page.get("ownerUserId"))) {
            throw new FunctionError(403, "PERMISSION_DENIED", "You cannot delete this comment.");
        }
        MemoryStore.delete(prefix + "_pages/" + comment.get("pageId") + "/comments/" + comment.get("id"));
        count(prefix, page, "commentCount", -1);
        return new JSONObject().put("commentId", comment.get("id")).put("deleted", true);
    }

    /** vote LIKE or DISLIKE; the same vote again takes it back. */
    public static JSONObject toggleCommentVote(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> comment = comment(prefix, request);
        String vote = request.optString("vote").trim().toUpperCase(java.util.Locale.US);
        if (!vote.equals("LIKE") && !vote.equals("DISLIKE")) throw new FunctionError(400, "INVALID_ARGUMENT", "Vote LIKE or DISLIKE.");
        String base = prefix + "_pages/" + comment.get("pageId") + "/comments/" + comment.get("id");
        Map<String, Object> old = MemoryStore.get(base + "/votes/" + userId);
        String before = old == null ? "" : (String) old.get("vote");
        String after = vote.equals(before) ? "" : vote;
        if (after.isEmpty()) MemoryStore.delete(base + "/votes/" + userId);
        else MemoryStore.set(base + "/votes/" + userId, Map.of("vote", after));
        long likes = WalletAccounts.number(comment.get("likeCount")).longValue() + ("LIKE".equals(after) ? 1 : 0) - ("LIKE".equals(before) ? 1 : 0);
        long dislikes = WalletAccounts.number(comment.get("dislikeCount")).longValue() + ("DISLIKE".equals(after) ? 1 : 0) - ("DISLIKE".equals(before) ? 1 : 0);
        MemoryStore.merge(base, Map.of("likeCount", likes, "dislikeCount", dislikes));
        return new JSONObject().put("commentId", comment.get("id")).put("vote", after).put("likeCount", likes).put("dislikeCount", dislikes);
    }

    /** A payment for a priced page, for the viewer (signed in now or when confirming) to confirm with the PIN. */
    public static JSONObject preparePayment(String prefix, JSONObject request) throws Exception {
        String userId = optionalUser(request);
        Map<String, Object> page = active(prefix, request.optString("pageId"));
        if (Boolean.TRUE.equals(page.get("isFree")) || userId.equals(page.get("ownerUserId")) || entitlement(prefix, userId, page) != null) {
            throw new FunctionError(409, "ALREADY_EXISTS", "You can already watch this video.");
        }
        String paymentId = "VP" + WalletAccounts.randomDigits(14);
        MemoryStore.set(prefix + "_payments/" + paymentId, Map.of("paymentId", paymentId, "pageId", page.get("pageId"), "userId", userId,
                "price", page.get("price"), "status", "AWAITING_CONFIRMATION", "createdAtMs", System.currentTimeMillis()));
        return new JSONObject().put("paymentId", paymentId).put("title", page.get("title")).put("price", page.get("price"));
    }

    public static JSONObject confirmPayment(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> payment = MemoryStore.get(prefix + "_payments/" + request.optString("paymentId").trim());
        if (payment == null || !("".equals(payment.get("userId")) || userId.equals(payment.get("userId")))) {
            throw new FunctionError(404, "NOT_FOUND", "Payment not found.");
        }
        WalletTransfers.checkPin(userId, request.optString("pin"));
        if (!"AWAITING_CONFIRMATION".equals(payment.get("status"))) throw new FunctionError(409, "FAILED_PRECONDITION", "This payment is already completed.");
        Map<String, Object> page = active(prefix, (String) payment.get("pageId"));
        if (entitlement(prefix, userId, page) != null) throw new FunctionError(409, "ALREADY_EXISTS", "You already own this content.");
        long price = WalletAccounts.number(page.get("price")).longValue();
        String transactionId = pay(userId, page, price, "Content purchase");
        MemoryStore.merge(prefix + "_payments/" + payment.get("paymentId"), Map.of("status", "COMPLETED", "transactionId", transactionId, "userId", userId));
        return grant(prefix, userId, page, transactionId).put("status", "COMPLETED").put("transactionId", transactionId);
    }

    /** A universal payment (paymentKind VIDEO) for a paid video, confirmed in the wallet like a checkout's. */
    static JSONObject prepareUniversalPayment(String pageId) throws Exception {
        Map<String, Object> page = active("video", pageId);
        if (Boolean.TRUE.equals(page.get("isFree"))) throw new FunctionError(409, "FAILED_PRECONDITION", "This video is free.");
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("paymentId", "UP" + WalletAccounts.randomDigits(14));
        payment.put("paymentKind", "VIDEO");
        payment.put("pageId", page.get("pageId"));
        payment.put("title", page.get("title"));
        payment.put("description", page.get("description"));
        payment.put("ownerName", page.get("ownerName"));
        payment.put("ownerUserId", page.get("ownerUserId"));
        payment.put("amount", page.get("price"));
        payment.put("status", "AWAITING_CONFIRMATION");
        payment.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("universal_payments/" + payment.get("paymentId"), payment);
        return new JSONObject(payment);
    }

    /** The payer (PIN already checked) pays the prepared amount to the owner and gets the video. */
    static JSONObject confirmUniversalPayment(String userId, Map<String, Object> payment) throws Exception {
        Map<String, Object> page = active("video", (String) payment.get("pageId"));
        if (entitlement("video", userId, page) != null) throw new FunctionError(409, "ALREADY_EXISTS", "You already own this content.");
        String transactionId = pay(userId, page, WalletAccounts.number(payment.get("amount")).longValue(), "Content purchase");
        JSONObject access = grant("video", userId, page, transactionId);
        MemoryStore.merge("universal_payments/" + payment.get("paymentId"), Map.of("status", "COMPLETED", "payerUserId", userId,
                "transactionId", transactionId, "entitlementId", access.get("entitlementId")));
        return access.put("status", "COMPLETED").put("balanceAfter", WalletAccounts.text(MemoryStore.get("all_users/" + userId), "mainBalance", "0"));
    }

    /** A free page is added to the user's library without payment. */
    public static JSONObject claimFreeContent(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> page = active(prefix, request.optString("pageId"));
        if (!Boolean.TRUE.equals(page.get("isFree"))) throw new FunctionError(402, "PAYMENT_REQUIRED", "This content is not free.");
        Map<String, Object> access = entitlement(prefix, userId, page);
        return access != null ? new JSONObject(access) : grant(prefix, userId, page, "");
    }

    public static JSONObject reportContent(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> page = active(prefix, request.optString("pageId"));
        String reportId = page.get("pageId") + "_" + userId;
        boolean already = MemoryStore.get(prefix + "_reports/" + reportId) != null;
        MemoryStore.set(prefix + "_reports/" + reportId, Map.of("pageId", page.get("pageId"), "userId", userId, "reason", request.optString("reason").trim(),
                "details", request.optString("details").trim(), "createdAtMs", System.currentTimeMillis()));
        return new JSONObject().put("reportId", reportId).put("alreadyReported", already);
    }

    private static JSONObject grant(String prefix, String userId, Map<String, Object> page, String transactionId) {
        String entitlementId = "EA" + WalletAccounts.randomDigits(14);
        Map<String, Object> access = Map.of("entitlementId", entitlementId, "userId", userId, "pageId", page.get("pageId"),
                "title", page.get("title"), "transactionId", transactionId, "createdAtMs", System.currentTimeMillis());
        MemoryStore.set(prefix + "_access/" + entitlementId, access);
        return new JSONObject(access);
    }

    public static JSONObject donate(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> page = active(prefix, request.optString("pageId"));
        WalletTransfers.checkPin(userId, request.optString("pin"));
        long amount = WalletAccounts.number(request.opt("amount")).longValue();
        if (amount <= 0) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the amount.");
        String transactionId = pay(userId, page, amount, "Video tip");
        count(prefix, page, "tipCount", 1);
        return new JSONObject().put("transactionId", transactionId).put("amount", amount)
                .put("balanceAfter", WalletAccounts.text(MemoryStore.get("all_users/" + userId), "mainBalance", "0"));
    }

    /** The file of a free, own or bought video. */
    public static JSONObject directAccess(String prefix, JSONObject request) throws Exception {
        String userId = optionalUser(request);
        Map<String, Object> page = active(prefix, request.optString("pageId"));
        Map<String, Object> access = entitlement(prefix, userId, page);
        if (!Boolean.TRUE.equals(page.get("isFree")) && !userId.equals(page.get("ownerUserId")) && access == null) {
            throw new FunctionError(402, "PAYMENT_REQUIRED", "Buy this video to watch it.");
        }
        return file(page).put("entitlementId", access == null ? "" : access.get("entitlementId"));
    }

    public static JSONObject openAccess(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> access = WalletMobileMoney.own(prefix + "_access/", request.optString("entitlementId"), userId);
        return file(active(prefix, (String) access.get("pageId"))).put("entitlementId", access.get("entitlementId"));
    }

    /** The creators the user follows. */
    public static JSONObject listFollowedCreators(String prefix, JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        JSONArray items = new JSONArray();
        for (Map<String, Object> follow : WalletMobileMoney.mine(prefix + "_follows", "id", userId)) {
            items.put(relationship(prefix, userId, (String) follow.get("creatorUserId")).getJSONObject("creator"));
        }
        return new JSONObject().put("items", items);
    }

    /** A short link (share_links/<code>) to a page or creator, answered as "url". */
    public static JSONObject createShareLink(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String code = WalletAccounts.randomId(8);
        MemoryStore.set("share_links/" + code, Map.of("pageId", request.optString("pageId").trim(), "title", request.optString("title").trim(),
                "targetUrl", request.optString("targetUrl").trim(), "userId", userId, "createdAtMs", System.currentTimeMillis()));
        return new JSONObject().put("code", code).put("url", "http://" + System.getProperty("functions.emulator", "127.0.0.1")
                + "/your-firebase-project-id/us-central1/share?code=" + code);
    }

    /** A creator deletes one of their pages, whichever kind it is (video, education, radio, LIVE or checkout). */
    public static JSONObject deleteAnyContent(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String pageId = request.optString("pageId").trim();
        for (String collection : new String[]{"video_pages/", "education_pages/", "radio_stations/", "universal_checkouts/"}) {
            Map<String, Object> page = pageId.isEmpty() ? null : MemoryStore.get(collection + pageId);
            if (page != null && userId.equals(page.get("ownerUserId"))) {
                MemoryStore.merge(collection + pageId, Map.of("status", "DELETED"));
                return new JSONObject().put("pageId", pageId).put("deleted", true);
            }
        }
        throw new FunctionError(404, "NOT_FOUND", "Content not found.");
    }

    private static JSONObject feed(String prefix, JSONObject request, java.util.function.Predicate<Map<String, Object>> filter) throws Exception {
        String userId = optionalUser(request);
        long after = request.optLong("afterActivatedAtMs", 0);
        List<Map<String, Object>> rows = WalletAccounts.rows(prefix + "_pages", "pageId");
        rows.removeIf(row -> !"ACTIVE".equals(row.get("status")) || !filter.test(row)
                || (after > 0 && WalletAccounts.number(row.get("activatedAtMs")).longValue() >= after));
        rows.sort((a, b) -> Long.compare(WalletAccounts.number(b.get("activatedAtMs")).longValue(), WalletAccounts.number(a.get("activatedAtMs")).longValue()));
        int limit = Math.max(1, Math.min(50, request.optInt("limit", 10)));
        JSONArray items = new JSONArray();
        for (Map<String, Object> row : rows.subList(0, Math.min(limit, rows.size()))) {
            boolean own = userId.equals(row.get("ownerUserId"));
            Map<String, Object> access = entitlement(prefix, userId, row);
            items.put(new JSONObject(row).put("own", own).put("owned", own || access != null).putOpt("entitlementId", access == null ? null : access.get("entitlementId"))
                    .put("liked", MemoryStore.get(prefix + "_pages/" + row.get("pageId") + "/likes/" + userId) != null));
        }
        return new JSONObject().put("items", items).put("hasMore", rows.size() > limit);
    }

    private static JSONObject relationship(String prefix, String userId, String creator) throws Exception {
        Map<String, Object> user = creator.isEmpty() ? null : MemoryStore.get("all_users/" + creator);
        if (user == null) throw new FunctionError(404, "NOT_FOUND", "Creator not found.");
        int followers = 0;
        for (Map<String, Object> follow : WalletAccounts.rows(prefix + "_follows", "id")) if (creator.equals(follow.get("creatorUserId"))) followers++;
        JSONObject profile = new JSONObject().put("userId", creator).put("name", WalletAccounts.text(user, "name", ""))
                .put("image", WalletAccounts.text(user, "image", "")).put("photoUrl", WalletAccounts.text(user, "image", ""))
                .put("verified", MemoryStore.get("merchants/" + creator) != null);
        return new JSONObject().put("creator", profile).put("following", MemoryStore.get(prefix + "_follows/" + userId + "_" + creator) != null)
                .put("followerCount", followers);
    }

    private static JSONObject community(String prefix, Map<String, Object> page, String userId) throws Exception {
        Map<String, Object> now = MemoryStore.get(prefix + "_pages/" + page.get("pageId"));
        JSONObject data = new JSONObject().put("liked", MemoryStore.get(prefix + "_pages/" + page.get("pageId") + "/likes/" + userId) != null);
        for (String key : new String[]{"likeCount", "commentCount", "shareCount", "tipCount"}) data.put(key, WalletAccounts.number(now.get(key)).longValue());
        return data;
    }

    private static JSONObject file(Map<String, Object> page) throws Exception {
        return new JSONObject().put("pageId", page.get("pageId")).put("storagePath", page.get("storagePath")).put("streamUrl", page.get("storagePath"))
                .put("fileName", page.get("fileName")).put("contentType", page.get("contentType")).put("streamExpiresInSeconds", 3600)
                .put("streamExpiresAtMs", System.currentTimeMillis() + 3_600_000L);
    }

    private static String pay(String userId, Map<String, Object> page, long amount, String source) throws Exception {
        String ownerId = (String) page.get("ownerUserId");
        if (ownerId.equals(userId)) throw new FunctionError(400, "INVALID_ARGUMENT", "This is your own video.");
        String transactionId = "VT" + WalletAccounts.randomDigits(14);
        WalletTransfers.post(userId, -amount, transactionId, source, source + ": " + page.get("title"), MemoryStore.get("all_users/" + ownerId));
        WalletTransfers.post(ownerId, amount, transactionId, source, source + ": " + page.get("title"), MemoryStore.get("all_users/" + userId));
        WalletAccounts.notify(ownerId, "PAYMENT", source, "TZS " + amount + " for " + page.get("title") + ".", "VIDEO", (String) page.get("pageId"));
        return transactionId;
    }

    private static Map<String, Object> entitlement(String prefix, String userId, Map<String, Object> page) {
        for (Map<String, Object> access : WalletMobileMoney.mine(prefix + "_access", "entitlementId", userId)) {
            if (page.get("pageId").equals(access.get("pageId"))) return access;
        }
        return null;
    }

    /** The signed-in user, or "" when the request carries no valid session. */
    private static String optionalUser(JSONObject request) {
        try {
            return WalletAccounts.sessionUser(request);
        } catch (FunctionError error) {
            return "";
        }
    }

    private static Map<String, Object> active(String prefix, String pageId) throws FunctionError {
        Map<String, Object> page = pageId.trim().isEmpty() ? null : MemoryStore.get(prefix + "_pages/" + pageId.trim());
        if (page == null || !"ACTIVE".equals(page.get("status"))) throw new FunctionError(404, "NOT_FOUND", "Video not found.");
        return page;
    }

    private static Map<String, Object> own(String prefix, JSONObject request, String status) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String pageId = request.optString("pageId").trim();
        Map<String, Object> page = pageId.isEmpty() ? null : MemoryStore.get(prefix + "_pages/" + pageId);
        if (page == null || !userId.equals(page.get("ownerUserId")) || !status.equals(page.get("status"))) {
            throw new FunctionError(404, "NOT_FOUND", "Video not found.");
        }
        return page;
    }

    private static Map<String, Object> comment(String prefix, JSONObject request) throws FunctionError {
        Map<String, Object> page = active(prefix, request.optString("pageId"));
        String commentId = request.optString("commentId").trim();
        Map<String, Object> comment = commentId.isEmpty() ? null : MemoryStore.get(prefix + "_pages/" + page.get("pageId") + "/comments/" + commentId);
        if (comment == null) throw new FunctionError(404, "NOT_FOUND", "Comment not found.");
        comment.put("id", commentId);
        return comment;
    }

    private static void count(String prefix, Map<String, Object> page, String field, long change) {
        long value = WalletAccounts.number(MemoryStore.get(prefix + "_pages/" + page.get("pageId")).get(field)).longValue();
        MemoryStore.merge(prefix + "_pages/" + page.get("pageId"), Map.of(field, Math.max(0, value + change)));
    }

    private static JSONObject saved(String prefix, Map<String, Object> page, Map<String, Object> fields) {
        MemoryStore.merge(prefix + "_pages/" + page.get("pageId"), fields);
        page.putAll(fields);
        return new JSONObject(page);
    }
}
