// Stand-in for the voucher Cloud Functions (stock offers, purchase with the wallet, purchase history).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * The stock is VouchersStock/<brand>/<value>/<code> (code, price, uniqueId, usageStatus "available",
 * userName of who added it), the documents the voucher screens read. A purchase marks the codes
 * "purchased", charges the wallet, copies them to UserVoucherHistory/<userId>/Vouchers/<code> and is
 * kept in wallet_voucher_purchases/<purchaseId>, so a repeated requestId gets the same answer.
 */
public final class WalletVouchers {
    // The denominations the voucher screens offer.
    static final int[] VALUES = {500, 1000, 2000, 5000, 10000};

    private WalletVouchers() {
    }

    /** Per value: "available" up to the stock window (10-20), "totalAvailable" the whole stock. */
    public static JSONObject listVoucherOffers(JSONObject request) throws Exception {
        WalletAccounts.sessionUser(request);
        String brand = request.optString("brand").trim();
        int window = Math.max(10, Math.min(20, request.optInt("stockWindow", 10)));
        JSONArray offers = new JSONArray();
        for (int value : VALUES) {
            List<Map<String, Object>> stock = stock(brand, value);
            if (stock.isEmpty()) continue;
            offers.put(new JSONObject().put("brand", brand).put("value", value)
                    .put("price", WalletAccounts.number(stock.get(0).get("price")).longValue())
                    .put("available", Math.min(window, stock.size())).put("totalAvailable", stock.size()));
        }
        return new JSONObject().put("offers", offers);
    }

    /** Checks the PIN, the stock of every item and the balance, then sells the codes. */
    public static JSONObject purchaseVouchers(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        WalletTransfers.checkPin(userId, request.optString("pin"));
        String requestId = request.optString("requestId").trim();
        Map<String, Object> same = WalletMobileMoney.find("wallet_voucher_purchases", "purchaseId", userId, "requestId", requestId);
        if (same != null) return new JSONObject((String) same.get("answer")).put("idempotentReplay", true);
        JSONArray items = request.optJSONArray("items");
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            int quantity = item.optInt("quantity", 0);
            List<Map<String, Object>> stock = stock(item.optString("brand"), item.optInt("value"));
            if (quantity <= 0 || stock.size() < quantity) {
                throw new FunctionError(409, "FAILED_PRECONDITION", "Only " + stock.size() + " " + item.optString("brand") + " "
                        + item.optInt("value") + " vouchers are available. Refresh and choose again.");
            }
            chosen.addAll(stock.subList(0, quantity));
        }
        if (chosen.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Choose at least one voucher.");
        long total = 0;
        for (Map<String, Object> voucher : chosen) total += WalletAccounts.number(voucher.get("price")).longValue();
        Map<String, Object> user = MemoryStore.get("all_users/" + userId);
        String purchaseId = "V88" + WalletAccounts.randomDigits(13);
        String balanceAfter = WalletTransfers.post(userId, -total, purchaseId, "Voucher purchase",
                chosen.size() + (chosen.size() == 1 ? " voucher" : " vouchers"), Map.of());
        JSONArray vouchers = new JSONArray();
        for (Map<String, Object> voucher : chosen) {
            Map<String, Object> sold = new LinkedHashMap<>();
            sold.put("usageStatus", "purchased");
            sold.put("purchaseTimeMs", System.currentTimeMillis());
            sold.put("purchasedByUserId", userId);
            sold.put("purchasedByUserName", WalletAccounts.text(user, "name", ""));
            sold.put("purchasedByTiti4TatiNumber", WalletAccounts.text(user, "titi4tatiNumber", ""));
            MemoryStore.merge((String) voucher.get("path"), sold);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("brand", voucher.get("brand"));
            record.put("value", voucher.get("value"));
            record.put("price", WalletAccounts.number(voucher.get("price")).longValue());
            record.put("code", voucher.get("code"));
            record.put("uniqueId", WalletAccounts.text(voucher, "uniqueId", ""));
            record.put("userName", WalletAccounts.text(voucher, "userName", ""));
            record.put("addedByName", WalletAccounts.text(voucher, "userName", ""));
            record.put("usageStatus", "purchased");
            record.put("purchaseId", purchaseId);
            record.put("purchasedAt", WalletAccounts.now());
            record.put("createdAtMs", System.currentTimeMillis());
            MemoryStore.set("UserVoucherHistory/" + userId + "/Vouchers/" + voucher.get("documentId"), record);
            vouchers.put(new JSONObject(record));
        }
        JSONObject answer = new JSONObject().put("purchaseId", purchaseId).put("vouchers", vouchers)
                .put("totalAmount", total).put("balanceAfter", balanceAfter).put("idempotentReplay", false);
        MemoryStore.set("wallet_voucher_purchases/" + purchaseId,
                Map.of("userId", userId, "requestId", requestId, "answer", answer.toString(), "createdAtMs", System.currentTimeMillis()));
        WalletAccounts.notify(userId, "VOUCHER", "Vouchers purchased", chosen.size() + " voucher(s) for TZS " + total + ".",
                "VOUCHER_PURCHASE", purchaseId);
        return answer;
    }

    /** The user's bought codes, newest first, a page of "limit" after "cursor" (the last itemId). */
    public static JSONObject listPurchasedVouchers(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        return WalletAccounts.page(WalletAccounts.rows("UserVoucherHistory/" + userId + "/Vouchers", "itemId"), request, "itemId");
    }

    /** An admin adds one code to the stock, under the admin's name; a code already stocked is refused. */
    public static JSONObject adminSubmitVoucher(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        String brand = request.optString("brand").trim();
        int value = request.optInt("value", 0);
        String code = request.optString("code").trim();
        long price = WalletAccounts.number(request.opt("price")).longValue();
        if (brand.isEmpty() || code.isEmpty() || value <= 0 || price <= 0 || code.contains("/")) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the brand, value, price and voucher code.");
        }
        String path = "VouchersStock/" + brand + "/" + value + "/" + code;
        if (MemoryStore.get(path) != null) throw new FunctionError(409, "ALREADY_EXISTS", "This voucher code is already in stock.");
        Map<String, Object> voucher = new LinkedHashMap<>();
        voucher.put("code", code);
        voucher.put("price", price);
        voucher.put("uniqueId", WalletAccounts.randomId(12));
        voucher.put("usageStatus", "available");
        voucher.put("userName", WalletAccounts.text(MemoryStore.get("all_users/" + adminId), "name", ""));
        voucher.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set(path, voucher);
        return new JSONObject(voucher).put("brand", brand).put("value", value);
    }

    /** The available codes of a brand and value, each with its brand, value and document path. */
    private static List<Map<String, Object>> stock(String brand, int value) {
        String collection = "VouchersStock/" + brand.trim() + "/" + value;
        List<Map<String, Object>> stock = WalletAccounts.rows(collection, "documentId");
        stock.removeIf(voucher -> !"available".equals(voucher.get("usageStatus")));
        for (Map<String, Object> voucher : stock) {
            voucher.put("path", collection + "/" + voucher.get("documentId"));
            voucher.put("brand", brand.trim());
            voucher.put("value", value);
        }
        return stock;
    }
}
