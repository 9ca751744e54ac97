// Stand-in for the community and delivery network Cloud Functions.
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * Communities are communities/<communityId> with members/<userId> and posts/<postId> under them.
 * Couriers are delivery_couriers/<userId>; a delivery job (delivery_jobs/<jobId>) goes OPEN, ACCEPTED,
 * PICKED_UP, DELIVERED; its fee is recorded and shown, and moves no money.
 */
public final class WalletCommunity {
    private WalletCommunity() {
    }

    public static JSONObject createCommunity(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String name = request.optString("name").trim();
        if (name.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the community name.");
        Map<String, Object> community = new LinkedHashMap<>();
        String communityId = "CM" + WalletAccounts.randomDigits(12);
        community.put("communityId", communityId);
        community.put("name", name);
        for (String key : new String[]{"category", "city", "country", "description"}) community.put(key, request.optString(key).trim());
        community.put("ownerUserId", userId);
        community.put("memberCount", 0L);
        community.put("postCount", 0L);
        community.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("communities/" + communityId, community);
        join(communityId, userId, true);
        return new JSONObject(MemoryStore.get("communities/" + communityId)).put("joined", true);
    }

    /** Communities whose name, category, city or description holds the query, with whether the user joined. */
    public static JSONObject listCommunities(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String query = request.optString("query").trim().toLowerCase(Locale.US);
        List<Map<String, Object>> rows = WalletAccounts.rows("communities", "communityId");
        rows.removeIf(row -> !(row.get("name") + " " + row.get("category") + " " + row.get("city") + " " + row.get("description"))
                .toLowerCase(Locale.US).contains(query));
        for (Map<String, Object> row : rows) row.put("joined", MemoryStore.get("communities/" + row.get("communityId") + "/members/" + userId) != null);
        request.put("limit", 100);
        return WalletAccounts.page(rows, request, "communityId");
    }

    public static JSONObject joinCommunity(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String communityId = community(request.optString("communityId"));
        join(communityId, userId, request.optBoolean("join", true));
        return new JSONObject(MemoryStore.get("communities/" + communityId)).put("joined", request.optBoolean("join", true));
    }

    /** Members only. */
    public static JSONObject createPost(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String communityId = community(request.optString("communityId"));
        String text = request.optString("text").trim();
        if (MemoryStore.get("communities/" + communityId + "/members/" + userId) == null) {
            throw new FunctionError(403, "PERMISSION_DENIED", "Join the community to post.");
        }
        if (text.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Write your post.");
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("postId", WalletAccounts.randomId(20));
        post.put("text", text);
        post.put("authorUserId", userId);
        post.put("authorName", WalletAccounts.text(MemoryStore.get("all_users/" + userId), "name", ""));
        post.put("createdAt", WalletAccounts.now());
        post.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("communities/" + communityId + "/posts/" + post.get("postId"), post);
        count(communityId, "postCount", 1);
        return new JSONObject(post);
    }

    public static JSONObject listPosts(JSONObject request) throws Exception {
        WalletAccounts.sessionUser(request);
        String communityId = community(request.optString("communityId"));
        return WalletAccounts.page(WalletAccounts.rows("communities/" + communityId + "/posts", "postId"), request, "postId");
    }

    public static JSONObject registerCourier(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> courier = new LinkedHashMap<>();
        for (String key : new String[]{"city", "country", "vehicleType"}) courier.put(key, request.optString(key).trim());
        courier.put("name", WalletAccounts.text(MemoryStore.get("all_users/" + userId), "name", ""));
        courier.put("status", "ACTIVE");
        MemoryStore.set("delivery_couriers/" + userId, courier);
        return new JSONObject(courier);
    }

    public static JSONObject createJob(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        long fee = WalletAccounts.number(request.opt("deliveryFee")).longValue();
        if (request.optString("pickupAddress").trim().isEmpty() || fee <= 0) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the pickup address and the delivery fee.");
        }
        String jobId = "DJ" + WalletAccounts.randomDigits(12);
        Map<String, Object> job = new LinkedHashMap<>();
        job.put("jobId", jobId);
        for (String key : new String[]{"orderId", "pickupAddress", "pickupCity", "pickupCountry", "note"}) job.put(key, request.optString(key).trim());
        job.put("deliveryFee", fee);
        job.put("creatorUserId", userId);
        job.put("courierUserId", "");
        job.put("status", "OPEN");
        job.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("delivery_jobs/" + jobId, job);
        return new JSONObject(job);
    }

    /** AVAILABLE: open jobs of others; MINE: the jobs the user created or carries. */
    public static JSONObject listJobs(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        boolean available = "AVAILABLE".equals(request.optString("scope"));
        List<Map<String, Object>> rows = WalletAccounts.rows("delivery_jobs", "jobId");
        rows.removeIf(row -> available ? !"OPEN".equals(row.get("status")) || userId.equals(row.get("creatorUserId"))
                : !userId.equals(row.get("creatorUserId")) && !userId.equals(row.get("courierUserId")));
        request.put("limit", 100);
        return WalletAccounts.page(rows, request, "jobId");
    }

    public static JSONObject claimJob(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        if (MemoryStore.get("delivery_couriers/" + userId) == null) throw new FunctionError(403, "PERMISSION_DENIED", "Register as a courier first.");
        Map<String, Object> job = job(request.optString("jobId"));
        if (!"OPEN".equals(job.get("status")) || userId.equals(job.get("creatorUserId"))) {
            throw new FunctionError(409, "FAILED_PRECONDITION", "This job is no longer available.");
        }
        return saved(job, Map.of("status", "ACCEPTED", "courierUserId", userId));
    }

    /** The courier moves an accepted job to PICKED_UP, then DELIVERED. */
    public static JSONObject updateJob(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> job = job(request.optString("jobId"));
        String status = request.optString("status").trim();
        String next = "ACCEPTED".equals(job.get("status")) ? "PICKED_UP" : "PICKED_UP".equals(job.get("status")) ? "DELIVERED" : "";
        if (!userId.equals(job.get("courierUserId")) || !next.equals(status)) {
            throw new FunctionError(409, "FAILED_PRECONDITION", "This job cannot move to " + status + ".");
        }
        if ("DELIVERED".equals(next)) {
            WalletAccounts.notify((String) job.get("creatorUserId"), "DELIVERY", "Delivery completed", "Delivery job " + job.get("jobId")
                    + " was delivered.", "DELIVERY", (String) job.get("jobId"));
        }
        return saved(job, Map.of("status", next));
    }

    private static void join(String communityId, String userId, boolean join) {
        boolean member = MemoryStore.get("communities/" + communityId + "/members/" + userId) != null;
        if (join && !member) {
            MemoryStore.set("communities/" + communityId + "/members/" + userId, Map.of("joinedAtMs", System.currentTimeMillis()));
            count(communityId, "memberCount", 1);
        } else if (!join && member) {
            MemoryStore.delete("communities/" + communityId + "/members/" + userId);
            count(communityId, "memberCount", -1);
        }
    }

    private static void count(String communityId, String field, long change) {
        long value = WalletAccounts.number(MemoryStore.get("communities/" + communityId).get(field)).longValue();
        MemoryStore.merge("communities/" + communityId, Map.of(field, value + change));
    }

    private static String community(String communityId) throws FunctionError {
        if (communityId.trim().isEmpty() || MemoryStore.get("communities/" + communityId.trim()) == null) {
            throw new FunctionError(404, "NOT_FOUND", "Community not found.");
        }
        return communityId.trim();
    }

    private static Map<String, Object> job(String jobId) throws FunctionError {
        Map<String, Object> job = jobId.trim().isEmpty() ? null : MemoryStore.get("delivery_jobs/" + jobId.trim());
        if (job == null) throw new FunctionError(404, "NOT_FOUND", "Delivery job not found.");
        return job;
    }

    private static JSONObject saved(Map<String, Object> job, Map<String, Object> fields) {
        MemoryStore.merge("delivery_jobs/" + job.get("jobId"), fields);
        job.putAll(fields);
        return new JSONObject(job);
    }
}
