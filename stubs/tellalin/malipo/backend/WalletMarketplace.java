// Stand-in for the marketplace Cloud Functions (products, escrow orders, reviews).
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
 * Products are marketplace_products/<productId> (DRAFT until its photos are uploaded to the
 * uploadPaths and it is finalized, then ACTIVE; DELETED). An order (marketplace_orders/<orderId>)
 * waits for payment (AWAITING_PAYMENT); the buyer's payment is held (PAID_HELD) while the seller
 * accepts, ships and delivers, and reaches the seller only when the buyer releases it (COMPLETED),
 * or returns to the buyer on an accepted refund (REFUNDED). Reviews are marketplace_reviews/<orderId>.
 */
public final class WalletMarketplace {
    static final String[] PRODUCT_FIELDS = {"title", "description", "brand", "category", "condition", "country", "city", "deliveryOptions", "variants"};

    private WalletMarketplace() {
    }

    public static JSONObject createProductDraft(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String requestId = request.optString("requestId").trim();
        for (Map<String, Object> row : WalletAccounts.rows("marketplace_products", "productId")) {
            if (userId.equals(row.get("ownerUserId")) && !requestId.isEmpty() && requestId.equals(row.get("requestId"))) return new JSONObject(row);
        }
        int imageCount = request.optInt("imageCount", 0);
        if (!request.optBoolean("acceptMarketplacePolicy", false)) throw new FunctionError(400, "INVALID_ARGUMENT", "Accept the marketplace policy.");
        if (imageCount < 0 || imageCount > 10) throw new FunctionError(400, "INVALID_ARGUMENT", "Choose up to 10 photos.");
        Map<String, Object> product = fields(request, new LinkedHashMap<>());
        String productId = "MKP" + WalletAccounts.randomDigits(12);
        List<String> uploadPaths = new ArrayList<>();
        for (int i = 0; i < imageCount; i++) uploadPaths.add("marketplace/" + userId + "/" + productId + "/" + i + ".jpg");
        product.put("productId", productId);
        product.put("ownerUserId", userId);
        product.put("ownerName", WalletAccounts.text(MemoryStore.get("all_users/" + userId), "name", ""));
        product.put("requestId", requestId);
        product.put("uploadPaths", uploadPaths);
        product.put("status", "DRAFT");
        product.put("ratingAverage", 0.0);
        product.put("ratingCount", 0L);
        product.put("createdAt", WalletAccounts.now());
        product.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("marketplace_products/" + productId, product);
        return new JSONObject(product);
    }

    /** The photos uploaded to the draft's uploadPaths become its images and it is listed. */
    public static JSONObject finalizeProduct(JSONObject request) throws Exception {
        Map<String, Object> product = own(request, "DRAFT");
        Map<String, Object> fields = Map.of("status", "ACTIVE", "imageUrls", product.get("uploadPaths"), "publishedAt", WalletAccounts.now());
        return saved(product, fields);
    }

    public static JSONObject cancelProductDraft(JSONObject request) throws Exception {
        Map<String, Object> product = own(request, "DRAFT");
        MemoryStore.delete("marketplace_products/" + product.get("productId"));
        return new JSONObject().put("productId", product.get("productId")).put("cancelled", true);
    }

    public static JSONObject updateProduct(JSONObject request) throws Exception {
        Map<String, Object> product = own(request, "ACTIVE");
        return saved(product, fields(request, new LinkedHashMap<>()));
    }

    public static JSONObject deleteProduct(JSONObject request) throws Exception {
        return saved(own(request, "ACTIVE"), Map.of("status", "DELETED"));
    }

