// Stands in for the profile installer's little-endian and zlib stream helpers, under a renamed name.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class ProfileIo {
    public static long readUnsigned(InputStream in, int byteCount) throws IOException {
        byte[] bytes = readBytes(in, byteCount);
        long value = 0;
        for (int i = 0; i < byteCount; i++) {
            value += ((long) (bytes[i] & 0xFF)) << (i * 8);
        }
        return value;
    }

    public static byte[] readBytes(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        int offset = 0;
        while (offset < length) {
            int read = in.read(bytes, offset, length - offset);
            if (read < 0) throw new IOException("Not enough bytes to read: " + length);
            offset += read;
        }
        return bytes;
    }

    public static byte[] readCompressed(InputStream in, int compressedLength, int uncompressedLength) throws IOException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(readBytes(in, compressedLength));
            byte[] result = new byte[uncompressedLength];
            int produced = inflater.inflate(result);
            if (produced != uncompressedLength || !inflater.finished()) {
                throw new IOException("Inflater did not finish");
            }
            return result;
        } catch (DataFormatException e) {
            throw new IOException(e.getMessage());
        } finally {
            inflater.end();
        }
    }

    public static byte[] deflate(byte[] data) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            deflater.setInput(data);
            deflater.finish();
            byte[] buffer = new byte[2048];
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
        } finally {
            deflater.end();
        }
        return out.toByteArray();
    }

    public static void writeUnsigned(OutputStream out, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            bytes[i] = (byte) ((value >> (i * 8)) & 0xFF);
        }
        out.write(bytes);
    }

    // Two bytes, little-endian.
    public static void writeUleb128(OutputStream out, int value) throws IOException {
        // Unlike unsigned LEB128, which stores seven bits per byte with a continuation bit, this
        // always writes two plain bytes, so 300 gives 0x2C 0x01 rather than 0xAC 0x02, and bits
        // above 16 are dropped.
        writeUnsigned(out, value, 2);
    }
}
