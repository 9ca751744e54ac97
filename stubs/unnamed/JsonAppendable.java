// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class JsonAppendable {
    public StringBuilder stringBuilder;
    public JsonAppendable(StringBuilder stringBuilder) {
        this.stringBuilder = stringBuilder;
    }
}