    /** ACTIVE products whose title, description, brand, city or country holds "query", of the category (ALL for any), newest first. */
    public static JSONObject listProducts(JSONObject request) throws Exception {
        String query = request.optString("query").trim().toLowerCase(Locale.US);
        String category = request.optString("category").trim();
        String owner = request.optString("ownerUserId").trim();
        List<Map<String, Object>> rows = WalletAccounts.rows("marketplace_products", "productId");
        rows.removeIf(row -> !"ACTIVE".equals(row.get("status")) || (!owner.isEmpty() && !owner.equals(row.get("ownerUserId")))
                || (!category.isEmpty() && !"ALL".equalsIgnoreCase(category) && !category.equalsIgnoreCase(WalletAccounts.text(row, "category", "")))
                || !(row.get("title") + " " + row.get("description") + " " + row.get("brand") + " " + row.get("city") + " " + row.get("country")).toLowerCase(Locale.US).contains(query));
        rows.sort((a, b) -> Long.compare(WalletAccounts.number(b.get("createdAtMs")).longValue(), WalletAccounts.number(a.get("createdAtMs")).longValue()));
        int offset = Math.max(0, request.optInt("offset", 0));
        int end = Math.min(rows.size(), offset + Math.max(1, request.optInt("pageSize", 20)));
        JSONArray items = new JSONArray();
        for (int i = offset; i < end; i++) items.put(new JSONObject(rows.get(i)));
        return new JSONObject().put("items", items).put("hasMore", end < rows.size()).put("nextOffset", end);
    }

