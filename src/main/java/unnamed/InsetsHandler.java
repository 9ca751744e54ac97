package unnamed;

/** A screen's window insets listener: it pads the view by the system bars. */
public final class InsetsHandler extends SystemBarInsetsListener {
    public InsetsHandler(int kind) {
        super(kind);
    }
}
