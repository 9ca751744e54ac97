/*
 * Creates one kind of object per instance, chosen by the kind number given at construction.
 * create() reads the Context from the ContextSource on each call and mostly wraps it in a new
 * component, so repeated calls return new objects for the cases that use new. Kinds 0 to 11 have
 * their own branches, and any other value, negative ones included, builds a ConfigProvider.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ServiceFactory2 implements LazyProvider3 {
    public final int kind;
    public final ContextSource provider;

    public ServiceFactory2(ContextSource provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object create() {
        int kind = this.kind;
        ContextSource provider = this.provider;
        switch (kind) {
            case 0: {
                Context context = provider.getContext();
                return new ContextComponent(context);
            }
            case 1: {
                Context context = provider.getContext();
                return new ContextClient(context);
            }
            case 2: {
                // Returns the app's ApplicationInfo itself rather than a wrapper, after passing it
                // to Checks.verify.
                ApplicationInfo applicationInfo = provider.getContext().getApplicationInfo();
                Checks.verify(applicationInfo);
                return applicationInfo;
            }
            case 3: {
                Context context = provider.getContext();
                // Returns null while the contextInfoEnabled flag is off, so callers of kind 3 must
                // handle null.
                if (((Boolean) ConfigProvider2.instance.flags.get(ConfigKeys.contextInfoEnabled)).booleanValue()) {
                    return ContextInfo.read(context);
                }
                return null;
            }
            case 4: {
                Context context = provider.getContext();
                // Also reads the current settings from AppContext on each call.
                return new ContextSettingsComponent(context, AppContext.current.settings.get());
            }
            case 5:
                return ContextFactory.create(provider.getContext());
            case 6: {
                Context context = provider.getContext();
                return new ContextReader(context);
            }
            case 7: {
                Context context = provider.getContext();
                return new ContextMonitor(context);
            }
            case 8: {
                Context context = provider.getContext();
                return new ContextAdapter(context);
            }
            case 9: {
                Context context = provider.getContext();
                // Kinds 9, 10 and 11 all take ConfigListeners.defaultListener and pass it to
                // Checks.verify first.
                ConfigListener listener = ConfigListeners.defaultListener;
                Checks.verify(listener);
                return new ContextListenerBinding(context, listener);
            }
            case 10: {
                ConfigListener listener = ConfigListeners.defaultListener;
                Checks.verify(listener);
                Context context = provider.getContext();
                // Kinds 10 and 11 build ContextTask with listener and context in opposite argument
                // orders and with modes 2 and 6.
                return new ContextTask(listener, context, 2);
            }
            case 11: {
                Context context = provider.getContext();
                ConfigListener listener = ConfigListeners.defaultListener;
                Checks.verify(listener);
                return new ContextTask(context, listener, 6);
            }
            default: {
                Context context = provider.getContext();
                return new ConfigProvider(context);
            }
        }
    }
}
