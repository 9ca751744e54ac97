// Stands in for a bundled library's byte payload, under its renamed name.
package unnamed;

public final class ko {
    public final byte[] bytes;
    public final Object extra;

    public ko(byte[] bytes, Object extra) {
        this.bytes = bytes;
        this.extra = extra;
    }
}
