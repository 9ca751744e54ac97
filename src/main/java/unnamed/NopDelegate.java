/*
 * Fills every DelegateBase callback with a method that throws IllegalStateException, for a
 * delegate whose callbacks must not run. Each method first calls getClass on its argument, so a
 * null result throws NullPointerException before the IllegalStateException is reached.
 * onCreateView never returns a ViewResult.
 */
package unnamed;

public final class NopDelegate extends DelegateBase {
    /**
     * Forwards id, name and description unchanged to DelegateBase.
     */
    public NopDelegate(int id, String name, String description) {
        super(id, name, description);
    }

    @Override
    public final void onEnter(final LookupResult result) {
        result.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onLeave(final LookupResult result) {
        result.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onResume(final LookupResult result) {
        result.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPause(final LookupResult result) {
        result.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onStop(final LookupResult result) {
        result.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onDestroy(final LookupResult result) {
        result.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final ViewResult onCreateView(final LookupResult result) {
        result.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
