// Stand-in for a renamed helper of a bundled library: a view's screen position and size as JSON.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewJsonBuilder {
    private ViewJsonBuilder() {
    }

    public static JSONObject build(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x).put("y", y).put("width", width).put("height", height);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
