// Stand-in for Firebase Auth's sign-in result.
package unnamed;

public class SignInResult {
    public final AuthUser user;

    public SignInResult(AuthUser user) {
        this.user = user;
    }

    public AuthUser getUser() {
        return user;
    }
}
