// Stand-in for Firebase Auth's user.
package unnamed;

public class AuthUser {
    public final String uid;

    public AuthUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
