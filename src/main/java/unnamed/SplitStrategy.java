/*
 * Contract for splitting a character sequence with a given splitter.
 */
package unnamed;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator split(TextSplitter splitter, CharSequence sequence);
}
