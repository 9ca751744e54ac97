// Stand-in for the investment Cloud Functions (admin-created fixed-term positions and their profit approval).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * A position is investments/<investmentId>: the principal leaves the user's spendable balance for
 * termDays (status ACTIVE); at maturity the principal returns (MATURED_PENDING_APPROVAL) and the
 * expected profit waits for an admin's approval, which credits it (COMPLETED).
 */
public final class WalletInvestments {
    private WalletInvestments() {
    }

    public static JSONObject adminCreateInvestment(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        WalletTransfers.checkPin(adminId, request.optString("adminWalletPin"));
        String userId = request.optString("targetUserId").trim();
        String requestId = request.optString("requestId").trim();
        Map<String, Object> same = WalletMobileMoney.find("investments", "investmentId", userId, "requestId", requestId);
        if (same != null) return new JSONObject(same);
        long principal = WalletAccounts.number(request.opt("amount")).longValue();
        int termDays = request.optInt("termDays", 0);
        double rate = request.optDouble("returnRatePercent", 0);
        if (userId.isEmpty() || MemoryStore.get("all_users/" + userId) == null) throw new FunctionError(404, "NOT_FOUND", "User not found");
        if (principal <= 0 || termDays <= 0 || rate < 0) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter amount, period and return.");
        String investmentId = "INV" + WalletAccounts.randomDigits(12);
        WalletTransfers.post(userId, -principal, investmentId, "Investment", "Investment principal locked", Map.of());
        long now = System.currentTimeMillis();
        Map<String, Object> investment = new LinkedHashMap<>();
        investment.put("investmentId", investmentId);
        investment.put("userId", userId);
        investment.put("requestId", requestId);
        investment.put("principal", principal);
        investment.put("termDays", termDays);
        investment.put("returnRatePercent", rate);
        investment.put("expectedProfit", Math.round(principal * rate / 100));
        investment.put("expectedTotalReturn", principal + Math.round(principal * rate / 100));
        investment.put("note", request.optString("note").trim());
        investment.put("status", "ACTIVE");
        investment.put("profitStatus", "PENDING");
        investment.put("startAt", Instant.ofEpochMilli(now).toString());
        investment.put("maturityAtMs", now + termDays * 86_400_000L);
        investment.put("maturityAt", Instant.ofEpochMilli(now + termDays * 86_400_000L).toString());
        investment.put("payoutAt", investment.get("maturityAt"));
        investment.put("createdAtMs", now);
        MemoryStore.set("investments/" + investmentId, investment);
        WalletAccounts.notify(userId, "INVESTMENT", "Investment started", "TZS " + principal + " is invested for " + termDays + " days.",
                "INVESTMENT", investmentId);
        return new JSONObject(investment);
    }

    /** Credits the expected profit of the user's matured positions. */
    public static JSONObject adminApproveInvestmentProfit(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        WalletTransfers.checkPin(adminId, request.optString("adminWalletPin"));
        String userId = request.optString("targetUserId").trim();
        long profit = 0;
        boolean any = false;
        for (Map<String, Object> investment : positions(userId)) {
            any |= "COMPLETED".equals(investment.get("status"));
            if (!"MATURED_PENDING_APPROVAL".equals(investment.get("status"))) continue;
            long expected = WalletAccounts.number(investment.get("expectedProfit")).longValue();
            WalletTransfers.post(userId, expected, investment.get("investmentId") + "P", "Investment", "Investment profit", Map.of());
            MemoryStore.merge("investments/" + investment.get("investmentId"), Map.of("status", "COMPLETED", "profitStatus", "APPROVED",
                    "profitCreditedAt", WalletAccounts.now()));
            profit += expected;
        }
        if (profit == 0 && !any) throw new FunctionError(409, "FAILED_PRECONDITION", "No matured investment awaits profit approval.");
        if (profit > 0) WalletAccounts.notify(userId, "INVESTMENT", "Profit credited", "TZS " + profit + " investment profit was credited.", "INVESTMENT", userId);
        return new JSONObject().put("expectedProfit", profit).put("alreadyApproved", profit == 0).put("queuedForWeekendRelease", false);
    }

