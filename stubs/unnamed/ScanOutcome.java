// Stand-in for the scanner's barcode result with its frame, under a renamed name.
package unnamed;

public final class ScanOutcome {
    public final DecodedResult result;
    public final SourceFrame frame;

    public ScanOutcome(DecodedResult result, SourceFrame frame) {
        this.result = result;
        this.frame = frame;
    }
}
