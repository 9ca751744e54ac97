/*
 * Acts as a provider whose get method builds a new object on each call. The providers passed in
 * are resolved inside get, not in the constructor.
 */
package unnamed;

import android.content.Context;

/**
 * {@link gm1} with two shapes: {@code mode == 0} builds a
 * {@link BackendRegistry} from a {@link Context} and an
 * {@link AttachmentPayload}; any other mode builds a {@link yc4}.
 */
public final class ProviderFactory3 implements gm1 {
    public final int mode;
    public final aw3 contextProvider;
    public final aw3 settingsProvider;

    public ProviderFactory3(aw3 contextProvider, aw3 settingsProvider, int mode) {
        this.mode = mode;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: {
                // Mode 0 reads field b of the first provider directly instead of calling get, and
                // casts both providers to lm0, so both must be lm0 instances.
                Context context = (Context) ((lm0) contextProvider).b;
                AttachmentPayload attachmentPayload = (AttachmentPayload) ((lm0) settingsProvider).get();
                return new BackendRegistry(context, attachmentPayload);
            }
            default: {
                // Fresh options and a fresh pool are built on every call; settingsProvider is
                // passed on without being resolved.
                DefaultOptions2 preferences = new DefaultOptions2(10);
                ObjectPool2 pool = new ObjectPool2(7);
                wf4 processorFactory = (wf4) contextProvider.get();
                mo eventSink = mo.f;
                return new yc4(
                    preferences,
                    pool,
                    eventSink,
                    processorFactory,
                    settingsProvider
                );
            }
        }
    }
}
