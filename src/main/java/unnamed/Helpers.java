package unnamed;

import org.json.JSONObject;

/** Small helpers: adding several branches to an OID arc, and two JSON fields into a text. */
public final class Helpers {
    private Helpers() {
    }

    public static void addBranches(OidNode node, String... branches) {
        for (String branch : branches) {
            node.branch(branch);
        }
    }

    /** For example (p, "name", b, "\nNO: ", "number") appends "Ann\nNO: 0712". */
    public static void appendJsonFields(JSONObject object, String firstKey, StringBuilder builder, String separator, String secondKey) {
        builder.append(object.optString(firstKey)).append(separator).append(object.optString(secondKey));
    }
}