    public static JSONObject getMyInvestments(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        List<Map<String, Object>> items = positions(userId);
        return new JSONObject().put("summary", summary(userId, items)).put("items", WalletAccounts.page(items, request, "investmentId").get("items"));
    }

    /** Every ACTIVE position or one awaiting profit approval, with the investor and the totals. */
    public static JSONObject adminListActiveInvestments(JSONObject request) throws Exception {
        WalletAccounts.adminUser(request);
        JSONArray items = new JSONArray();
        java.util.Set<Object> investors = new java.util.HashSet<>();
        long principal = 0;
        long profit = 0;
        for (String userId : MemoryStore.documentIds("all_users")) {
            for (Map<String, Object> investment : positions(userId)) {
                if ("COMPLETED".equals(investment.get("status"))) continue;
                Map<String, Object> user = MemoryStore.get("all_users/" + userId);
                investment.put("investorName", WalletAccounts.text(user, "name", ""));
                investment.put("phoneNumber", WalletAccounts.text(user, "phoneNumber", ""));
                investment.put("titi4tatiNumber", WalletAccounts.text(user, "titi4tatiNumber", ""));
                investment.put("expectedPayout", investment.get("expectedTotalReturn"));
                items.put(new JSONObject(investment));
                investors.add(userId);
                principal += WalletAccounts.number(investment.get("principal")).longValue();
                profit += WalletAccounts.number(investment.get("expectedProfit")).longValue();
            }
        }
        return new JSONObject().put("items", items).put("activeInvestmentCount", items.length()).put("activeInvestorCount", investors.size())
                .put("totalPrincipal", principal).put("totalExpectedProfit", profit).put("totalExpectedPayout", principal + profit);
    }

    /** The user's positions; a matured ACTIVE one first returns its principal to the wallet. */
    static List<Map<String, Object>> positions(String userId) throws Exception {
        List<Map<String, Object>> items = WalletMobileMoney.mine("investments", "investmentId", userId);
        for (Map<String, Object> investment : items) {
            if ("ACTIVE".equals(investment.get("status"))
                    && WalletAccounts.number(investment.get("maturityAtMs")).longValue() <= System.currentTimeMillis()) {
                WalletTransfers.post(userId, WalletAccounts.number(investment.get("principal")).longValue(), investment.get("investmentId") + "M",
                        "Investment", "Investment principal released", Map.of());
                MemoryStore.merge("investments/" + investment.get("investmentId"), Map.of("status", "MATURED_PENDING_APPROVAL"));
                investment.put("status", "MATURED_PENDING_APPROVAL");
            }
        }
        return items;
    }

    static JSONObject summary(String userId, List<Map<String, Object>> items) throws Exception {
        long available = WalletAccounts.number(MemoryStore.get("all_users/" + userId).get("mainBalance")).longValue();
        long locked = 0, pendingProfit = 0, credited = 0;
        int active = 0, pending = 0;
        for (Map<String, Object> investment : items) {
            Object status = investment.get("status");
            long expected = WalletAccounts.number(investment.get("expectedProfit")).longValue();
            if ("ACTIVE".equals(status)) {
                active++;
                locked += WalletAccounts.number(investment.get("principal")).longValue();
            }
            if (!"COMPLETED".equals(status)) pendingProfit += expected;
            if ("MATURED_PENDING_APPROVAL".equals(status)) pending++;
            if ("COMPLETED".equals(status)) credited += expected;
        }
        return new JSONObject().put("isInvestor", !items.isEmpty()).put("availableBalance", available).put("investmentLockedBalance", locked)
                .put("investmentWeekendHoldBalance", 0L).put("investmentWeekendHoldCount", 0).put("totalWalletValue", available + locked)
                .put("activeInvestmentCount", active).put("pendingProfitApprovalCount", pending)
                .put("totalExpectedPendingProfit", pendingProfit).put("totalInvestmentProfitCredited", credited);
    }
}
