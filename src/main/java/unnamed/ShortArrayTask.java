/*
 * Holds a short array, passed through ByteArrayUtils.copyOf, as a BaseKey.
 */
package unnamed;

public final class ShortArrayTask
extends BaseKey {
    public final short[] values;

    public ShortArrayTask(short[] sArray) {
        super(true);
        this.values = ByteArrayUtils.copyOf(sArray);
    }
}
