// Stand-in for Firestore's user: uid, null when unauthenticated.
package unnamed;

import java.util.Objects;

public class UserIdentity {
    public final String uid;

    public UserIdentity(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserIdentity && Objects.equals(uid, ((UserIdentity) other).uid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uid);
    }
}
