/*
 * Passes each user result it receives as an AuthListener to the FirebaseAuth instance it was built
 * with. Both arguments are null-checked, and the user is stored on the callback before
 * FirebaseAuth.h receives the callback and user with the flags true and false.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

public final class AuthStateHandler implements AuthListener {
    public final FirebaseAuth auth;
    public AuthStateHandler(FirebaseAuth firebaseAuth) {
        Objects.requireNonNull(firebaseAuth);
        this.auth = firebaseAuth;
    }
    public final void onUserResult(AuthUser authUser, AuthCallback authCallback) {
        Preconditions3.checkNotNull(authUser);
        Preconditions3.checkNotNull(authCallback);
        authCallback.user = authUser;
        FirebaseAuth.h(this.auth, authCallback, authUser, true, false);
    }
}
