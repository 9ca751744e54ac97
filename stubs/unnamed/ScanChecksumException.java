// Stand-in for ZXing's checksum failure exception, under a renamed name.
package unnamed;

public class ScanChecksumException extends ReaderException {
    public ScanChecksumException() {
    }
}
