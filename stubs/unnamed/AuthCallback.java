// Stand-in for Firebase Auth's sign-in response, told to the user it is for.
package unnamed;

public class AuthCallback {
    public AuthUser user;
}
