package unnamed;

public final class ProfileClickListener {
}
