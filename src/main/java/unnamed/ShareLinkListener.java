package unnamed;

public final class ShareLinkListener {
}
