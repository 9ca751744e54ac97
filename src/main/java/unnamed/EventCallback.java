/*
 * Listener for URL load start, finish and error, plus free-form messages; each URL event carries a
 * ResourceType.
 */
package unnamed;

public interface EventCallback {

    void onException(ResourceType host, String url, Throwable error);

    void onMessage(String message);

    void onUrlFinished(String url, ResourceType host);

    void onUrlStarted(String url, ResourceType host);
}
