// Stand-in for ZXing's "no code found" exception, under a renamed name.
package unnamed;

public final class NotFoundException extends ScanException {
    public static final NotFoundException INSTANCE = new NotFoundException();
}
