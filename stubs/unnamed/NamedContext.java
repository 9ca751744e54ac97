// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class NamedContext {
    public String string;
    public NamedContext(String string) {
        this.string = string;
    }
}
