/*
 * Contract for checking, ranking and opening media items, with a shared default filter.
 */
package unnamed;

public interface MediaSelector {
    MediaFilter defaultFilter = new MediaFilter(3);

    boolean isSupported(sw1 mediaItem);

    MediaHandle createHandle(sw1 mediaItem);

    int getPriority(sw1 mediaItem);
}
