// Stand-in for the 24/7 radio Cloud Functions (stations, playlists, mixer, microphones, listeners, support).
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
 * A station is radio_stations/<pageId> (status ON_AIR, PAUSED or ENDED, settings, mixer, the host and
 * co-host microphones hostMic/coHostMic, playlistVersion and the moment its playlist loop started).
 * Tracks are <station>/tracks/<trackId> in "position" order, added through a draft
 * (radio_track_drafts/<draftId>) whose files are uploaded to the tracks' uploadPaths. Every listener
 * hears the same point of the loop. Paid listening is a payment confirmed in the wallet (its
 * paymentId then opens the session); FREE and the first freeMinutes are open. Comments are
 * <station>/comments/<id>, listeners <station>/listeners/<viewerId>, follows radio_follows/<userId>_<pageId>.
 */
public final class WalletRadio {
    static final String PAGES = "radio_stations/";

    private WalletRadio() {
    }

    public static JSONObject createStation(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        String name = request.optString("name").trim();
        if (name.isEmpty()) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the station name.");
        String pageId = "RD" + WalletAccounts.randomDigits(12);
        Map<String, Object> station = new LinkedHashMap<>();
        station.put("pageId", pageId);
        station.put("title", name);
        station.put("description", request.optString("description").trim());
        station.put("coverUrl", request.optString("coverPath").trim());
        station.put("ownerUserId", userId);
        station.put("ownerName", WalletAccounts.text(MemoryStore.get("all_users/" + userId), "name", ""));
        station.put("ownerImage", WalletAccounts.text(MemoryStore.get("all_users/" + userId), "image", ""));
        station.put("status", "PAUSED");
        station.put("accessMode", "FREE");
        station.put("price", 0L);
        station.put("accessDays", 0L);
        station.put("freeMinutes", 0L);
        station.put("minimumDonation", 100L);
        station.put("commentsEnabled", true);
        station.put("loop", true);
        station.put("mixer", Map.of("musicVolume", 100L, "hostMicVolume", 100L, "coHostMicVolume", 100L, "autoDuck", true, "duckPercent", 40L,
                "fadeMs", 800L, "emergencyActive", false, "emergencyMessage", ""));
        station.put("hostMic", Map.of("status", "OFF", "muted", false, "manifestUrl", ""));
        station.put("coHostMic", Map.of("status", "OFF", "muted", false, "manifestUrl", ""));
        station.put("coHostUserId", "");
        station.put("coHostName", "");
        station.put("playlistVersion", 0L);
        station.put("loopStartedAtMs", System.currentTimeMillis());
        station.put("publicUrl", "http://" + host() + "/your-firebase-project-id/us-central1/radio?pageId=" + pageId);
        station.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set(PAGES + pageId, station);
        return new JSONObject(station);
    }

    /** The stations the user owns or co-hosts. */
    public static JSONObject listMyStations(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        List<Map<String, Object>> rows = WalletAccounts.rows("radio_stations", "pageId");
        rows.removeIf(row -> (!userId.equals(row.get("ownerUserId")) && !userId.equals(row.get("coHostUserId"))) || "DELETED".equals(row.get("status")));
        for (Map<String, Object> row : rows) summary(row, userId).put("tracks", tracks(row));
        return WalletAccounts.page(rows, request, "pageId");
    }

