// Stand-in for ExoPlayer's media request metadata, under another renamed name.
package unnamed;

public final class RequestInfo {
    public static final RequestInfo EMPTY = new RequestInfo();
}
