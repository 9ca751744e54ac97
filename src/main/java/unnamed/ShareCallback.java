package unnamed;

public final class ShareCallback {
}
