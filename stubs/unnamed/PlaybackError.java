// Stands in for the media library's export exception with its error code, under a renamed name.
package unnamed;

public final class PlaybackError extends Exception {
    public final int errorCode;
    public final int kind;

    public PlaybackError(String message, Throwable cause, int errorCode, int kind) {
        super(message, cause);
        this.errorCode = errorCode;
        this.kind = kind;
    }

    public static PlaybackError create(int errorCode, Throwable cause) {
        return new PlaybackError("Asset loader error", cause, errorCode, 0);
    }
}
