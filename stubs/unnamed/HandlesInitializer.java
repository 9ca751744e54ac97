// Stand-in for AndroidX Lifecycle's lookup of the saved state handles view model.
package unnamed;

import java.util.function.Supplier;

public final class HandlesInitializer implements Supplier<Object> {
    public final ModelStoreOwner owner;
    public final int kind;

    public HandlesInitializer(ModelStoreOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The owner's handles view model, made on first use. */
    @Override
    public Object get() {
        if (owner.handlesViewModel == null) {
            owner.handlesViewModel = new HandlesViewModel();
        }
        return owner.handlesViewModel;
    }
}
