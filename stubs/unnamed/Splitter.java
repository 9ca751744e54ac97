// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Splitter extends TextSplitter {
    public Object strategy;
}
