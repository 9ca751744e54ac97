/*
 * a maps an input format to the output format and rejects encodings it cannot handle. g converts
 * one buffer. It sizes the output from the input byte count, rewrites each sample as two bytes
 * with the low byte first, marks the input consumed, and flips the output.
 */
package unnamed;

import java.nio.ByteBuffer;

// Converts the supported PCM encodings to 16-bit little-endian PCM.
public final class q65 extends kt {
    @Override
    public final bm a(bm audioFormat) throws dm {
        int encoding = audioFormat.c;
        // Nine encodings are accepted; any other throws dm with the rejected format.
        if (encoding != 3 && encoding != 2 && encoding != 268435456 && encoding != 21 && encoding != 1342177280 && encoding != 22 && encoding != 1610612736 && encoding != 4 && encoding != 1879048192) {
            throw new dm(audioFormat);
        }
        // Input already in encoding 2 maps to bm.e rather than to a new format.
        if (encoding == 2) {
            return bm.e;
        }
        // The other accepted encodings keep a and b and are declared as encoding 2.
        return new bm(audioFormat.a, audioFormat.b, 2);
    }

    @Override
    public final void g(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int i = limit - position;
        // The encoding is read from this.b, not from the buffer itself.
        int encoding = this.b.c;
        if (encoding != 3) {
            if (encoding == 4) {
                i /= 2;
            } else if (encoding == 21) {
                // Three input bytes become two output bytes, so 300 bytes hold 100 samples and
                // need 200.
                i = (i / 3) * 2;
            } else if (encoding == 22) {
                i /= 2;
            } else if (encoding != 268435456) {
                if (encoding != 1342177280) {
                    if (encoding == 1610612736) {
                        i /= 2;
                    } else if (encoding == 1879048192) {
                        i /= 4;
                    } else {
                        h24.l();
                        return;
                    }
                } else {
                    i = (i / 3) * 2;
                }
            }
        } else {
            // One-byte samples grow to two bytes, so the size doubles.
            i *= 2;
        }
        ByteBuffer output = l(i);
        int sourceEncoding = this.b.c;
        if (sourceEncoding == 3) {
            while (position < limit) {
                output.put((byte) 0);
                // The byte is read as 0..255 and shifted down by 128 into the high byte, with a
                // zero low byte; 200 becomes 72 << 8.
                output.put((byte) ((byteBuffer.get(position) & 255) - 128));
                position++;
            }
        } else if (sourceEncoding == 4) {
            while (position < limit) {
                // The float goes through sg5.i with bounds -1 and 1, is scaled by 32767, then
                // truncated; 0.5 gives 16383.
                short sample = (short) (int) (sg5.i(byteBuffer.getFloat(position), -1.0f, 1.0f) * 32767.0f);
                output.put((byte) (sample & 255));
                output.put((byte) ((sample >> 8) & 255));
                position += 4;
            }
        } else if (sourceEncoding == 21) {
            while (position < limit) {
                // Keeps bytes 1 and 2 of each three-byte sample, in order, and drops byte 0.
                output.put(byteBuffer.get(position + 1));
                output.put(byteBuffer.get(position + 2));
                position += 3;
            }
        } else if (sourceEncoding == 22) {
            while (position < limit) {
                output.put(byteBuffer.get(position + 2));
                output.put(byteBuffer.get(position + 3));
                position += 4;
            }
        } else if (sourceEncoding != 268435456) {
            if (sourceEncoding == 1342177280) {
                while (position < limit) {
                    // Bytes 0 and 1 are written swapped, so the output takes byte 1 as its low
                    // byte.
                    output.put(byteBuffer.get(position + 1));
                    output.put(byteBuffer.get(position));
                    position += 3;
                }
            } else if (sourceEncoding == 1610612736) {
                while (position < limit) {
                    output.put(byteBuffer.get(position + 1));
                    output.put(byteBuffer.get(position));
                    position += 4;
                }
            } else if (sourceEncoding != 1879048192) {
                h24.l();
                return;
            } else {
                while (position < limit) {
                    // Clamps to [-1, 1] before scaling, so 1.5 gives 32767 and -2.0 gives -32767.
                    short sample = (short) (int) (Math.max(-1.0d, Math.min(byteBuffer.getDouble(position), 1.0d)) * 32767.0d);
                    output.put((byte) (sample & 255));
                    output.put((byte) ((sample >> 8) & 255));
                    position += 8;
                }
            }
        } else {
            while (position < limit) {
                output.put(byteBuffer.get(position + 1));
                output.put(byteBuffer.get(position));
                position += 2;
            }
        }
        // Absolute reads never move the position, so it is set to the limit here to mark all input
        // consumed.
        byteBuffer.position(byteBuffer.limit());
        // Flipping makes the written bytes readable from the start.
        output.flip();
    }
}
