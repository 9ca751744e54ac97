// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UnhandledFormatException extends Exception {
    public PcmFormat format;
    public UnhandledFormatException(PcmFormat format) {
        this.format = format;
    }
}
