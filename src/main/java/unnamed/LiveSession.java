package unnamed;

/**
 * The live broadcast shown on a page of the live feed: a video item of the feed (its page id and
 * link, stream url, status, price and replay state).
 */
public class LiveSession extends VideoItem {
}
