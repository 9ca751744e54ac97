package unnamed;

/** The screen density the chat rows use for dp sizes; MessageAdapter sets it once. */
public final class ScreenMetrics {
    public static float density = 1.0F;
}
