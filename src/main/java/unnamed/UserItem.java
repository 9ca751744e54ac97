package unnamed;

/** A user document as the users list reads it (Firestore's toObject needs the public no-argument constructor). */
public final class UserItem {
    public String name;

    public UserItem() {
    }
}
