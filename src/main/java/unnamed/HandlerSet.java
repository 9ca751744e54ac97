/*
 * Collects InsetValues per bit type in nine slots and applies them to subclass hooks.
 * registerHandler stores one handler in the slot for each bit set in its mask. applyHandlers takes
 * the first two slots, filling empty ones from the context's insets, and passes their combination
 * to handleCombined. It then passes any values in the slots for types 16, 32 and 64 to the
 * optional extension hooks, and does nothing until some handler has been registered.
 */
package unnamed;

public abstract class HandlerSet {
   public abstract InsetsSnapshot getContext();
    public InsetValues[] slots;
    public final InsetsSnapshot context;


    public HandlerSet(InsetsSnapshot context) {
        this.context = context;
    }


    public HandlerSet() {
        this(new InsetsSnapshot());
    }


    public final void applyHandlers() {
        if (this.slots != null) {
            InsetValues commonHandler;
            InsetValues networkHandler;
            // Empty slots 0 and 1 fall back to the context's insets for types 1 and 2, and
            // InsetValues.max of the two goes to handleCombined.
            if (this.slots[0] != null) {
                networkHandler = this.slots[0];
            } else {
                networkHandler = this.context.impl.getInsets(1);
            }

            if (this.slots[1] != null) {
                commonHandler = this.slots[1];
            } else {
                commonHandler = this.context.impl.getInsets(2);
            }

            this.handleCombined(InsetValues.max(networkHandler, commonHandler));
            if (this.slots[AtomicHelper2.indexOf(16)] != null) {
                this.onExtensionA(this.slots[AtomicHelper2.indexOf(16)]);
            }

            if (this.slots[AtomicHelper2.indexOf(32)] != null) {
                this.onExtensionB(this.slots[AtomicHelper2.indexOf(32)]);
            }

            if (this.slots[AtomicHelper2.indexOf(64)] != null) {
                this.onExtensionC(this.slots[AtomicHelper2.indexOf(64)]);
            }
        }

    }


    public void registerHandler(int types, InsetValues handler) {
        if (this.slots == null) {
            // Created on first registration, with one slot per bit from 1 to 256.
            this.slots = new InsetValues[9];
        }

        // Tests each of the nine bits from 1 to 256 in turn; a mask with several bits stores the
        // same handler in several slots, and a later call overwrites earlier handlers for the same
        // bits.
        for (int type = 1; type <= 256; type <<= 1) {
            if ((types & type) != 0) {
                this.slots[AtomicHelper2.indexOf(type)] = handler;
            }
        }

    }


    public abstract void handleMain(InsetValues handler);


    public abstract void handleCombined(InsetValues handler);


    public void onExtensionA(InsetValues handler) {
    }


    public void onExtensionB(InsetValues handler) {
    }


    public void onExtensionC(InsetValues handler) {
    }

}
