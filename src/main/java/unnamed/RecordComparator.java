package unnamed;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import tellalin.malipo.activities.TransactionsActivity;

/**
 * Sort orders of the lists. Kind 0: transaction maps, newest transactionDate first. Kind 15:
 * education items, highest popularScore first. Kind 18 (and any other): creator posts, newest
 * first by the later of activatedAtMs and createdAt.
 */
public final class RecordComparator implements Comparator<Object> {
    public final int kind;

    public RecordComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                return Long.compare(
                        TransactionsActivity.parseTimestamp((String) ((Map) second).get("transactionDate")),
                        TransactionsActivity.parseTimestamp((String) ((Map) first).get("transactionDate")));
            case 15:
                return Long.compare(((JSONObject) second).optLong("popularScore", 0L),
                        ((JSONObject) first).optLong("popularScore", 0L));
            default:
                return Long.compare(postTime((JSONObject) second), postTime((JSONObject) first));
        }
    }

    public static long postTime(JSONObject post) {
        long created = 0L;
        String createdAt = post.optString("createdAt");
        if (!createdAt.isEmpty()) {
            try {
                created = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US).parse(createdAt).getTime();
            } catch (Exception ignored) {
            }
        }
        return Math.max(post.optLong("activatedAtMs", 0L), created);
    }
}
