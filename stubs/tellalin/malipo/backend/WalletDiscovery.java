// Stand-in for the discovery and growth Cloud Functions (For You feed, likes, saves, shares, creator connections).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * The feed gathers what is live on the platform: checkouts (LIVE, CREATOR_MARKET or CREATOR),
 * videos (VIDEO), stations on air (RADIO) and products (MARKETPLACE). A viewer's like and save of a
 * page are discovery_likes/<userId>_<pageId> and discovery_saves/<userId>_<pageId>; the counts of
 * every event are discovery_stats/<pageId> (likes, saves, shares, views, opens). Follows are the
 * creator follows of the video functions (video_follows/<userId>_<creatorUserId>).
 */
public final class WalletDiscovery {
    static final List<String> EVENTS = List.of("VIEW", "OPEN", "LIKE", "UNLIKE", "SAVE", "UNSAVE", "SHARE");

    private WalletDiscovery() {
    }

    /**
     * tab FOLLOWING (creators the viewer follows, newest first), TRENDING (most engagement first),
     * NEARBY (pages with a place, the viewer's city first) or FOR_YOU (followed creators and
     * engagement first, then the newest).
     */
    public static JSONObject getFeed(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String tab = request.optString("tab", "FOR_YOU");
        String city = WalletAccounts.text(MemoryStore.get("all_users/" + userId), "city", "");
        List<Map<String, Object>> items = items(userId);
        if (tab.equals("FOLLOWING")) items.removeIf(item -> !Boolean.TRUE.equals(item.get("following")));
        if (tab.equals("NEARBY")) items.removeIf(item -> item.get("city").toString().isEmpty());
        items.sort((a, b) -> Long.compare(rank(tab, b, city), rank(tab, a, city)));
        int limit = Math.max(1, Math.min(100, request.optInt("limit", 40)));
        JSONArray page = new JSONArray();
        for (Map<String, Object> item : items.subList(0, Math.min(limit, items.size()))) page.put(new JSONObject(item));
        return new JSONObject().put("tab", tab).put("items", page).put("hasMore", items.size() > limit);
    }

    /** VIEW, OPEN, LIKE, UNLIKE, SAVE, UNSAVE or SHARE of a page by the signed-in viewer. */
    public static JSONObject recordEvent(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String event = request.optString("event").trim().toUpperCase(Locale.US);
        String pageId = request.optString("pageId").trim();
        if (!EVENTS.contains(event)) throw new FunctionError(400, "INVALID_ARGUMENT", "Unknown discovery action.");
        if (items(userId).stream().noneMatch(item -> pageId.equals(item.get("pageId")))) throw new FunctionError(404, "NOT_FOUND", "This page is no longer available.");
        String key = userId + "_" + pageId;
        if (event.endsWith("LIKE") || event.endsWith("SAVE")) {
            String collection = event.endsWith("LIKE") ? "discovery_likes/" : "discovery_saves/";
            boolean on = !event.startsWith("UN");
            if (on != (MemoryStore.get(collection + key) != null)) {
                if (on) MemoryStore.set(collection + key, Map.of("userId", userId, "pageId", pageId, "createdAtMs", System.currentTimeMillis()));
                else MemoryStore.delete(collection + key);
                count(pageId, event.endsWith("LIKE") ? "likes" : "saves", on ? 1 : -1);
            }
        } else {
            count(pageId, event.toLowerCase(Locale.US) + "s", 1);
        }
        return new JSONObject().put("pageId", pageId).put("event", event).put("liked", MemoryStore.get("discovery_likes/" + key) != null)
                .put("saved", MemoryStore.get("discovery_saves/" + key) != null).put("likes", stat(pageId, "likes"))
                .put("saves", stat(pageId, "saves")).put("shares", stat(pageId, "shares"));
    }

    /** The pages the viewer saved that are still available, last saved first. */
    public static JSONObject listSaved(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        List<Map<String, Object>> items = items(userId);
        items.removeIf(item -> !Boolean.TRUE.equals(item.get("saved")));
        items.sort((a, b) -> Long.compare(savedAt(userId, b), savedAt(userId, a)));
        return new JSONObject().put("items", new JSONArray(items));
    }

    /** direction FOLLOWERS (who follows the creator) or FOLLOWING (whom the creator follows), newest first. */
    public static JSONObject listConnections(JSONObject request) throws Exception {
        WalletAccounts.sessionUser(request);
        String creator = request.optString("creatorUserId").trim();
        if (creator.isEmpty() || creator.contains("/") || MemoryStore.get("all_users/" + creator) == null) throw new FunctionError(404, "NOT_FOUND", "Creator not found.");
        boolean following = "FOLLOWING".equals(request.optString("direction"));
        List<Map<String, Object>> follows = WalletAccounts.rows("video_follows", "id");
        follows.removeIf(follow -> !creator.equals(follow.get(following ? "userId" : "creatorUserId")));
        follows.sort((a, b) -> Long.compare(WalletAccounts.number(b.get("followedAtMs")).longValue(), WalletAccounts.number(a.get("followedAtMs")).longValue()));
        JSONArray items = new JSONArray();
        for (Map<String, Object> follow : follows) {
            String other = (String) follow.get(following ? "creatorUserId" : "userId");
            Map<String, Object> user = MemoryStore.get("all_users/" + other);
            if (user == null) continue;
            items.put(new JSONObject().put("userId", other).put("name", WalletAccounts.text(user, "name", ""))
                    .put("image", WalletAccounts.text(user, "image", "")).put("username", WalletAccounts.text(user, "username", ""))
                    .put("verified", MemoryStore.get("merchants/" + other) != null).put("followedAtMs", follow.get("followedAtMs")));
        }
        return new JSONObject().put("direction", following ? "FOLLOWING" : "FOLLOWERS").put("items", items).put("count", items.length());
    }

