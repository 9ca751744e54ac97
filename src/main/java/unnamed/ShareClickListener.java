package unnamed;

public final class ShareClickListener {
}
