/*
 * Holds the fields of an ID3 MLLT frame, the MPEG location lookup table: the MPEG frame count, the
 * byte and bit spacing between references, and the per-reference byte and millisecond deviation
 * arrays. Instances compare and hash by value.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLocationTableFrame extends NamedValue {
    public final int mpegFrames;
    public final int bytesBetweenReferences;
    public final int bitsBetweenReferences;
    public final int[] bytesDeviations;
    public final int[] millisecondsDeviations;

    public MpegLocationTableFrame(final int mpegFrames, final int bytesBetweenReferences, final int bitsBetweenReferences, final int[] bytesDeviations, final int[] millisecondsDeviations) {
        super("MLLT");
        this.mpegFrames = mpegFrames;
        this.bytesBetweenReferences = bytesBetweenReferences;
        this.bitsBetweenReferences = bitsBetweenReferences;
        this.bytesDeviations = bytesDeviations;
        this.millisecondsDeviations = millisecondsDeviations;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires exactly the same class, so a subclass instance never equals this one. The two
        // arrays are compared element by element through Arrays.equals.
        if (o == null || MpegLocationTableFrame.class != o.getClass()) {
            return false;
        }
        final MpegLocationTableFrame mpegLocationTableFrame = (MpegLocationTableFrame) o;
        return this.mpegFrames == mpegLocationTableFrame.mpegFrames && this.bytesBetweenReferences == mpegLocationTableFrame.bytesBetweenReferences && this.bitsBetweenReferences == mpegLocationTableFrame.bitsBetweenReferences && Arrays.equals(this.bytesDeviations, mpegLocationTableFrame.bytesDeviations) && Arrays.equals(this.millisecondsDeviations, mpegLocationTableFrame.millisecondsDeviations);
    }

    @Override
    public final int hashCode() {
        // Starts from 527, which is 17 times 31, and folds in each field with a factor of 31. The
        // arrays contribute content hashes, so frames that are equal under equals hash alike.
        return (((((527 + this.mpegFrames) * 31 + this.bytesBetweenReferences) * 31 + this.bitsBetweenReferences) * 31 + Arrays.hashCode(this.bytesDeviations)) * 31 + Arrays.hashCode(this.millisecondsDeviations));
    }
}
