/*
 * Joins the data of consecutive bit-string objects, pulled one at a time from an ObjectParser,
 * into one InputStream. Both read methods fetch the first segment on their first call. They then
 * drain currentStream, and when it reports end they record its padding and ask readNextSegment for
 * the next segment. The stream ends when the parser's input runs out or when a segment follows one
 * with nonzero padding. Any object that is not a BitString is passed to Failures.unexpected.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

// Reads the contents of a run of nested bit strings as one continuous stream.
public final class BitStringInputStream extends InputStream {
    public final ObjectParser parser;

    public InputStream currentStream;
    public BitString currentSegment;
    /**
     * True until the first segment has been fetched; together with a null currentStream it tells a
     * fresh stream apart from one that has ended.
     */
    public boolean atStart = true;
    /**
     * Padding of the segment most recently drained; readNextSegment refuses another segment while
     * this is nonzero, so only the final segment may carry padding.
     */
    public int lastPadding = 0;

    public BitStringInputStream(ObjectParser parser) {
        this.parser = parser;
    }

    public final BitString readNextSegment() throws IOException {
        // A negative tag means the parser's input is exhausted, which ends the whole stream
        // instead of failing.
        int tag = ((ParserInputStream) parser.input).read();
        Asn1Object asn1Object;
        if (tag < 0) {
            asn1Object = null;
        } else {
            asn1Object = parser.parseObject(tag);
        }

        if (asn1Object == null) {
            return null;
        }

        if (asn1Object instanceof BitString) {
            if (lastPadding != 0) {
                Logger6.warn("only the last nested bitstring can have padding");
                return null;
            }
            return (BitString) asn1Object;
        }

        Failures.unexpected(asn1Object.getClass(), "unknown object encountered: ");
        return null;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (currentStream == null) {
            if (atStart) {
                currentSegment = readNextSegment();
                if (currentSegment == null) {
                    return -1;
                }

                atStart = false;
                currentStream = currentSegment.getStream();
            } else {
                return -1;
            }
        }

        // Keeps reading across segment boundaries until len bytes are filled. Example: segments of
        // 3 and 2 bytes with len 4 give 3 bytes, then a switch to the second segment, then 1 more
        // byte, returning 4; the next call returns the last byte, and any call after that returns
        // -1.
        int totalRead = 0;
        while (true) {
            int numRead = currentStream.read(b, off + totalRead, len - totalRead);
            if (numRead < 0) {
                lastPadding = currentSegment.getPadding();
                currentSegment = readNextSegment();
                if (currentSegment == null) {
                    currentStream = null;
                    return totalRead < 1 ? -1 : totalRead;
                }
                currentStream = currentSegment.getStream();
            } else {
                totalRead += numRead;
                if (totalRead == len) {
                    return totalRead;
                }
            }
        }
    }

    @Override
    public final int read() throws IOException {
        if (currentStream == null) {
            if (atStart) {
                currentSegment = readNextSegment();
                if (currentSegment == null) {
                    return -1;
                }

                atStart = false;
                currentStream = currentSegment.getStream();
            } else {
                return -1;
            }
        }

        while (true) {
            int b = currentStream.read();
            if (b < 0) {
                lastPadding = currentSegment.getPadding();
                currentSegment = readNextSegment();
                if (currentSegment == null) {
                    currentStream = null;
                    return -1;
                }
                currentStream = currentSegment.getStream();
            } else {
                return b;
            }
        }
    }
}
