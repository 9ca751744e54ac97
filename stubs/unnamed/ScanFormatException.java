// Stand-in for ZXing's format failure exception, under a renamed name.
package unnamed;

public class ScanFormatException extends ReaderException {
    public ScanFormatException() {
    }
}
