/*
 * Applies the stored flag to the SheetController passed to invoke: kind 0 sets whether it is
 * cancelable, and any other kind sets whether it is draggable.
 */
package unnamed;

public final class BooleanSettingAction implements Consumer {
    public final int kind;
    public final boolean enabled;

    public BooleanSettingAction(boolean enabled_, int kind_) {
        this.kind = kind_;
        this.enabled = enabled_;
    }

    @Override
    public final void invoke(Object sheet) {
        switch (kind) {
            case 0: {
                ((SheetController) sheet).setCancelable(enabled);
                break;
            }
            default: {
                ((SheetController) sheet).setDraggable(enabled);
                break;
            }
        }
    }
}
