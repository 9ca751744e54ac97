package unnamed;

/** The For You screen's calls: following a page's owner and counting a share. */
public final class ForYouApi {
    private ForYouApi() {
    }

    public static void setFollowing(String sessionToken, String ownerUserId, boolean follow, ResponseCallback callback) {
        ApiClient.followCreator(sessionToken, ownerUserId, follow, callback);
    }

    /** The share is counted as a discovery event; the callback opens the share sheet with title and URL. */
    public static void sharePage(String sessionToken, String pageId, String title, String publicUrl, ResponseCallback callback) {
        ApiClient.recordDiscoveryEvent(sessionToken, pageId, "SHARE", callback);
    }
}