    /** A page's count of likes, saves, shares, views or opens. */
    static long stat(String pageId, String key) {
        Map<String, Object> stats = MemoryStore.get("discovery_stats/" + pageId);
        return stats == null ? 0 : WalletAccounts.number(stats.get(key)).longValue();
    }

    private static void count(String pageId, String key, long change) {
        MemoryStore.merge("discovery_stats/" + pageId, Map.of(key, Math.max(0, stat(pageId, key) + change)));
    }

    private static long rank(String tab, Map<String, Object> item, String city) {
        long time = WalletAccounts.number(item.get("createdAtMs")).longValue();
        long engagement = 3 * (long) item.get("likes") + 4 * (long) item.get("saves") + 5 * (long) item.get("shares") + stat((String) item.get("pageId"), "opens");
        if (tab.equals("TRENDING")) return engagement * 1_000_000L + time / 3_600_000L;
        if (tab.equals("NEARBY")) return (!city.isEmpty() && city.equalsIgnoreCase(item.get("city").toString()) ? 1L << 50 : 0) + time;
        if (tab.equals("FOLLOWING")) return time;
        // A point of engagement weighs as much as an hour of freshness, a followed creator as a day.
        return time + (engagement + (Boolean.TRUE.equals(item.get("following")) ? 24 : 0)) * 3_600_000L;
    }

    private static long savedAt(String userId, Map<String, Object> item) {
        return WalletAccounts.number(MemoryStore.get("discovery_saves/" + userId + "_" + item.get("pageId")).get("createdAtMs")).longValue();
    }

    /** Every available page in the feed's form, with the viewer's like, save and follow. */
    private static List<Map<String, Object>> items(String userId) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : WalletAccounts.rows("universal_checkouts", "pageId")) {
            if (!"ACTIVE".equals(row.get("status"))) continue;
            String kind = "LIVE".equals(row.get("type")) ? "LIVE" : Boolean.TRUE.equals(row.get("marketContent")) ? "CREATOR_MARKET" : "CREATOR";
            long price = WalletAccounts.number(row.getOrDefault("fixedAmount", row.get("price"))).longValue();
            items.add(item(userId, kind, row, price, WalletAccounts.text(row, "thumbnailUrl", WalletAccounts.text(row, "posterUploadPath", ""))));
        }
        for (Map<String, Object> row : WalletAccounts.rows("video_pages", "pageId")) {
            if ("ACTIVE".equals(row.get("status"))) items.add(item(userId, "VIDEO", row, WalletAccounts.number(row.get("price")).longValue(), WalletAccounts.text(row, "thumbnailUrl", "")));
        }
        for (Map<String, Object> row : WalletAccounts.rows("radio_stations", "pageId")) {
            if ("ON_AIR".equals(row.get("status"))) items.add(item(userId, "RADIO", row, WalletAccounts.number(row.get("price")).longValue(), WalletAccounts.text(row, "coverUrl", "")));
        }
        for (Map<String, Object> row : WalletAccounts.rows("marketplace_products", "pageId")) {
            List<?> images = (List<?>) row.getOrDefault("imageUrls", List.of());
            if ("ACTIVE".equals(row.get("status"))) items.add(item(userId, "MARKETPLACE", row, WalletAccounts.number(row.get("price")).longValue(), images.isEmpty() ? "" : images.get(0).toString()));
        }
        return items;
    }

    private static Map<String, Object> item(String userId, String kind, Map<String, Object> row, long price, String imageUrl) {
        String pageId = (String) row.get("pageId");
        String owner = WalletAccounts.text(row, "ownerUserId", "");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("kind", kind);
        item.put("pageId", pageId);
        item.put("title", WalletAccounts.text(row, "title", ""));
        item.put("description", WalletAccounts.text(row, "description", ""));
        item.put("ownerUserId", owner);
        item.put("ownerName", WalletAccounts.text(row, "ownerName", ""));
        Map<String, Object> user = owner.isEmpty() ? null : MemoryStore.get("all_users/" + owner);
        item.put("ownerImage", user == null ? "" : WalletAccounts.text(user, "image", ""));
        item.put("imageUrl", imageUrl);
        item.put("price", price);
        item.put("publicUrl", WalletAccounts.text(row, "publicUrl", ""));
        item.put("city", WalletAccounts.text(row, "city", ""));
        item.put("createdAtMs", WalletAccounts.number(row.getOrDefault("activatedAtMs", row.get("createdAtMs"))).longValue());
        item.put("likes", stat(pageId, "likes"));
        item.put("saves", stat(pageId, "saves"));
        item.put("shares", stat(pageId, "shares"));
        item.put("liked", MemoryStore.get("discovery_likes/" + userId + "_" + pageId) != null);
        item.put("saved", MemoryStore.get("discovery_saves/" + userId + "_" + pageId) != null);
        item.put("following", !owner.isEmpty() && MemoryStore.get("video_follows/" + userId + "_" + owner) != null);
        return item;
    }
}
