// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ScriptString {
    public String string;
    public ScriptString(String string) {
        this.string = string;
    }
}
