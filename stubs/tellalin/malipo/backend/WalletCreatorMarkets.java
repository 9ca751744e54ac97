// Stand-in for the Creator Market Cloud Functions (forex, prediction and crypto checkouts, published results).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * A Creator Market is a universal checkout (universal_checkouts/<pageId>, paid through the universal
 * checkout payment) marked marketContent, with its category (FOREX, PREDICTIONS or CRYPTO), its
 * monetization (FREE, PAID, DONATION or PREVIEW_PAID), the public and premium content and, for
 * predictions, the picks whose results (PENDING, WIN, LOSS, PUSH or VOID) the creator publishes.
 */
public final class WalletCreatorMarkets {
    static final List<String> CATEGORIES = List.of("FOREX", "PREDICTIONS", "CRYPTO");
    static final List<String> MONETIZATIONS = List.of("FREE", "PAID", "DONATION", "PREVIEW_PAID");
    static final List<String> RESULTS = List.of("PENDING", "WIN", "LOSS", "PUSH", "VOID");

    private WalletCreatorMarkets() {
    }

    public static JSONObject create(JSONObject request) throws Exception {
        String category = request.optString("marketCategory");
        String monetization = request.optString("marketMonetization");
        if (!CATEGORIES.contains(category) || !MONETIZATIONS.contains(monetization)) throw new FunctionError(400, "INVALID_ARGUMENT", "Choose the market category and access type.");
        if (monetization.equals("DONATION") && request.optLong("minimumAmount", 0) <= 0) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the minimum support.");
        JSONArray picks = request.optJSONArray("predictions");
        if (category.equals("PREDICTIONS") && (picks == null || picks.length() == 0)) throw new FunctionError(400, "INVALID_ARGUMENT", "Add at least one prediction.");
        JSONObject checkout = new JSONObject(request.toString()).put("type", "CREATOR_MARKET")
                .put("amountMode", monetization.contains("PAID") ? "FIXED" : monetization.equals("DONATION") ? "CUSTOMER" : "FREE")
                .put("accessPolicy", request.optLong("accessDays", 0) > 0 ? "TIMED" : "LIFETIME");
        String pageId = WalletUniversal.createCheckout(checkout).getString("pageId");
        List<Map<String, Object>> predictions = new ArrayList<>();
        for (int i = 0; category.equals("PREDICTIONS") && i < picks.length(); i++) {
            JSONObject pick = picks.getJSONObject(i);
            Map<String, Object> prediction = new LinkedHashMap<>();
            for (Iterator<String> keys = pick.keys(); keys.hasNext(); ) {
                String key = keys.next();
                prediction.put(key, pick.get(key));
            }
            prediction.put("id", "PR" + (i + 1));
            prediction.put("resultStatus", "PENDING");
            prediction.put("finalScore", "");
            prediction.put("resultNote", "");
            predictions.add(prediction);
        }
        Map<String, Object> market = new LinkedHashMap<>();
        market.put("marketContent", true);
        for (String key : new String[]{"marketCategory", "marketMonetization", "marketContentKind", "marketBundleMode", "marketPublicContent",
                "marketPremiumContent", "marketDisclaimer"}) {
            market.put(key, request.optString(key).trim());
        }
        market.put("predictions", predictions);
        MemoryStore.merge("universal_checkouts/" + pageId, market);
        return new JSONObject(withStats(MemoryStore.get("universal_checkouts/" + pageId)));
    }

    public static JSONObject listMine(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        List<Map<String, Object>> rows = WalletMobileMoney.mine2("universal_checkouts", "pageId", "ownerUserId", userId);
        rows.removeIf(row -> !Boolean.TRUE.equals(row.get("marketContent")) || "DELETED".equals(row.get("status")));
        rows.replaceAll(WalletCreatorMarkets::withStats);
        return WalletAccounts.page(rows, request, "pageId");
    }

