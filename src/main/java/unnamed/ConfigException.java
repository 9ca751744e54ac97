/*
 * Checked exception that carries a MediaFormatHolder in errorCode, together with either a message
 * or a wrapped cause.
 */
package unnamed;

public final class ConfigException extends Exception {
    public final MediaFormatHolder errorCode;

    public ConfigException(String str, MediaFormatHolder mediaFormatHolder) {
        super(str);
        this.errorCode = mediaFormatHolder;
    }

    public ConfigException(Exception exc, MediaFormatHolder mediaFormatHolder) {
        super(exc);
        this.errorCode = mediaFormatHolder;
    }
}
