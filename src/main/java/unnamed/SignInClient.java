/*
 * Configures a Google Play services sign-in client. The constructor copies any given
 * GoogleSignInOptions into a SignInOptionsBuilder, merges in the scopes from the client settings,
 * adjusts the scope set, and stores a rebuilt GoogleSignInOptions. The overrides give the base
 * client the service descriptor to bind, the start action, the minimum APK version, and how to
 * wrap the returned binder.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SignInClient extends ScopedGoogleApiClient {
    public final GoogleSignInOptions signInOptions;

    public SignInClient(Context context, Looper looper, FutureChain gmsClientSettings, GoogleSignInOptions signInOptions, ConnectionCallbackBridge connectionCallbackListener, ConnectionCallbackBridge connectionFailedListener) {
        super(context, looper, 91, gmsClientSettings, connectionCallbackListener, connectionFailedListener, 0);
        Set<Scope> scopes = (Set) gmsClientSettings.scopes;
        SignInOptionsBuilder builder;
        if (signInOptions != null) {
            builder = new SignInOptionsBuilder();
            builder.scopes = new HashSet<>();
            builder.extensions = new HashMap<>();
            // From here the fields are copied one for one from the given options into the builder,
            // replacing the empty scope set made just above.
            builder.scopes = new HashSet<>(signInOptions.b);
            builder.serverAuthCodeRequested = signInOptions.e;
            builder.forceCodeForRefreshToken = signInOptions.f;
            builder.idTokenRequested = signInOptions.d;
            builder.serverClientId = signInOptions.X;
            builder.account = signInOptions.c;
            builder.hostedDomain = signInOptions.Y;
            builder.extensions = GoogleSignInOptions.g(signInOptions.Z);
            builder.logSessionId = signInOptions.t0;
        } else {
            builder = new SignInOptionsBuilder();
            builder.scopes = new HashSet<>();
            builder.extensions = new HashMap<>();
        }
        // A new log session id is generated and overwrites any id copied from the given options.
        builder.logSessionId = DeviceIdProvider.generate();
        // Adds each scope from the client settings to the builder's set; since it is a HashSet,
        // duplicates collapse.
        if (!scopes.isEmpty()) {
            for (Scope scope : scopes) {
                Scope[] scopeArray = new Scope[0];
                HashSet<Scope> set = builder.scopes;
                set.add(scope);
                set.addAll(Arrays.asList(scopeArray));
            }
        }
        HashSet<Scope> set = builder.scopes;
        // The check runs after the merge, so scopes from the settings count too.
        if (set.contains(GoogleSignInOptions.x0)) {
            Scope authScope = GoogleSignInOptions.w0;
            if (set.contains(authScope)) {
                set.remove(authScope);
            }
        }
        // With an ID token requested, v0 is added unless an account is set and no scopes remain.
        // For example, an account with an empty scope set skips it, while no account always adds
        // it.
        if (builder.idTokenRequested) {
            boolean hasAccount = builder.account != null;
            boolean hasScopes = !set.isEmpty();
            if (!hasAccount || hasScopes) {
                set.add(GoogleSignInOptions.v0);
            }
        }
        // The set is copied into a new ArrayList, so later changes to the builder's set do not
        // reach the stored options.
        this.signInOptions = new GoogleSignInOptions(3, new ArrayList(set), builder.account, builder.idTokenRequested, builder.serverAuthCodeRequested, builder.forceCodeForRefreshToken, builder.serverClientId, builder.hostedDomain, builder.extensions, builder.logSessionId);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives null. A local interface that is already a SignInServiceProxy is
        // returned as is, and any other binder is wrapped in a new proxy for the same descriptor.
        if (iBinder == null) {
            return null;
        }
        IInterface binder = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        if (binder instanceof SignInServiceProxy) {
            return (SignInServiceProxy) binder;
        }
        return new SignInServiceProxy(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService", 2);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