    /** A listing drafted for a signed-in creator from the item, its features, audience and location. */
    public static JSONObject creatorAssist(JSONObject request) throws Exception {
        WalletAccounts.sessionUser(request);
        String item = request.optString("itemName").trim();
        if (item.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the item or service name.");
        String location = request.optString("location").trim();
        return new JSONObject().put("title", item + (location.isEmpty() ? "" : " - " + location))
                .put("description", item + ": " + request.optString("features").trim() + ". For " + request.optString("audience").trim() + ".")
                .put("hashtags", ("#" + request.optString("category").trim() + " #" + item).replace(" ", "").replace("#", " #").trim())
                .put("privacy", "Contact details stay hidden; buyers pay through the wallet checkout.");
    }

    public static JSONObject getProduct(JSONObject request) throws Exception {
        Map<String, Object> product = product(request.optString("productId"));
        if (!"ACTIVE".equals(product.get("status"))) throw new FunctionError(404, "NOT_FOUND", "Product not found.");
        return new JSONObject().put("product", new JSONObject(product));
    }

    /** The buyer's order of an ACTIVE product; paid later through its paymentId. */
    public static JSONObject prepareOrder(JSONObject request) throws Exception {
        String buyerId = WalletAccounts.sessionUser(request);
        String requestId = request.optString("requestId").trim();
        for (Map<String, Object> order : WalletAccounts.rows("marketplace_orders", "orderId")) {
            if (buyerId.equals(order.get("buyerUserId")) && !requestId.isEmpty() && requestId.equals(order.get("requestId"))) {
                return new JSONObject(order);
            }
        }
        Map<String, Object> product = product(request.optString("productId"));
        int quantity = request.optInt("quantity", 1);
        long stock = WalletAccounts.number(product.get("availableStock")).longValue();
        if (!"ACTIVE".equals(product.get("status"))) throw new FunctionError(404, "NOT_FOUND", "Product not found.");
        if (buyerId.equals(product.get("ownerUserId"))) throw new FunctionError(400, "INVALID_ARGUMENT", "You cannot buy your own product.");
        if (quantity < 1 || quantity > stock) throw new FunctionError(409, "FAILED_PRECONDITION", "Only " + stock + " in stock.");
        Map<String, Object> order = new LinkedHashMap<>();
        String orderId = "ORD" + WalletAccounts.randomDigits(12);
        order.put("orderId", orderId);
        order.put("paymentId", "MPY" + WalletAccounts.randomDigits(12));
        order.put("requestId", requestId);
        order.put("productId", product.get("productId"));
        order.put("productTitle", product.get("title"));
        List<?> images = (List<?>) product.get("imageUrls");
        order.put("productImageUrl", images == null || images.isEmpty() ? "" : images.get(0));
        order.put("sellerUserId", product.get("ownerUserId"));
        order.put("sellerName", product.get("ownerName"));
        order.put("buyerUserId", buyerId);
        order.put("buyerName", WalletAccounts.text(MemoryStore.get("all_users/" + buyerId), "name", ""));
        order.put("quantity", quantity);
        // A price offer accepted in the buyer's conversation about this product replaces the listed price.
        Map<String, Object> talk = MemoryStore.get("marketplace_conversations/" + product.get("productId") + "_" + buyerId);
        Object agreed = talk == null ? null : talk.get("acceptedOfferAmount");
        order.put("amount", WalletAccounts.number(agreed == null ? product.get("price") : agreed).longValue() * quantity);
        for (String key : new String[]{"shippingName", "shippingPhone", "shippingAddress", "shippingCity", "shippingCountry", "deliveryNote", "conversationId"}) {
            order.put(key, request.optString(key).trim());
        }
        order.put("status", "AWAITING_PAYMENT");
        order.put("createdAt", WalletAccounts.now());
        order.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("marketplace_orders/" + orderId, order);
        return new JSONObject(order);
    }

    /** What the checkout screen shows of an order's payment. */
    public static JSONObject getPayment(JSONObject request) throws Exception {
        Map<String, Object> order = byPayment(request.optString("paymentId"));
        return new JSONObject().put("paymentId", order.get("paymentId")).put("paymentKind", "MARKETPLACE").put("title", order.get("productTitle"))
                .put("description", "Qty " + order.get("quantity") + " • Order " + order.get("orderId")).put("amount", order.get("amount"))
                .put("ownerName", order.get("sellerName")).put("thumbnailUrl", order.get("productImageUrl"))
                .put("status", "AWAITING_PAYMENT".equals(order.get("status")) ? "AWAITING_CONFIRMATION" : order.get("status"));
    }

    /** The buyer pays with the PIN; the amount is held until delivery is confirmed. */
    public static JSONObject confirmPayment(JSONObject request) throws Exception {
        String buyerId = WalletAccounts.sessionUser(request);
        Map<String, Object> order = byPayment(request.optString("paymentId"));
        if (!buyerId.equals(order.get("buyerUserId"))) throw new FunctionError(404, "NOT_FOUND", "Payment not found.");
        WalletTransfers.checkPin(buyerId, request.optString("pin"));
        if (!"AWAITING_PAYMENT".equals(order.get("status"))) throw new FunctionError(409, "FAILED_PRECONDITION", "This order is already paid.");
        Map<String, Object> product = product((String) order.get("productId"));
        long stock = WalletAccounts.number(product.get("availableStock")).longValue();
        long quantity = WalletAccounts.number(order.get("quantity")).longValue();
        if (quantity > stock) throw new FunctionError(409, "FAILED_PRECONDITION", "Only " + stock + " in stock.");
        String transactionId = "MKT" + WalletAccounts.randomDigits(13);
        long amount = WalletAccounts.number(order.get("amount")).longValue();
        String balanceAfter = WalletTransfers.post(buyerId, -amount, transactionId, "Marketplace order", "Order " + order.get("orderId") + " (held)",
                MemoryStore.get("all_users/" + order.get("sellerUserId")));
        MemoryStore.merge("marketplace_products/" + product.get("productId"), Map.of("availableStock", stock - quantity, "stock", stock - quantity));
        Map<String, Object> receipt = WalletMerchants.receipt(buyerId, "MARKETPLACE_ORDER", transactionId, amount, "Wallet", transactionId);
        update(order, Map.of("status", "PAID_HELD", "transactionId", transactionId, "receiptId", receipt.get("receiptId"), "paidAt", WalletAccounts.now()),
                (String) order.get("sellerUserId"), "New paid order: " + order.get("productTitle") + ".");
        return new JSONObject().put("status", "HELD").put("transactionId", transactionId).put("receiptId", receipt.get("receiptId"))
                .put("orderId", order.get("orderId")).put("balanceAfter", balanceAfter);
    }

    public static JSONObject listOrders(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        List<Map<String, Object>> rows = WalletAccounts.rows("marketplace_orders", "orderId");
        rows.removeIf(row -> !userId.equals(row.get("buyerUserId")) && !userId.equals(row.get("sellerUserId")));
        request.put("limit", 100);
        return WalletAccounts.page(rows, request, "orderId");
    }

    /** ACCEPT, SHIP (carrier, trackingNumber), DELIVER, ACCEPT_REFUND or REJECT_REFUND by the seller. */
    public static JSONObject sellerOrderAction(JSONObject request) throws Exception {
        String sellerId = WalletAccounts.sessionUser(request);
        Map<String, Object> order = order(request, "sellerUserId", sellerId);
        String action = request.optString("action").trim().toUpperCase(Locale.US);
        String status = (String) order.get("status");
        String buyerId = (String) order.get("buyerUserId");
        Map<String, Object> fields = new LinkedHashMap<>();
        if ("ACCEPT".equals(action) && "PAID_HELD".equals(status)) {
            fields.put("status", "SELLER_ACCEPTED");
        } else if ("SHIP".equals(action) && "SELLER_ACCEPTED".equals(status)) {
            fields.put("status", "SHIPPED");
            fields.put("carrier", request.optString("carrier").trim());
            fields.put("trackingNumber", request.optString("trackingNumber").trim());
        } else if ("DELIVER".equals(action) && "SHIPPED".equals(status)) {
            fields.put("status", "DELIVERED");
        } else if ("ACCEPT_REFUND".equals(action) && "REFUND_REQUESTED".equals(status)) {
            WalletTransfers.post(buyerId, WalletAccounts.number(order.get("amount")).longValue(), order.get("transactionId") + "R",
                    "Marketplace refund", "Refund of order " + order.get("orderId"), MemoryStore.get("all_users/" + sellerId));
            fields.put("status", "REFUNDED");
        } else if ("REJECT_REFUND".equals(action) && "REFUND_REQUESTED".equals(status)) {
            fields.put("status", order.get("statusBeforeRefund"));
        } else {
            throw new FunctionError(409, "FAILED_PRECONDITION", "This order cannot take that action now.");
        }
        return update(order, fields, buyerId, "Your order " + order.get("orderId") + " is now " + fields.get("status").toString().toLowerCase(Locale.US).replace('_', ' ') + ".");
    }

    /** The buyer releases the held payment to the seller. */
    public static JSONObject buyerConfirmDelivery(JSONObject request) throws Exception {
        String buyerId = WalletAccounts.sessionUser(request);
        Map<String, Object> order = order(request, "buyerUserId", buyerId);
        if (!List.of("PAID_HELD", "SELLER_ACCEPTED", "SHIPPED", "DELIVERED").contains(order.get("status"))) {
            throw new FunctionError(409, "FAILED_PRECONDITION", "This order has no held payment to release.");
        }
        String sellerId = (String) order.get("sellerUserId");
        WalletTransfers.post(sellerId, WalletAccounts.number(order.get("amount")).longValue(), (String) order.get("transactionId"),
                "Marketplace sale", "Sale of " + order.get("productTitle"), MemoryStore.get("all_users/" + buyerId));
        return update(order, Map.of("status", "COMPLETED", "completedAt", WalletAccounts.now()), sellerId,
                "The buyer released TZS " + order.get("amount") + " for order " + order.get("orderId") + ".");
    }

    public static JSONObject buyerRequestRefund(JSONObject request) throws Exception {
        String buyerId = WalletAccounts.sessionUser(request);
        Map<String, Object> order = order(request, "buyerUserId", buyerId);
        if (!List.of("PAID_HELD", "SELLER_ACCEPTED", "SHIPPED", "DELIVERED").contains(order.get("status"))) {
            throw new FunctionError(409, "FAILED_PRECONDITION", "A refund cannot be requested for this order now.");
        }
        return update(order, Map.of("status", "REFUND_REQUESTED", "statusBeforeRefund", order.get("status"), "refundReason", request.optString("reason").trim()),
                (String) order.get("sellerUserId"), "The buyer asked for a refund of order " + order.get("orderId") + ".");
    }

    /** One review (rating 1-5) per completed order; the product's average follows. */
    public static JSONObject submitReview(JSONObject request) throws Exception {
        String buyerId = WalletAccounts.sessionUser(request);
        Map<String, Object> order = order(request, "buyerUserId", buyerId);
        int rating = request.optInt("rating", 0);
        if (!"COMPLETED".equals(order.get("status"))) throw new FunctionError(409, "FAILED_PRECONDITION", "Only a completed order can be reviewed.");
        if (rating < 1 || rating > 5) throw new FunctionError(400, "INVALID_ARGUMENT", "Rating must be from 1 to 5.");
        if (MemoryStore.get("marketplace_reviews/" + order.get("orderId")) != null) throw new FunctionError(409, "ALREADY_EXISTS", "You already reviewed this order.");
        Map<String, Object> review = new LinkedHashMap<>();
        review.put("reviewId", order.get("orderId"));
        review.put("productId", order.get("productId"));
        review.put("rating", rating);
        review.put("comment", request.optString("comment", request.optString("review")).trim());
        review.put("reviewerName", order.get("buyerName"));
        review.put("createdAt", WalletAccounts.now());
        review.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("marketplace_reviews/" + order.get("orderId"), review);
        Map<String, Object> product = product((String) order.get("productId"));
        long count = WalletAccounts.number(product.get("ratingCount")).longValue();
        double average = (WalletAccounts.number(product.get("ratingAverage")).doubleValue() * count + rating) / (count + 1);
        MemoryStore.merge("marketplace_products/" + product.get("productId"), Map.of("ratingAverage", average, "ratingCount", count + 1));
        return new JSONObject().put("review", new JSONObject(review));
    }

    public static JSONObject listReviews(JSONObject request) throws Exception {
        String productId = request.optString("productId").trim();
        List<Map<String, Object>> rows = WalletAccounts.rows("marketplace_reviews", "reviewId");
        rows.removeIf(row -> !productId.equals(row.get("productId")));
        request.put("cursor", request.optString("cursorId"));
        return WalletAccounts.page(rows, request, "reviewId");
    }

    /** The buyer's conversation with the seller about a product (marketplace_conversations/<productId_buyerId>). */
    public static JSONObject startConversation(JSONObject request) throws Exception {
        String buyerId = WalletAccounts.sessionUser(request);
        Map<String, Object> product = product(request.optString("productId"));
        if (buyerId.equals(product.get("ownerUserId"))) throw new FunctionError(400, "INVALID_ARGUMENT", "This is your own product.");
        String conversationId = product.get("productId") + "_" + buyerId;
        if (MemoryStore.get("marketplace_conversations/" + conversationId) == null) {
            MemoryStore.set("marketplace_conversations/" + conversationId, Map.of("productId", product.get("productId"),
                    "productTitle", product.get("title"), "buyerUserId", buyerId, "sellerUserId", product.get("ownerUserId"),
                    "createdAtMs", System.currentTimeMillis()));
        }
        return new JSONObject().put("conversationId", conversationId).put("product", new JSONObject(product));
    }

    public static JSONObject listMessages(JSONObject request) throws Exception {
        Map<String, Object> conversation = conversation(request);
        List<Map<String, Object>> rows = WalletAccounts.rows("marketplace_conversations/" + conversation.get("conversationId") + "/messages", "messageId");
        rows.sort((a, b) -> Long.compare(WalletAccounts.number(a.get("createdAtMs")).longValue(), WalletAccounts.number(b.get("createdAtMs")).longValue()));
        return new JSONObject().put("messages", new JSONArray(rows)).put("product", new JSONObject(product((String) conversation.get("productId"))));
    }

    /** A message, or a price offer (offerAmount > 0) that the other side accepts or declines. */
    public static JSONObject postMessage(JSONObject request) throws Exception {
        Map<String, Object> conversation = conversation(request);
        String userId = WalletAccounts.sessionUser(request);
        long offer = Math.max(0, WalletAccounts.number(request.opt("offerAmount")).longValue());
        String text = request.optString("message").trim();
        if (text.isEmpty() && offer == 0) throw new FunctionError(400, "INVALID_ARGUMENT", "Type a message.");
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("messageId", WalletAccounts.randomId(20));
        message.put("senderId", userId);
        message.put("message", text);
        message.put("offerAmount", offer);
        if (offer > 0) message.put("offerStatus", "PENDING");
        message.put("createdAt", WalletAccounts.now());
        message.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("marketplace_conversations/" + conversation.get("conversationId") + "/messages/" + message.get("messageId"), message);
        String other = userId.equals(conversation.get("buyerUserId")) ? (String) conversation.get("sellerUserId") : (String) conversation.get("buyerUserId");
        WalletAccounts.notify(other, "MARKETPLACE", "Message about " + conversation.get("productTitle"), offer > 0 ? "New offer: TZS " + offer : text,
                "MARKETPLACE_CONVERSATION", (String) conversation.get("conversationId"));
        return new JSONObject(message);
    }

    /** The other side accepts or declines an offer; an accepted one becomes the buyer's unit price. */
    public static JSONObject respondOffer(JSONObject request) throws Exception {
        Map<String, Object> conversation = conversation(request);
        String userId = WalletAccounts.sessionUser(request);
        String path = "marketplace_conversations/" + conversation.get("conversationId") + "/messages/" + request.optString("messageId").trim();
        Map<String, Object> message = MemoryStore.get(path);
        if (message == null || !"PENDING".equals(message.get("offerStatus")) || userId.equals(message.get("senderId"))) {
            throw new FunctionError(404, "NOT_FOUND", "No pending offer to answer.");
        }
        boolean accept = request.optBoolean("accept", false);
        MemoryStore.merge(path, Map.of("offerStatus", accept ? "ACCEPTED" : "DECLINED"));
        if (accept) MemoryStore.merge("marketplace_conversations/" + conversation.get("conversationId"), Map.of("acceptedOfferAmount", message.get("offerAmount")));
        message.put("offerStatus", accept ? "ACCEPTED" : "DECLINED");
        return new JSONObject(message);
    }

    private static Map<String, Object> conversation(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String conversationId = request.optString("conversationId").trim();
        Map<String, Object> conversation = conversationId.isEmpty() ? null : MemoryStore.get("marketplace_conversations/" + conversationId);
        if (conversation == null || !(userId.equals(conversation.get("buyerUserId")) || userId.equals(conversation.get("sellerUserId")))) {
            throw new FunctionError(404, "NOT_FOUND", "Conversation not found.");
        }
        conversation.put("conversationId", conversationId);
        return conversation;
    }

    private static Map<String, Object> fields(JSONObject request, Map<String, Object> fields) throws FunctionError {
        for (String key : PRODUCT_FIELDS) fields.put(key, request.optString(key).trim());
        fields.put("price", WalletAccounts.number(request.opt("price")).longValue());
        fields.put("availableStock", WalletAccounts.number(request.opt("stock")).longValue());
        fields.put("stock", fields.get("availableStock"));
        if (fields.get("title").toString().isEmpty() || (long) fields.get("price") <= 0 || (long) fields.get("availableStock") < 0) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the title, a price and the stock.");
        }
        return fields;
    }

