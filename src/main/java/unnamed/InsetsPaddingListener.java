package unnamed;

/** A screen's window insets listener: it pads the view by the system bars. */
public final class InsetsPaddingListener extends SystemBarInsetsListener {
    public InsetsPaddingListener(int kind) {
        super(kind);
    }
}
