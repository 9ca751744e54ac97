// Stand-in for media3's FLAC frame header reader and its speed provider helpers, under a renamed name.
package unnamed;

import java.math.RoundingMode;

public class SyncValidator {
    /** The block size in samples that a frame header's 4-bit key gives, or -1 for a reserved key. */
    public static int readFrameBlockSize(int blockSizeKey, ByteReader packet) {
        byte[] data = packet.data;
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (blockSizeKey - 2);
            case 6:
                // An 8-bit value at the reader's position holds the size minus one.
                return (data[packet.position++] & 0xFF) + 1;
            case 7:
                int size = ((data[packet.position] & 0xFF) << 8) | (data[packet.position + 1] & 0xFF);
                packet.position += 2;
                return size + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (blockSizeKey - 8);
            default:
                return -1;
        }
    }

    /**
     * Whether headerData, from its start, holds a whole frame header: the sync word, no reserved
     * values, a well-formed coded frame number and a matching CRC-8.
     */
    public static boolean validate(ByteReader headerData, MediaFormatInfo frameInfo, int syncWord, DurationReader scratch) {
        byte[] data = headerData.data;
        if ((((data[0] & 0xFF) << 8) | (data[1] & 0xFF)) != syncWord) {
            return false;
        }
        int blockSizeKey = (data[2] & 0xFF) >> 4;
        int sampleRateKey = data[2] & 0x0F;
        int channelKey = (data[3] & 0xFF) >> 4;
        int bitsKey = (data[3] >> 1) & 7;
        if (blockSizeKey == 0 || sampleRateKey == 15 || channelKey > 10 || bitsKey == 3 || bitsKey == 7 || (data[3] & 1) != 0) {
            return false;
        }
        // The frame number is coded like UTF-8: the leading ones of the first byte give its length.
        int first = data[4] & 0xFF;
        int length = first < 0x80 ? 1 : Integer.numberOfLeadingZeros(~(first << 24));
        if (length == 0 || length > 7 || (first >= 0x80 && length == 1)) {
            return false;
        }
        int position = 4 + length;
        if (position + 3 > headerData.limit) {
            return false;
        }
        for (int i = 5; i < position; i++) {
            if ((data[i] & 0xC0) != 0x80) {
                return false;
            }
        }
        position += blockSizeKey == 6 ? 1 : blockSizeKey == 7 ? 2 : 0;
        position += sampleRateKey == 12 ? 1 : (sampleRateKey == 13 || sampleRateKey == 14) ? 2 : 0;
        if (position >= headerData.limit) {
            return false;
        }
        int crc = 0;
        for (int i = 0; i < position; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return crc == (data[position] & 0xFF);
    }

    /** The first frame after frame at which the speed changes, or -1 when it never changes again. */
    public static long nextSpeedChangeFrame(int sampleRate, long frame, ByteConverter clock) {
        long nextTimeUs = clock.getNextSpeedChangeTimeUs(AudioUtils.framesToDurationUs(sampleRate, frame));
        if (nextTimeUs == -9223372036854775807L) {
            return -1L;
        }
        return AudioUtils.scaleLargeValue(nextTimeUs, sampleRate, 1000000L, RoundingMode.CEILING);
    }

    /** How long positionUs of input lasts once each stretch is played at the clock's speed. */
    public static long durationAfterSpeedChanges(ByteConverter clock, long positionUs) {
        double durationUs = 0;
        long timeUs = 0;
        while (timeUs < positionUs) {
            long nextTimeUs = clock.getNextSpeedChangeTimeUs(timeUs);
            if (nextTimeUs == -9223372036854775807L || nextTimeUs > positionUs) {
                nextTimeUs = positionUs;
            }
            durationUs += (nextTimeUs - timeUs) / (double) clock.getSpeed(timeUs);
            timeUs = nextTimeUs;
        }
        return (long) Math.floor(durationUs);
    }
}
