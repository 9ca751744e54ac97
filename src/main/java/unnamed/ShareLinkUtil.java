package unnamed;

public final class ShareLinkUtil {
}
