package unnamed;

/**
 * {@link y74} that runs one no-arg action on the writer held by the given
 * {@link e84}, chosen by {@link #mode}: {@code 0} flushes, {@code 1} calls
 * {@code h()}, any other mode calls {@code m()}.
 */
public final class FlushHandler implements y74 {
    public final int mode;

    public FlushHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void handle(e84 writer) {
        // Only 0 and 1 are matched; every other value, negative included, calls m().
        switch (mode) {
            case 0:
                // Acts on the writer's field a, not on the e84 passed in.
                writer.a.flush();
                break;
            case 1:
                writer.a.h();
                break;
            default:
                writer.a.m();
                break;
        }
    }
}