    private static Map<String, Object> product(String productId) throws FunctionError {
        Map<String, Object> product = productId.trim().isEmpty() ? null : MemoryStore.get("marketplace_products/" + productId.trim());
        if (product == null) throw new FunctionError(404, "NOT_FOUND", "Product not found.");
        return product;
    }

    private static Map<String, Object> own(JSONObject request, String status) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> product = product(request.optString("productId"));
        if (!userId.equals(product.get("ownerUserId")) || !status.equals(product.get("status"))) {
            throw new FunctionError(404, "NOT_FOUND", "Product not found.");
        }
        return product;
    }

    private static JSONObject saved(Map<String, Object> product, Map<String, Object> fields) throws Exception {
        MemoryStore.merge("marketplace_products/" + product.get("productId"), fields);
        product.putAll(fields);
        return new JSONObject().put("product", new JSONObject(product));
    }

    private static Map<String, Object> byPayment(String paymentId) throws FunctionError {
        for (Map<String, Object> order : WalletAccounts.rows("marketplace_orders", "orderId")) {
            if (!paymentId.trim().isEmpty() && paymentId.trim().equals(order.get("paymentId"))) return order;
        }
        throw new FunctionError(404, "NOT_FOUND", "Payment not found.");
    }

    private static Map<String, Object> order(JSONObject request, String role, String userId) throws FunctionError {
        String orderId = request.optString("orderId").trim();
        Map<String, Object> order = orderId.isEmpty() ? null : MemoryStore.get("marketplace_orders/" + orderId);
        if (order == null || !userId.equals(order.get(role))) throw new FunctionError(404, "NOT_FOUND", "Order not found.");
        return order;
    }

    private static JSONObject update(Map<String, Object> order, Map<String, Object> fields, String notifyUserId, String message) throws Exception {
        MemoryStore.merge("marketplace_orders/" + order.get("orderId"), fields);
        order.putAll(fields);
        WalletAccounts.notify(notifyUserId, "MARKETPLACE", "Marketplace order", message, "MARKETPLACE_ORDER", (String) order.get("orderId"));
        return new JSONObject().put("order", new JSONObject(order));
    }
}
