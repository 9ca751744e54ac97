/*
 * Base for JSON tree values. The typed getters cast to JsonObject or JsonPrimitive, and on a
 * mismatch they log the element and return null. toString serializes the element through a
 * JsonWriter into a string buffer.
 */
package unnamed;

import java.io.IOException;

public abstract class JsonElement {
    public final JsonObject getAsJsonObject() {
        if (this instanceof JsonObject) {
            return (JsonObject) this;
        }
        Logger3.error("Not a JSON Object: ".concat(toString()));
        return null;
    }

    public final JsonPrimitive getAsJsonPrimitive() {
        if (this instanceof JsonPrimitive) {
            return (JsonPrimitive) this;
        }
        Logger3.error("Not a JSON Primitive: ".concat(toString()));
        return null;
    }

    @Override
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            JsonWriter jsonWriter = new JsonWriter(new JsonAppendable(sb));
            jsonWriter.mode = 1;
            CloseUtil.write(jsonWriter, this);
            return sb.toString();
        } catch (IOException e) {
            Logger3.error(e);
            return null;
        }
    }

    public String describe() {
        // Subclasses that support describe must override it; the exception message names the
        // concrete class.
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
