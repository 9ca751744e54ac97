// Stand-in for a piece of Guava's Splitter: the iterator base that finds separators.
package unnamed;

public abstract class AbstractFinder {
    public final Splitter splitter;
    public final CharSequence input;

    public AbstractFinder(Splitter splitter, CharSequence input) {
        this.splitter = splitter;
        this.input = input;
    }

    public abstract int separatorStart(int start);

    public abstract int separatorEnd(int separatorPosition);
}
