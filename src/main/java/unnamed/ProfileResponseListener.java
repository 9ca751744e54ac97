package unnamed;

public final class ProfileResponseListener {
}
