/*
 * Declares a forward cursor over timed entries, advanced by next(), plus a shared EMPTY marker.
 */
package unnamed;

public interface LongCursor {

    long getTimestamp();
    long getDuration();

    boolean next();

    Marker EMPTY = new Marker(19);

}
