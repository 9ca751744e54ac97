// Stand-in for Firebase Auth's listener of signed-in users.
package unnamed;

public interface AuthListener {
    void onUserResult(AuthUser authUser, AuthCallback authCallback);
}
