/*
 * Three address modes, plus one shared DefaultOptions2 factory.
 */
package unnamed;

public enum CastMode {
    UNICAST,
    MULTICAST,
    BROADCAST;

    public static final DefaultOptions2 factory = new DefaultOptions2(7);
}