    /**
     * START or RESUME puts the station on air, PAUSE and END take it off, RESTART plays the playlist
     * from its start, NEXT and PREVIOUS move every listener to the next or previous track, DELETE
     * removes the station.
     */
    public static JSONObject controlStation(JSONObject request) throws Exception {
        Map<String, Object> station = own(request);
        String action = request.optString("action").trim().toUpperCase(Locale.US);
        List<Map<String, Object>> tracks = tracks(station);
        long loopStart = WalletAccounts.number(station.get("loopStartedAtMs")).longValue();
        long[] at = position(station, tracks);
        switch (action) {
            case "START":
            case "RESUME":
                if (tracks.isEmpty()) throw new FunctionError(409, "FAILED_PRECONDITION", "Add tracks before going on air.");
                return saved(station, Map.of("status", "ON_AIR"));
            case "PAUSE":
                return saved(station, Map.of("status", "PAUSED"));
            case "END":
                return saved(station, Map.of("status", "ENDED"));
            case "RESTART":
                return saved(station, Map.of("loopStartedAtMs", System.currentTimeMillis()));
            case "NEXT":
                if (tracks.isEmpty()) throw new FunctionError(409, "FAILED_PRECONDITION", "The playlist is empty.");
                return saved(station, Map.of("loopStartedAtMs", loopStart - (duration(tracks.get((int) at[0])) - at[1])));
            case "PREVIOUS":
                if (tracks.isEmpty()) throw new FunctionError(409, "FAILED_PRECONDITION", "The playlist is empty.");
                return saved(station, Map.of("loopStartedAtMs", loopStart + at[1] + duration(tracks.get((int) ((at[0] + tracks.size() - 1) % tracks.size())))));
            case "DELETE":
                MemoryStore.delete(PAGES + station.get("pageId"));
                return new JSONObject().put("pageId", station.get("pageId")).put("deleted", true);
            default:
                throw new FunctionError(400, "INVALID_ARGUMENT", "Unknown action.");
        }
    }

    /** The index of the track every listener hears now and the milliseconds into it. */
    private static long[] position(Map<String, Object> station, List<Map<String, Object>> tracks) {
        long total = 0;
        for (Map<String, Object> track : tracks) total += duration(track);
        long offset = total == 0 ? 0 : Math.floorMod(System.currentTimeMillis() - WalletAccounts.number(station.get("loopStartedAtMs")).longValue(), total);
        int index = 0;
        while (index < tracks.size() - 1 && offset >= duration(tracks.get(index))) offset -= duration(tracks.get(index++));
        return new long[]{index, offset};
    }

    private static long duration(Map<String, Object> track) {
        return WalletAccounts.number(track.get("durationMs")).longValue();
    }

