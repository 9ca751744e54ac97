// Stand-in for ZXing's no code found exception, under a renamed name.
package unnamed;

public class ScanException extends ReaderException {
    public ScanException() {
    }
}
