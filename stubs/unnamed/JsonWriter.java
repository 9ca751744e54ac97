// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class JsonWriter {
    public Object mode;
    public JsonAppendable jsonAppendable;
    public JsonWriter(JsonAppendable jsonAppendable) {
        this.jsonAppendable = jsonAppendable;
    }
}
