/*
 * Builds a new object on each get call from three injected providers, and the constructor used
 * fixes which kind. The first constructor leads to a ResultMapper built from a context, a config
 * snapshot and an account; the second leads to an AuthClient built from a token, an account and a
 * string.
 */
package unnamed;

import android.content.Context;

/** A {@link LazyProvider3} that builds one of two services from its providers, selected by {@code kind}.
 *
 */
public final class ServiceFactory3 implements LazyProvider3 {
    public final ContextProvider contextProvider;
    public final Provider3 serviceProvider;
    public final LazyValueProvider configProvider;
    public final int kind;

    public ServiceFactory3(ContextProvider contextProvider, Provider3 serviceProvider, LazyValueProvider configProvider) {
        kind = 0;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    /**
     * With this constructor, get expects contextProvider to yield a String and serviceProvider a
     * Token, and casts them accordingly.
     */
    public ServiceFactory3(ContextProvider serviceProvider, LazyValueProvider configProvider, ContextProvider contextProvider) {
        kind = 1;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        switch(kind) {
            case 0:{
                Context context = (Context) contextProvider.get();
                // Kind 0 needs serviceProvider to be a KeyProvider, which is asked for a snapshot
                // instead of being read through get.
                ConfigSnapshot config = ((KeyProvider)serviceProvider).getSnapshot();
                Account2 account = configProvider.getOrThrow();
                return new ResultMapper(0, context, config, account);
            }
            default:{
                Token token = (Token)serviceProvider.get();
                Account2 account = configProvider.getOrThrow();
                String string = (String)contextProvider.get();
                return new AuthClient(token, account, string);
            }
        }
    }
}