    /** The owner publishes one prediction's result. */
    public static JSONObject updateResult(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String pageId = request.optString("pageId").trim();
        Map<String, Object> market = pageId.isEmpty() || pageId.contains("/") ? null : MemoryStore.get("universal_checkouts/" + pageId);
        if (market == null || !userId.equals(market.get("ownerUserId")) || !Boolean.TRUE.equals(market.get("marketContent"))) {
            throw new FunctionError(404, "NOT_FOUND", "Creator Market checkout not found.");
        }
        String status = request.optString("resultStatus").trim().toUpperCase(Locale.US);
        if (!RESULTS.contains(status)) throw new FunctionError(400, "INVALID_ARGUMENT", "Choose the result.");
        List<Map<String, Object>> predictions = new ArrayList<>();
        boolean found = false;
        for (Object item : (List<?>) market.getOrDefault("predictions", List.of())) {
            Map<String, Object> prediction = new LinkedHashMap<>((Map<String, Object>) item);
            if (request.optString("predictionId").equals(prediction.get("id"))) {
                found = true;
                prediction.put("resultStatus", status);
                prediction.put("finalScore", request.optString("finalScore").trim());
                prediction.put("resultNote", request.optString("resultNote").trim());
                prediction.put("resultUpdatedAtMs", System.currentTimeMillis());
            }
            predictions.add(prediction);
        }
        if (!found) throw new FunctionError(404, "NOT_FOUND", "Prediction not found.");
        MemoryStore.merge("universal_checkouts/" + pageId, Map.of("predictions", predictions));
        return new JSONObject(withStats(MemoryStore.get("universal_checkouts/" + pageId)));
    }

    /** ACTIVE markets of the category (all when blank) whose text holds every word of the query, newest first; premium parts withheld. */
    public static JSONObject listPublic(JSONObject request) throws Exception {
        String category = request.optString("category").trim();
        String[] words = request.optString("query").trim().toLowerCase(Locale.US).split("\\s+");
        List<Map<String, Object>> rows = WalletAccounts.rows("universal_checkouts", "pageId");
        rows.removeIf(row -> !Boolean.TRUE.equals(row.get("marketContent")) || !"ACTIVE".equals(row.get("status"))
                || (!category.isEmpty() && !category.equals(row.get("marketCategory"))) || !matches(row, words));
        for (Map<String, Object> row : rows) {
            withStats(row).remove("marketPremiumContent");
            row.remove("protectedUrl");
            row.remove("successUrl");
        }
        return WalletAccounts.page(rows, request, "pageId");
    }

    private static boolean matches(Map<String, Object> row, String[] words) {
        String text = (row.get("title") + " " + row.get("description") + " " + row.get("marketContentKind") + " " + row.get("ownerName")).toLowerCase(Locale.US);
        for (String word : words) if (!text.contains(word)) return false;
        return true;
    }

    /** Adds the money collected, the likes and, for predictions, the wins, losses and pushes. */
    private static Map<String, Object> withStats(Map<String, Object> market) {
        long collected = 0;
        for (Map<String, Object> payment : WalletAccounts.rows("universal_payments", "paymentId")) {
            if (market.get("pageId").equals(payment.get("pageId")) && "COMPLETED".equals(payment.get("status"))) {
                collected += WalletAccounts.number(payment.get("amount")).longValue();
            }
        }
        Map<String, Object> stats = new LinkedHashMap<>(Map.of("wins", 0L, "losses", 0L, "pushes", 0L, "voids", 0L, "pending", 0L));
        for (Object item : (List<?>) market.getOrDefault("predictions", List.of())) {
            String result = String.valueOf(((Map<?, ?>) item).get("resultStatus"));
            String key = result.equals("WIN") ? "wins" : result.equals("LOSS") ? "losses" : result.equals("PUSH") ? "pushes" : result.equals("VOID") ? "voids" : "pending";
            stats.put(key, (long) stats.get(key) + 1);
        }
        market.put("amountCollected", collected);
        market.put("likeCount", WalletDiscovery.stat((String) market.get("pageId"), "likes"));
        market.put("stats", stats);
        return market;
    }
}
