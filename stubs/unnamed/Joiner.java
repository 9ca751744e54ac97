// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.Iterator;

public class Joiner {
    public String string;
    public Joiner(String string) {
        this.string = string;
    }
    public void appendTo(StringBuilder stringBuilder, Iterator iterator) {
    }
}
