/*
 * Passes a stored int to an action context's handler through one of three methods, chosen by the
 * action code.
 */
package unnamed;

public final class IntActionCallback implements ContextAction {
    public final int action;
    public final int value;

    /**
     * Note the argument order: value comes first, then action.
     */
    public IntActionCallback(final int value, final int action) {
        this.action = action;
        this.value = value;
    }

    @Override
    public final void apply(final ActionContext context) {
        // 0 calls applyPrimary, 1 calls applySecondary, and any other code, including negatives,
        // calls applyFallback.
        switch (this.action) {
            case 0: {
                context.handler.applyPrimary(this.value);
                return;
            }
            case 1: {
                context.handler.applySecondary(this.value);
                return;
            }
            default: {
                context.handler.applyFallback(this.value);
                return;
            }
        }
    }
}
