// Stand-in for the wallet account Cloud Functions (register, login, sessions, profile, PIN, notifications).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * Accounts are all_users/<userId> (the fields the screens read: name, phoneNumber, email,
 * titi4tatiNumber, mainBalance as text ...). Secrets sit apart in wallet_credentials/<userId>
 * (salted SHA-256 of the password and PIN), sessions in wallet_sessions/<token>, Firebase custom
 * tokens in auth_tokens/<token> and notifications in wallet_notifications/<userId>/items/<id>.
 */
public final class WalletAccounts {
    static final SecureRandom RANDOM = new SecureRandom();
    // The house account's number in the voucher screens, so new numbers keep its form and skip it.
    static final String HOUSE_NUMBER = "08800000000";

    private WalletAccounts() {
    }

    public static JSONObject register(JSONObject request) throws Exception {
        String name = request.optString("name").trim().replaceAll("\\s+", " ");
        String email = request.optString("email").trim();
        String phone = request.optString("phoneNumber").trim();
        String password = request.optString("password");
        String requestId = request.optString("requestId").trim();
        if (name.isEmpty() || email.isEmpty() || phone.isEmpty()) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Name, phone number and email are required.");
        }
        if (password.length() < 8) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Password must be at least 8 characters");
        }
        // A retry of a registration that already went through signs in to the account it made.
        for (String userId : MemoryStore.documentIds("wallet_credentials")) {
            Map<String, Object> credentials = MemoryStore.get("wallet_credentials/" + userId);
            if (!requestId.isEmpty() && requestId.equals(credentials.get("registerRequestId"))
                    && MemoryStore.get("all_users/" + userId) != null) {
                return signedIn(userId);
            }
        }
        if (findUser(email) != null || findUser(phone) != null) {
            throw new FunctionError(409, "ALREADY_EXISTS", "An account with this phone number or email already exists.");
        }
        String userId = randomId(20);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", userId);
        user.put("name", name);
        user.put("email", email);
        user.put("phoneNumber", phone);
        user.put("titi4tatiNumber", newWalletNumber());
        user.put("mainBalance", "0");
        user.put("image", "");
        user.put("referralCode", randomId(8).toUpperCase(Locale.US));
        user.put("referredBy", request.optString("referredBy").trim());
        user.put("role", "USER");
        user.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("all_users/" + userId, user);
        String salt = randomHex(16);
        Map<String, Object> credentials = new LinkedHashMap<>();
        credentials.put("passwordSalt", salt);
        credentials.put("passwordHash", hash(salt, password));
        credentials.put("registerRequestId", requestId);
        MemoryStore.set("wallet_credentials/" + userId, credentials);
        return signedIn(userId);
    }

    /** Takes the account's email or phone number (in "email" or "phoneNumber") and its password. */
    public static JSONObject login(JSONObject request) throws Exception {
        String identifier = request.optString("email").trim();
        if (identifier.isEmpty()) identifier = request.optString("phoneNumber").trim();
        String userId = identifier.isEmpty() ? null : findUser(identifier);
        Map<String, Object> credentials = userId == null ? null : MemoryStore.get("wallet_credentials/" + userId);
        if (credentials == null || !matches(credentials, "password", request.optString("password"))) {
            throw new FunctionError(401, "INVALID_CREDENTIALS", "Incorrect phone number, email or password.");
        }
        return signedIn(userId);
    }

    public static JSONObject createFirebaseSession(JSONObject request) throws Exception {
        String userId = sessionUser(request);
        JSONObject data = new JSONObject();
        data.put("firebaseCustomToken", newCustomToken(userId));
        data.put("uid", userId);
        return data;
    }

    public static JSONObject getProfile(JSONObject request) throws Exception {
        String userId = sessionUser(request);
        JSONObject data = new JSONObject();
        data.put("profile", profile(userId));
        data.put("operationControls", WalletMobileMoney.operationControls(userId));
        Map<String, Object> merchant = MemoryStore.get("merchants/" + userId);
        if (merchant != null) data.put("merchant", new JSONObject(merchant));
        return data;
    }

    public static JSONObject pinStatus(JSONObject request) throws Exception {
        Map<String, Object> credentials = credentials(sessionUser(request));
        JSONObject data = new JSONObject();
        data.put("pinSet", credentials.get("pinHash") != null);
        data.put("pinLocked", Boolean.TRUE.equals(credentials.get("pinLocked")));
        return data;
    }

    /** Creates the first PIN; changing or resetting one is walletChangePin's and walletResetPin's. */
    public static JSONObject setPin(JSONObject request) throws Exception {
        String userId = sessionUser(request);
        if (credentials(userId).get("pinHash") != null) {
            throw new FunctionError(409, "ALREADY_EXISTS", "Wallet PIN is already set. Use Change PIN instead.");
        }
        return storePin(userId, request.optString("newPin"));
    }

    /** Newest first; a page ends after "limit" rows and the next one starts after cursorId. */
    public static JSONObject getNotifications(JSONObject request) throws Exception {
        String userId = sessionUser(request);
        String collection = "wallet_notifications/" + userId + "/items";
        List<Map<String, Object>> rows = new ArrayList<>();
        int unread = 0;
        for (String id : MemoryStore.documentIds(collection)) {
            Map<String, Object> row = MemoryStore.get(collection + "/" + id);
            row.put("notificationId", id);
            rows.add(row);
            if (!Boolean.TRUE.equals(row.get("read"))) unread++;
        }
        rows.sort((a, b) -> Long.compare(number(b.get("createdAtMs")).longValue(), number(a.get("createdAtMs")).longValue()));
        int start = 0;
        String cursorId = request.optString("cursorId");
        for (int i = 0; i < rows.size() && !cursorId.isEmpty(); i++) {
            if (cursorId.equals(rows.get(i).get("notificationId"))) start = i + 1;
        }
        int end = Math.min(rows.size(), start + Math.max(1, Math.min(50, request.optInt("limit", 20))));
        JSONArray items = new JSONArray();
        for (Map<String, Object> row : rows.subList(start, end)) {
            JSONObject item = new JSONObject();
            for (String key : new String[]{"notificationId", "type", "title", "message", "referenceType", "referenceId", "createdAt"}) {
                item.put(key, text(row, key, ""));
            }
            item.put("createdAtMs", number(row.get("createdAtMs")).longValue());
            item.put("read", Boolean.TRUE.equals(row.get("read")));
            items.put(item);
        }
        JSONObject data = new JSONObject();
        data.put("items", items);
        data.put("unreadCount", unread);
        data.put("hasMore", end < rows.size());
        data.put("nextCursorId", end > start ? (String) rows.get(end - 1).get("notificationId") : "");
        data.put("nextCursorCreatedAtMs", end > start ? number(rows.get(end - 1).get("createdAtMs")).longValue() : 0L);
        return data;
    }

    public static JSONObject logout(JSONObject request) throws Exception {
        sessionUser(request);
        MemoryStore.delete("wallet_sessions/" + request.optString("sessionToken").trim());
        return new JSONObject().put("signedOut", true);
    }

    /** A new name, confirmed with the account password. */
    public static JSONObject updateProfile(JSONObject request) throws Exception {
        String userId = sessionUser(request);
        String name = request.optString("name").trim().replaceAll("\\s+", " ");
        if (!matches(credentials(userId), "password", request.optString("password"))) {
            throw new FunctionError(403, "INVALID_CREDENTIALS", "Incorrect account password.");
        }
        if (name.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter your name.");
        MemoryStore.merge("all_users/" + userId, Map.of("name", name));
        return new JSONObject().put("profile", profile(userId));
    }

    public static JSONObject updateProfileImage(JSONObject request) throws Exception {
        String userId = sessionUser(request);
        MemoryStore.merge("all_users/" + userId, Map.of("image", request.optString("image").trim()));
        return new JSONObject().put("profile", profile(userId));
    }

    public static JSONObject changeAccountPassword(JSONObject request) throws Exception {
        String userId = sessionUser(request);
        if (!matches(credentials(userId), "password", request.optString("currentPassword"))) {
            throw new FunctionError(403, "INVALID_CREDENTIALS", "Current password is incorrect.");
        }
        return storePassword(userId, request.optString("newPassword"));
    }

    /** Signed out: the account (email or phone number) proves itself with its wallet PIN. */
    public static JSONObject recoverAccountPassword(JSONObject request) throws Exception {
        String identifier = request.optString("email", request.optString("phoneNumber")).trim();
        String userId = identifier.isEmpty() ? null : findUser(identifier);
        if (userId == null) throw new FunctionError(404, "NOT_FOUND", "Account not found.");
        WalletTransfers.checkPin(userId, request.optString("pin"));
        return storePassword(userId, request.optString("newPassword"));
    }

    public static JSONObject submitSupportMessage(JSONObject request) throws Exception {
        String message = request.optString("message").trim();
        if (message.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter your message.");
        String ticketId = "SUP" + randomDigits(10);
        MemoryStore.set("support_messages/" + ticketId, Map.of("name", request.optString("name").trim(),
                "phoneNumber", request.optString("phoneNumber").trim(), "message", message, "createdAt", now(),
                "createdAtMs", System.currentTimeMillis()));
        return new JSONObject().put("ticketId", ticketId);
    }

    private static JSONObject storePassword(String userId, String password) throws Exception {
        if (password.length() < 8) throw new FunctionError(400, "INVALID_ARGUMENT", "Password must be at least 8 characters");
        String salt = randomHex(16);
        MemoryStore.merge("wallet_credentials/" + userId, Map.of("passwordSalt", salt, "passwordHash", hash(salt, password)));
        notify(userId, "SECURITY", "Password changed", "Your account password was changed.", "ACCOUNT", userId);
        return new JSONObject().put("passwordChanged", true);
    }

    /** Marks the listed notifications of the user read; returns the ids it changed and the unread count left. */
    public static JSONObject markNotificationsRead(JSONObject request) throws Exception {
        String userId = sessionUser(request);
        JSONArray updated = new JSONArray();
        for (String id : notificationIds(request, userId)) {
            MemoryStore.merge("wallet_notifications/" + userId + "/items/" + id, Map.of("read", true));
            updated.put(id);
        }
        JSONObject data = new JSONObject();
        data.put("updatedIds", updated);
        data.put("unreadCount", getNotifications(request).getInt("unreadCount"));
        return data;
    }

    public static JSONObject deleteNotifications(JSONObject request) throws Exception {
        String userId = sessionUser(request);
        JSONArray deleted = new JSONArray();
        for (String id : notificationIds(request, userId)) {
            MemoryStore.delete("wallet_notifications/" + userId + "/items/" + id);
            deleted.put(id);
        }
        return new JSONObject().put("deletedIds", deleted);
    }

    public static JSONObject updateFcmToken(JSONObject request) throws Exception {
        String userId = sessionUser(request);
        String token = request.optString("fcmToken").trim();
        if (token.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Notification token is missing.");
        MemoryStore.merge("all_users/" + userId, Map.of("fcmToken", token));
        return new JSONObject().put("registered", true);
    }

    public static JSONObject changePin(JSONObject request) throws Exception {
        String userId = sessionUser(request);
        WalletTransfers.checkPin(userId, request.optString("currentPin"));
        return storePin(userId, request.optString("newPin"));
    }

    /** A forgotten PIN is replaced after the account password is checked; this also unlocks it. */
    public static JSONObject resetPin(JSONObject request) throws Exception {
        String userId = sessionUser(request);
        if (!matches(credentials(userId), "password", request.optString("currentPassword"))) {
            throw new FunctionError(403, "INVALID_CREDENTIALS", "Incorrect account password.");
        }
        return storePin(userId, request.optString("newPin"));
    }

    private static JSONObject storePin(String userId, String newPin) throws Exception {
        String pin = newPin.trim();
        if (!pin.matches("\\d{4,6}")) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "Wallet PIN must be 4-6 digits.");
        }
        String salt = randomHex(16);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("pinSalt", salt);
        fields.put("pinHash", hash(salt, pin));
        fields.put("pinLocked", false);
        MemoryStore.merge("wallet_credentials/" + userId, fields);
        notify(userId, "SECURITY", "Wallet PIN saved", "Your wallet PIN was saved.", "ACCOUNT", userId);
        return new JSONObject().put("pinSet", true);
    }

    /** The request's notificationIds that exist among the user's notifications; none is refused. */
    private static List<String> notificationIds(JSONObject request, String userId) throws FunctionError {
        JSONArray ids = request.optJSONArray("notificationIds");
        List<String> found = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            String id = ids.optString(i).trim();
            if (!id.isEmpty() && MemoryStore.get("wallet_notifications/" + userId + "/items/" + id) != null) found.add(id);
        }
        if (found.isEmpty()) throw new FunctionError(404, "NOT_FOUND", "Notification not found.");
        return found;
    }

    /** Writes an unread notification where walletGetNotifications reads them. */
    static void notify(String userId, String type, String title, String message, String referenceType, String referenceId) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("type", type);
        fields.put("title", title);
        fields.put("message", message);
        fields.put("referenceType", referenceType);
        fields.put("referenceId", referenceId);
        fields.put("createdAt", now());
        fields.put("createdAtMs", System.currentTimeMillis());
        fields.put("read", false);
        MemoryStore.set("wallet_notifications/" + userId + "/items/" + randomId(20), fields);
    }

    /** The documents of a collection, each with its id under idKey. */
    static List<Map<String, Object>> rows(String collection, String idKey) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : MemoryStore.documentIds(collection)) {
            Map<String, Object> row = MemoryStore.get(collection + "/" + id);
            row.put(idKey, id);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Newest first (createdAtMs), "limit" rows a page (1-100); the request's "cursor" is the
     * idKey of the last row of the page before. Answers items, hasMore and nextCursor.
     */
    static JSONObject page(List<Map<String, Object>> rows, JSONObject request, String idKey) throws Exception {
        rows.sort((a, b) -> Long.compare(number(b.get("createdAtMs")).longValue(), number(a.get("createdAtMs")).longValue()));
        int start = 0;
        String cursor = request.optString("cursor");
        for (int i = 0; i < rows.size() && !cursor.isEmpty(); i++) {
            if (cursor.equals(rows.get(i).get(idKey))) start = i + 1;
        }
        int end = Math.min(rows.size(), start + Math.max(1, Math.min(100, request.optInt("limit", 20))));
        JSONArray items = new JSONArray();
        for (Map<String, Object> row : rows.subList(start, end)) items.put(new JSONObject(row));
        JSONObject data = new JSONObject();
        data.put("items", items);
        data.put("hasMore", end < rows.size());
        data.put("nextCursor", end > start ? text(rows.get(end - 1), idKey, "") : "");
        return data;
    }

    /** The session's user when the account is an admin (as profile() reports it); others are refused. */
    static String adminUser(JSONObject request) throws Exception {
        String userId = sessionUser(request);
        if (!profile(userId).getBoolean("isAdmin")) {
            throw new FunctionError(403, "PERMISSION_DENIED", "Admin access is required.");
        }
        return userId;
    }

    static String now() {
        return java.time.Instant.now().toString();
    }

    /** The user of the request's sessionToken; an unknown or blank token is refused. */
    static String sessionUser(JSONObject request) throws FunctionError {
        String token = request.optString("sessionToken").trim();
        Map<String, Object> session = token.isEmpty() ? null : MemoryStore.get("wallet_sessions/" + token);
        Object userId = session == null ? null : session.get("userId");
        if (userId == null || MemoryStore.get("all_users/" + userId) == null) {
            throw new FunctionError(401, "UNAUTHENTICATED", "Invalid session. Please sign in again.");
        }
        return userId.toString();
    }

    /** The profile fields that the sign-in, sign-up, home and profile screens read. */
    static JSONObject profile(String userId) throws Exception {
        Map<String, Object> user = MemoryStore.get("all_users/" + userId);
        JSONObject profile = new JSONObject();
        profile.put("userId", userId);
        for (String key : new String[]{"name", "email", "phoneNumber", "titi4tatiNumber", "image", "referralCode", "referredBy"}) {
            profile.put(key, text(user, key, ""));
        }
        profile.put("mainBalance", plain(number(user.get("mainBalance"))));
        profile.put("referralEarnings", text(user, "referralEarnings", "0"));
        profile.put("totalReferralConfirmed", text(user, "totalReferralConfirmed", "0"));
        String role = text(user, "role", "USER");
        profile.put("role", role);
        profile.put("isAdmin", Boolean.TRUE.equals(user.get("isAdmin")) || role.endsWith("ADMIN"));
        profile.put("isSuperAdmin", Boolean.TRUE.equals(user.get("isSuperAdmin")) || role.equals("SUPER_ADMIN"));
        return profile;
    }

    /** The userId of the account whose email (any case), phone number or wallet number this is. */
    static String findUser(String identifier) {
        String phone = phoneKey(identifier);
        for (String userId : MemoryStore.documentIds("all_users")) {
            Map<String, Object> user = MemoryStore.get("all_users/" + userId);
            if (identifier.equalsIgnoreCase(text(user, "email", ""))
                    || identifier.equals(text(user, "titi4tatiNumber", ""))
                    || (!phone.isEmpty() && phone.equals(phoneKey(text(user, "phoneNumber", ""))))) {
                return userId;
            }
        }
        return null;
    }

    static boolean matches(Map<String, Object> credentials, String kind, String secret) throws Exception {
        Object salt = credentials.get(kind + "Salt");
        return salt != null && hash(salt.toString(), secret).equals(credentials.get(kind + "Hash"));
    }

    static Map<String, Object> credentials(String userId) {
        Map<String, Object> credentials = MemoryStore.get("wallet_credentials/" + userId);
        return credentials == null ? new LinkedHashMap<>() : credentials;
    }

    static String text(Map<String, Object> fields, String key, String fallback) {
        Object value = fields.get(key);
        return value == null ? fallback : value.toString();
    }

    /** A stored or requested amount (number or text, commas allowed); missing or unreadable is 0. */
    static BigDecimal number(Object value) {
        try {
            return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString().replace(",", "").trim());
        } catch (NumberFormatException error) {
            return BigDecimal.ZERO;
        }
    }

    static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    static String randomId(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < length; i++) id.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return id.toString();
    }

    static String randomDigits(int length) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < length; i++) digits.append(RANDOM.nextInt(10));
        return digits.toString();
    }

    private static JSONObject signedIn(String userId) throws Exception {
        String token = randomHex(32);
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("userId", userId);
        session.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("wallet_sessions/" + token, session);
        JSONObject data = new JSONObject();
        data.put("sessionToken", token);
        data.put("firebaseCustomToken", newCustomToken(userId));
        data.put("profile", profile(userId));
        return data;
    }

    /** Written where the Firebase Auth stand-in looks for the tokens it accepts. */
    private static String newCustomToken(String userId) {
        // The custom token here is 64 random hex characters that the code records with its uid
        // under auth_tokens, unlike the Firebase Admin SDK, whose custom tokens are signed JWTs
        // that carry the uid and expire after one hour; this one has no signature and no expiry.
        String token = randomHex(32);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("uid", userId);
        MemoryStore.set("auth_tokens/" + token, fields);
        return token;
    }

    private static String newWalletNumber() {
        String number;
        do {
            number = "088" + randomDigits(8);
        } while (number.equals(HOUSE_NUMBER) || findUser(number) != null);
        return number;
    }

    /** The last nine digits, so 0712345678, 712345678 and +255712345678 are one number. */
    private static String phoneKey(String phone) {
        String digits = phone.replaceAll("\\D", "");
        return digits.length() < 9 ? "" : digits.substring(digits.length() - 9);
    }

    private static String randomHex(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        return hex(random);
    }

    private static String hash(String salt, String secret) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return hex(digest.digest((salt + ":" + secret).getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format("%02x", b));
        return text.toString();
    }
}