    /** Access (FREE or PAID with price, accessDays, freeMinutes), minimumDonation, comments and loop. */
    public static JSONObject updateSettings(JSONObject request) throws Exception {
        Map<String, Object> station = own(request);
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String key : new String[]{"price", "accessDays", "freeMinutes", "minimumDonation"}) {
            if (request.has(key)) fields.put(key, Math.max(0, WalletAccounts.number(request.opt(key)).longValue()));
        }
        for (String key : new String[]{"commentsEnabled", "loop"}) if (request.has(key)) fields.put(key, request.optBoolean(key));
        for (String key : new String[]{"title", "description"}) if (request.has(key)) fields.put(key, request.optString(key).trim());
        if (request.has("accessMode")) fields.put("accessMode", "PAID".equals(request.optString("accessMode")) ? "PAID" : "FREE");
        else if (request.has("price")) fields.put("accessMode", (long) fields.get("price") > 0 ? "PAID" : "FREE");
        saved(station, fields);
        return page(station);
    }

    public static JSONObject updateMixer(JSONObject request) throws Exception {
        Map<String, Object> station = owner(request);
        Map<String, Object> mixer = new LinkedHashMap<>((Map<String, Object>) station.get("mixer"));
        for (String key : new String[]{"musicVolume", "hostMicVolume", "coHostMicVolume", "duckPercent"}) {
            if (request.has(key)) mixer.put(key, Math.max(0, Math.min(100, request.optLong(key))));
        }
        if (request.has("fadeMs")) mixer.put("fadeMs", Math.max(0, Math.min(10_000, request.optLong("fadeMs"))));
        for (String key : new String[]{"autoDuck", "emergencyActive"}) if (request.has(key)) mixer.put(key, request.optBoolean(key));
        if (request.has("emergencyMessage")) mixer.put("emergencyMessage", request.optString("emergencyMessage").trim());
        return saved(station, Map.of("mixer", mixer));
    }

    /** A draft of new tracks; each gets its trackId and the uploadPath for its file. */
    public static JSONObject prepareTrackAdd(JSONObject request) throws Exception {
        Map<String, Object> station = own(request);
        JSONArray tracks = request.optJSONArray("tracks");
        if (tracks == null || tracks.length() == 0 || tracks.length() > 50) throw new FunctionError(400, "INVALID_ARGUMENT", "Choose 1 to 50 tracks.");
        String draftId = "TD" + WalletAccounts.randomDigits(12);
        List<Object> requests = new ArrayList<>();
        for (int i = 0; i < tracks.length(); i++) {
            JSONObject track = tracks.getJSONObject(i);
            if (!track.optString("mimeType").startsWith("audio/") || track.optLong("durationMs") <= 0) {
                throw new FunctionError(400, "INVALID_ARGUMENT", "Only audio files with a duration can be added.");
            }
            String trackId = WalletAccounts.randomId(16);
            requests.add(Map.of("trackId", trackId, "fileName", track.optString("fileName"), "title", track.optString("title", track.optString("fileName")),
                    "durationMs", track.optLong("durationMs"), "uploadPath", "radio/" + station.get("pageId") + "/" + trackId));
        }
        MemoryStore.set("radio_track_drafts/" + draftId, Map.of("pageId", station.get("pageId"), "trackRequests", requests));
        return new JSONObject().put("draftId", draftId).put("trackRequests", new JSONArray(requests)).put("station", new JSONObject(station));
    }

    /** The uploaded tracks join the end of the playlist. */
    public static JSONObject finalizeTrackAdd(JSONObject request) throws Exception {
        Map<String, Object> station = own(request);
        Map<String, Object> draft = draft(request, station);
        int position = tracks(station).size();
        for (Object item : (List<?>) draft.get("trackRequests")) {
            Map<String, Object> track = new LinkedHashMap<>((Map<String, Object>) item);
            track.put("url", track.get("uploadPath"));
            track.put("position", (long) position++);
            MemoryStore.set(PAGES + station.get("pageId") + "/tracks/" + track.get("trackId"), track);
        }
        MemoryStore.delete("radio_track_drafts/" + request.optString("draftId").trim());
        return playlistChanged(station);
    }

    public static JSONObject cancelTrackAdd(JSONObject request) throws Exception {
        Map<String, Object> station = own(request);
        draft(request, station);
        MemoryStore.delete("radio_track_drafts/" + request.optString("draftId").trim());
        return new JSONObject().put("cancelled", true);
    }

    public static JSONObject deleteTrack(JSONObject request) throws Exception {
        Map<String, Object> station = own(request);
        String path = PAGES + station.get("pageId") + "/tracks/" + request.optString("trackId").trim();
        if (request.optString("trackId").trim().isEmpty() || MemoryStore.get(path) == null) throw new FunctionError(404, "NOT_FOUND", "Track not found.");
        MemoryStore.delete(path);
        List<Map<String, Object>> tracks = tracks(station);
        for (int i = 0; i < tracks.size(); i++) MemoryStore.merge(PAGES + station.get("pageId") + "/tracks/" + tracks.get(i).get("trackId"), Map.of("position", (long) i));
        return playlistChanged(station);
    }

    /** trackIds in their new order; every track of the station must be listed once. */
    public static JSONObject reorderTracks(JSONObject request) throws Exception {
        Map<String, Object> station = own(request);
        JSONArray ids = request.optJSONArray("trackIds");
        List<Map<String, Object>> tracks = tracks(station);
        if (ids == null || ids.length() != tracks.size()) throw new FunctionError(400, "INVALID_ARGUMENT", "List every track once.");
        for (int i = 0; i < ids.length(); i++) {
            String path = PAGES + station.get("pageId") + "/tracks/" + ids.optString(i);
            if (MemoryStore.get(path) == null) throw new FunctionError(400, "INVALID_ARGUMENT", "List every track once.");
            MemoryStore.merge(path, Map.of("position", (long) i));
        }
        return playlistChanged(station);
    }

    /** The owner (slot HOST) or the co-host (slot COHOST) gets an ingest address for the microphone. */
    public static JSONObject provisionMicStream(JSONObject request) throws Exception {
        Map<String, Object> station = owner(request);
        String key = mic(request, station);
        String streamKey = WalletAccounts.randomId(24);
        Map<String, Object> mic = Map.of("status", "LIVE", "muted", false, "streamKey", streamKey,
                "ingestUri", "rtmp://" + host().replaceAll(":\\d+$", "") + "/radio/" + streamKey,
                "manifestUrl", "http://" + host() + "/radio/" + station.get("pageId") + "/" + key + "/index.m3u8");
        saved(station, Map.of(key, mic));
        return new JSONObject(mic).put("ready", true);
    }

    public static JSONObject getMicStatus(JSONObject request) throws Exception {
        Map<String, Object> station = owner(request);
        Map<String, Object> mic = (Map<String, Object>) station.get(mic(request, station));
        return new JSONObject(mic).put("ready", "LIVE".equals(mic.get("status")));
    }

    public static JSONObject setMicMuted(JSONObject request) throws Exception {
        Map<String, Object> station = owner(request);
        String key = mic(request, station);
        Map<String, Object> mic = new LinkedHashMap<>((Map<String, Object>) station.get(key));
        mic.put("muted", request.optBoolean("muted", false));
        saved(station, Map.of(key, mic));
        return new JSONObject(mic);
    }

    public static JSONObject stopMicStream(JSONObject request) throws Exception {
        Map<String, Object> station = owner(request);
        String key = mic(request, station);
        Map<String, Object> mic = Map.of("status", "OFF", "muted", false, "manifestUrl", "");
        saved(station, Map.of(key, mic));
        return new JSONObject(mic);
    }

    /** The owner names a co-host by wallet number. */
    public static JSONObject assignCoHost(JSONObject request) throws Exception {
        Map<String, Object> station = own(request);
        String number = request.optString("titi4tatiNumber").trim();
        String coHost = number.isEmpty() ? null : WalletAccounts.findUser(number);
        if (coHost == null || coHost.equals(station.get("ownerUserId"))) throw new FunctionError(404, "NOT_FOUND", "Co-host account not found.");
        WalletAccounts.notify(coHost, "RADIO", "Radio co-host", "You are now co-host of " + station.get("title") + ".", "RADIO", (String) station.get("pageId"));
        return saved(station, Map.of("coHostUserId", coHost, "coHostName", WalletAccounts.text(MemoryStore.get("all_users/" + coHost), "name", "")));
    }

    public static JSONObject clearComments(JSONObject request) throws Exception {
        Map<String, Object> station = owner(request);
        List<String> ids = MemoryStore.documentIds(PAGES + station.get("pageId") + "/comments");
        for (String id : ids) MemoryStore.delete(PAGES + station.get("pageId") + "/comments/" + id);
        return new JSONObject().put("cleared", ids.size());
    }

    /** Stations on air matching the query (name, owner, description). */
    public static JSONObject listDiscovery(JSONObject request) throws Exception {
        return discovery(request, row -> true);
    }

    public static JSONObject listFollowing(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        return discovery(request, row -> MemoryStore.get("radio_follows/" + userId + "_" + row.get("pageId")) != null);
    }

    public static JSONObject setFollow(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> station = station(request.optString("pageId"));
        if (request.optBoolean("follow", true)) {
            MemoryStore.set("radio_follows/" + userId + "_" + station.get("pageId"), Map.of("userId", userId, "pageId", station.get("pageId")));
        } else {
            MemoryStore.delete("radio_follows/" + userId + "_" + station.get("pageId"));
        }
        return new JSONObject().put("following", request.optBoolean("follow", true)).put("followerCount", followers(station));
    }

    /** What a listener hears now: the station, its playlist and the point of the loop, when allowed. */
    public static JSONObject openSession(JSONObject request) throws Exception {
        Map<String, Object> station = station(request.optString("pageId"));
        String userId = WalletAccounts.text(MemoryStore.get("wallet_sessions/" + request.optString("sessionToken").trim()), "userId", "");
        String mode = mode(station, userId, request);
        JSONObject data = new JSONObject().put("mode", mode).put("station", new JSONObject(strip(summary(station, userId))));
        if ("LOCKED".equals(mode)) return data.put("price", station.get("price"));
        List<Map<String, Object>> tracks = tracks(station);
        long[] at = position(station, tracks);
        if ("PREVIEW".equals(mode)) {
            long left = WalletAccounts.number(station.get("freeMinutes")).longValue() * 60 - firstHeard(station, request) / 1000;
            data.put("previewRemainingSeconds", Math.max(0, left));
        }
        return data.put("tracks", new JSONArray(tracks)).put("currentIndex", at[0]).put("currentOffsetMs", at[1]);
    }

    /** JOIN or HEARTBEAT marks the listener present; LEAVE removes it. */
    public static JSONObject presence(JSONObject request) throws Exception {
        Map<String, Object> station = station(request.optString("pageId"));
        String viewerId = request.optString("viewerId").trim();
        if (viewerId.isEmpty() || viewerId.contains("/")) throw new FunctionError(400, "INVALID_ARGUMENT", "Listener id is missing.");
        String path = PAGES + station.get("pageId") + "/listeners/" + viewerId;
        Map<String, Object> old = MemoryStore.get(path);
        if ("LEAVE".equals(request.optString("action"))) MemoryStore.delete(path);
        else MemoryStore.set(path, Map.of("lastSeenMs", System.currentTimeMillis(),
                "firstSeenMs", old == null ? System.currentTimeMillis() : old.get("firstSeenMs")));
        return new JSONObject().put("listenerCount", listeners(station));
    }

    public static JSONObject listComments(JSONObject request) throws Exception {
        Map<String, Object> station = station(request.optString("pageId"));
        List<Map<String, Object>> rows = WalletAccounts.rows(PAGES + station.get("pageId") + "/comments", "commentId");
        rows.sort((a, b) -> Long.compare(WalletAccounts.number(a.get("createdAtMs")).longValue(), WalletAccounts.number(b.get("createdAtMs")).longValue()));
        return new JSONObject().put("items", new JSONArray(rows.subList(Math.max(0, rows.size() - 100), rows.size())))
                .put("commentsEnabled", station.get("commentsEnabled")).put("listenerCount", listeners(station));
    }

    public static JSONObject postComment(JSONObject request) throws Exception {
        Map<String, Object> station = station(request.optString("pageId"));
        String message = request.optString("message").trim();
        if (!Boolean.TRUE.equals(station.get("commentsEnabled"))) throw new FunctionError(403, "PERMISSION_DENIED", "Comments are off for this station.");
        if (message.isEmpty() || message.length() > 500) throw new FunctionError(400, "INVALID_ARGUMENT", "Write a comment of up to 500 characters.");
        Map<String, Object> comment = Map.of("commentId", WalletAccounts.randomId(20), "name", request.optString("name", "Listener").trim(),
                "viewerId", request.optString("viewerId").trim(), "message", message, "createdAtMs", System.currentTimeMillis());
        MemoryStore.set(PAGES + station.get("pageId") + "/comments/" + comment.get("commentId"), comment);
        return new JSONObject(comment);
    }

    /** A payment of the station's price, confirmed in the wallet; the listener's secret ties it to the listener. */
    public static JSONObject preparePayment(JSONObject request) throws Exception {
        Map<String, Object> station = station(request.optString("pageId"));
        if (!"PAID".equals(station.get("accessMode"))) throw new FunctionError(409, "FAILED_PRECONDITION", "This station is free.");
        String paymentId = "RP" + WalletAccounts.randomDigits(14);
        MemoryStore.set("radio_payments/" + paymentId, Map.of("paymentId", paymentId, "pageId", station.get("pageId"), "paymentKind", "RADIO",
                "title", station.get("title"), "ownerName", station.get("ownerName"), "amount", station.get("price"),
                "watchSecret", request.optString("watchSecret"), "status", "AWAITING_CONFIRMATION", "createdAtMs", System.currentTimeMillis()));
        return new JSONObject().put("paymentId", paymentId).put("amount", station.get("price"));
    }

    /** Support of at least the station's minimumDonation, from the listener's wallet to the owner. */
    public static JSONObject sendSupport(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> station = station(request.optString("pageId"));
        long amount = WalletAccounts.number(request.opt("amount")).longValue();
        long minimum = WalletAccounts.number(station.get("minimumDonation")).longValue();
        if (amount < Math.max(1, minimum)) throw new FunctionError(400, "INVALID_ARGUMENT", "Minimum support is TZS " + minimum + ".");
        WalletTransfers.checkPin(userId, request.optString("pin"));
        String ownerId = (String) station.get("ownerUserId");
        if (ownerId.equals(userId)) throw new FunctionError(400, "INVALID_ARGUMENT", "You cannot support your own station.");
        String transactionId = "RS" + WalletAccounts.randomDigits(14);
        String balanceAfter = WalletTransfers.post(userId, -amount, transactionId, "Radio support", "Support: " + station.get("title"), MemoryStore.get("all_users/" + ownerId));
        WalletTransfers.post(ownerId, amount, transactionId, "Radio support", "Support received", MemoryStore.get("all_users/" + userId));
        MemoryStore.merge(PAGES + station.get("pageId"), Map.of("donationCount", WalletAccounts.number(station.get("donationCount")).longValue() + 1));
        return new JSONObject().put("transactionId", transactionId).put("amount", amount).put("balanceAfter", balanceAfter);
    }

    /** The radio payment of the wallet's checkout screens, confirmed with the PIN. */
    static JSONObject confirmPayment(String userId, Map<String, Object> payment) throws Exception {
        Map<String, Object> station = station((String) payment.get("pageId"));
        long amount = WalletAccounts.number(payment.get("amount")).longValue();
        String transactionId = "RT" + WalletAccounts.randomDigits(14);
        WalletTransfers.post(userId, -amount, transactionId, "Radio access", "Radio: " + station.get("title"), MemoryStore.get("all_users/" + station.get("ownerUserId")));
        WalletTransfers.post((String) station.get("ownerUserId"), amount, transactionId, "Radio access", "Radio listener paid", MemoryStore.get("all_users/" + userId));
        long days = WalletAccounts.number(station.get("accessDays")).longValue();
        MemoryStore.merge("radio_payments/" + payment.get("paymentId"), Map.of("status", "COMPLETED", "userId", userId, "transactionId", transactionId,
                "accessUntilMs", days > 0 ? System.currentTimeMillis() + days * 86_400_000L : Long.MAX_VALUE));
        return new JSONObject().put("status", "COMPLETED").put("transactionId", transactionId);
    }

    private static String mode(Map<String, Object> station, String userId, JSONObject request) {
        if (!"PAID".equals(station.get("accessMode")) || userId.equals(station.get("ownerUserId")) || userId.equals(station.get("coHostUserId"))) return "FREE";
        for (Map<String, Object> payment : WalletAccounts.rows("radio_payments", "paymentId")) {
            boolean mine = (!userId.isEmpty() && userId.equals(payment.get("userId"))) || request.optString("paymentId").equals(payment.get("paymentId"));
            if (mine && station.get("pageId").equals(payment.get("pageId")) && "COMPLETED".equals(payment.get("status"))
                    && WalletAccounts.number(payment.get("accessUntilMs")).longValue() > System.currentTimeMillis()) return "PAID";
        }
        long free = WalletAccounts.number(station.get("freeMinutes")).longValue() * 60_000L;
        return free > firstHeard(station, request) ? "PREVIEW" : "LOCKED";
    }

    /** How long ago the listener (viewerId) first joined. */
    private static long firstHeard(Map<String, Object> station, JSONObject request) {
        Map<String, Object> listener = MemoryStore.get(PAGES + station.get("pageId") + "/listeners/" + request.optString("viewerId").trim());
        return listener == null ? 0 : System.currentTimeMillis() - WalletAccounts.number(listener.get("firstSeenMs")).longValue();
    }

    private static JSONObject discovery(JSONObject request, java.util.function.Predicate<Map<String, Object>> filter) throws Exception {
        String query = request.optString("query").trim().toLowerCase(Locale.US);
        List<Map<String, Object>> rows = WalletAccounts.rows("radio_stations", "pageId");
        rows.removeIf(row -> !"ON_AIR".equals(row.get("status")) || !filter.test(row)
                || !(row.get("title") + " " + row.get("ownerName") + " " + row.get("description")).toLowerCase(Locale.US).contains(query));
        for (Map<String, Object> row : rows) strip(summary(row, ""));
        return WalletAccounts.page(rows, request, "pageId");
    }

    /** Adds what the lists show: tracks, listeners, followers, the current track and the viewer's role. */
    private static Map<String, Object> summary(Map<String, Object> station, String userId) {
        List<Map<String, Object>> tracks = tracks(station);
        station.put("trackCount", (long) tracks.size());
        station.put("currentTrack", tracks.isEmpty() ? null : Map.of("title", tracks.get((int) position(station, tracks)[0]).get("title")));
        station.put("listenerCount", listeners(station));
        station.put("followerCount", followers(station));
        station.put("isOwner", userId.equals(station.get("ownerUserId")));
        station.put("isCoHost", !userId.isEmpty() && userId.equals(station.get("coHostUserId")));
        return station;
    }

    private static List<Map<String, Object>> tracks(Map<String, Object> station) {
        List<Map<String, Object>> tracks = WalletAccounts.rows(PAGES + station.get("pageId") + "/tracks", "trackId");
        tracks.sort((a, b) -> Long.compare(WalletAccounts.number(a.get("position")).longValue(), WalletAccounts.number(b.get("position")).longValue()));
        return tracks;
    }

    private static long listeners(Map<String, Object> station) {
        long count = 0;
        for (Map<String, Object> row : WalletAccounts.rows(PAGES + station.get("pageId") + "/listeners", "viewerId")) {
            if (WalletAccounts.number(row.get("lastSeenMs")).longValue() > System.currentTimeMillis() - 60_000L) count++;
        }
        return count;
    }

    private static long followers(Map<String, Object> station) {
        long count = 0;
        for (Map<String, Object> row : WalletAccounts.rows("radio_follows", "id")) if (station.get("pageId").equals(row.get("pageId"))) count++;
        return count;
    }

    private static JSONObject playlistChanged(Map<String, Object> station) throws Exception {
        saved(station, Map.of("playlistVersion", WalletAccounts.number(station.get("playlistVersion")).longValue() + 1,
                "loopStartedAtMs", System.currentTimeMillis()));
        return page(station);
    }

    /** The owner's answer to an edit: the station with its playlist, as the editor shows it. */
    private static JSONObject page(Map<String, Object> station) throws Exception {
        summary(station, (String) station.get("ownerUserId")).put("tracks", tracks(station));
        return new JSONObject().put("page", new JSONObject(station));
    }

    private static Map<String, Object> draft(JSONObject request, Map<String, Object> station) throws FunctionError {
        String draftId = request.optString("draftId").trim();
        Map<String, Object> draft = draftId.isEmpty() ? null : MemoryStore.get("radio_track_drafts/" + draftId);
        if (draft == null || !station.get("pageId").equals(draft.get("pageId"))) throw new FunctionError(404, "NOT_FOUND", "Track upload not found.");
        return draft;
    }

    /** hostMic for the owner, coHostMic for the co-host; slot names the one asked for. */
    private static String mic(JSONObject request, Map<String, Object> station) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        boolean coHost = request.optString("slot").toUpperCase(Locale.US).startsWith("CO");
        if (coHost ? !userId.equals(station.get("coHostUserId")) : !userId.equals(station.get("ownerUserId"))) {
            throw new FunctionError(403, "PERMISSION_DENIED", "This microphone is not yours.");
        }
        return coHost ? "coHostMic" : "hostMic";
    }

    private static Map<String, Object> station(String pageId) throws FunctionError {
        Map<String, Object> station = pageId.trim().isEmpty() ? null : MemoryStore.get(PAGES + pageId.trim());
        if (station == null) throw new FunctionError(404, "NOT_FOUND", "Station not found.");
        return station;
    }

    /** The owner's station. */
    private static Map<String, Object> own(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> station = station(request.optString("pageId"));
        if (!userId.equals(station.get("ownerUserId"))) throw new FunctionError(404, "NOT_FOUND", "Station not found.");
        return station;
    }

    /** The station of its owner or co-host. */
    private static Map<String, Object> owner(JSONObject request) throws Exception {
        String userId = WalletAccounts.sessionUser(request);
        Map<String, Object> station = station(request.optString("pageId"));
        if (!userId.equals(station.get("ownerUserId")) && !userId.equals(station.get("coHostUserId"))) throw new FunctionError(404, "NOT_FOUND", "Station not found.");
        return station;
    }

    /** No stream keys or ingest addresses for listeners. */
    private static Map<String, Object> strip(Map<String, Object> station) {
        for (String key : new String[]{"hostMic", "coHostMic"}) {
            Map<String, Object> mic = new LinkedHashMap<>((Map<String, Object>) station.get(key));
            mic.remove("streamKey");
            mic.remove("ingestUri");
            station.put(key, mic);
        }
        return station;
    }

    private static JSONObject saved(Map<String, Object> station, Map<String, Object> fields) {
        MemoryStore.merge(PAGES + station.get("pageId"), fields);
        station.putAll(fields);
        return new JSONObject(station);
    }

    private static String host() {
        return System.getProperty("functions.emulator", "127.0.0.1");
    }
}
