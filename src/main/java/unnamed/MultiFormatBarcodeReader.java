/*
 * Decodes a barcode by trying a list of per-format readers in turn and returning the first result.
 * setHints rebuilds that list from the POSSIBLE_FORMATS and TRY_HARDER hints, decode calls it on
 * every call before decodeInternal, and reset forwards to each current reader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Represents a Multiformat Barcode Reader
 * Delegates to the appropriate reader based on the requested formats.
 */
public final class MultiFormatBarcodeReader implements BarcodeReader {
	public static final BarcodeReader[] EMPTY_READERS = new BarcodeReader[0];

	public Map hints;
	public BarcodeReader[] readers;

	@Override
	public final BarcodeResult decode(BinaryImage image, Map hints) throws NotFoundException {
		setHints(hints);
		return decodeInternal(image);
	}

	/**
	 * Catches ReaderException from each reader and moves on, returning the first success; if
	 * readers is null or all fail it throws the shared NotFoundException.INSTANCE.
	 */
	public final BarcodeResult decodeInternal(BinaryImage image) throws NotFoundException {

		BarcodeReader[] readers = this.readers;
		if (readers != null) {
			for (BarcodeReader reader : readers) {
				try {
					return reader.decode(image, hints);
				} catch (ReaderException re) {
					// try the next reader
				}
			}
		}

		throw NotFoundException.INSTANCE;
	}

	public final void setHints(Map hints) {
		this.hints = hints;

		// Only the presence of the TRY_HARDER key matters, not its value.
		boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
                Collection<BarcodeFormat> formats;
                if (hints == null) {
                        formats = null;
                } else {
                        formats = (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
                }
                ArrayList<BarcodeReader> readers = new ArrayList<>();
		if (formats != null) {
			// True when any of the eleven listed 1D formats is requested; they share one
			// OneDimensionalReader, placed first normally and last under TRY_HARDER.
			boolean addOneDReader = formats.contains(BarcodeFormat.UPC_A) || formats.contains(BarcodeFormat.UPC_E)
					|| formats.contains(BarcodeFormat.EAN_13) || formats.contains(BarcodeFormat.EAN_8)
					|| formats.contains(BarcodeFormat.CODABAR) || formats.contains(BarcodeFormat.CODE_39)
					|| formats.contains(BarcodeFormat.CODE_93) || formats.contains(BarcodeFormat.CODE_128)
					|| formats.contains(BarcodeFormat.ITF) || formats.contains(BarcodeFormat.RSS_14)
					|| formats.contains(BarcodeFormat.RSS_EXPANDED);
			// Put 1D readers upfront in "normal" mode
			if (addOneDReader && !tryHarder) {
				readers.add(new OneDimensionalReader(0, hints));
			}
			if (formats.contains(BarcodeFormat.QR_CODE)) {
				readers.add(new MatrixReader(2));
			}
			if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
				readers.add(new MatrixReader(0));
			}
			if (formats.contains(BarcodeFormat.AZTEC)) {
				readers.add(new SymbolReader(1));
			}
			if (formats.contains(BarcodeFormat.PDF_417)) {
				readers.add(new SymbolReader(0));
			}
			if (formats.contains(BarcodeFormat.MAXICODE)) {
				readers.add(new MatrixReader(1));
			}
			// At end in "try harder" mode
			if (addOneDReader && tryHarder) {
				readers.add(new OneDimensionalReader(0, hints));
			}
		}
		// Reached with no hints, no POSSIBLE_FORMATS, or formats matching none of the checks
		// above, and then every reader is used; e.g. formats {QR_CODE} instead yields just
		// MatrixReader(2) and skips this.
		if (readers.isEmpty()) {
			if (!tryHarder) {
				readers.add(new OneDimensionalReader(0, hints));
			}

			readers.add(new MatrixReader(2));
			readers.add(new MatrixReader(0));
			readers.add(new SymbolReader(1));
			readers.add(new SymbolReader(0));
			readers.add(new MatrixReader(1));
			if (tryHarder) {
				readers.add(new OneDimensionalReader(0, hints));
			}
		}
		// EMPTY_READERS only gives the element type; toArray returns a new array sized to the
		// list.
		this.readers = readers.toArray(EMPTY_READERS);
	}

	@Override
	public final void reset() {
		// readers stays null until decode or setHints has run, so reset does nothing before then.
		BarcodeReader[] readers = this.readers;
		if (readers != null) {
			for (BarcodeReader reader : readers) {
				reader.reset();
			}
		}
	}

}
