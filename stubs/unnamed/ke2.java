// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ke2 {
    public String string;
    public ke2(String string) {
        this.string = string;
    }
}
