/*
 * Holds timestamp-reading state and a ByteReader buffer, with static helpers for big-endian ints
 * and a nine-byte timestamp header. The type value picks a branch in the constructor and in
 * writePadding, but both branches of each do the same work.
 */
package unnamed;

public final class TsPayloadReader
{
	public final ByteReader buffer;
	public long firstTimeUs;
	public boolean hasPayload;
	public boolean headerWritten;
	public long lastPcr;
	public long lastTimeUs;
	public boolean scanning;
	public final TimestampAdjuster timestampBuffer;
	public final int type;

	public TsPayloadReader(int i)
	{
		type = i;

		switch (i)
		{
			case 1:
				timestampBuffer = new TimestampAdjuster(0L);

				// Time fields start at the same sentinel that readScrTimestamp returns on failure.
				firstTimeUs = -9223372036854775807L;
				lastTimeUs = -9223372036854775807L;
				lastPcr = -9223372036854775807L;

				buffer = new ByteReader();
				break;

			default:
				timestampBuffer = new TimestampAdjuster(0L);

				firstTimeUs = -9223372036854775807L;
				lastTimeUs = -9223372036854775807L;
				lastPcr = -9223372036854775807L;

				buffer = new ByteReader();
				break;
		}
	}

	public static int readBigEndianInt(byte[] bytes, int offset)
	{
		// Masking with 255 stops sign extension, e.g. bytes 01 02 03 04 give 16909060; offset + 3
		// must lie inside the array.
		return (bytes[offset] & 255) << 24 | (bytes[offset + 1] & 255) << 16 | (bytes[offset + 2] & 255) << 8 | (bytes[offset + 3] & 255);
	}

	public static long readScrTimestamp(ByteReader byteReader)
	{
		int offset = byteReader.position;

		if (byteReader.bytesLeft() < 9)
		{
			return -9223372036854775807L;
		}

		byte[] bytes = new byte[9];
		byteReader.readBytes(bytes, 0, 9);
		// Reading and then restoring the position lets callers peek without consuming bytes.
		byteReader.setPosition(offset);

		// Validate the marker bits of the pack header
		byte b = bytes[0];
		if ((b & 196) != 68)
		{
			return -9223372036854775807L;
		}

		b = bytes[2];
		if ((b & 4) != 4)
		{
			return -9223372036854775807L;
		}

		b = bytes[4];
		if ((b & 4) != 4)
		{
			return -9223372036854775807L;
		}

		if ((bytes[5] & 1) != 1)
		{
			return -9223372036854775807L;
		}

		if ((bytes[8] & 3) != 3)
		{
			return -9223372036854775807L;
		}

		// Collects 33 bits from the first five bytes, skipping the marker bits checked above:
		// three bits from byte 0 become bits 30 to 32, then two, eight, five, two, eight and five
		// bits fill down to bit 0.
		return (bytes[0] & 3L) << 28 | ((bytes[0] & 56L) >> 3) << 30 | (bytes[1] & 255) << 20 | ((bytes[2] & 3L) << 13 | ((bytes[2] & 248) >> 3) << 15 | (bytes[3] & 255) << 5 | (bytes[4] & 248) >> 3);
	}

	public final void writePadding(SeekInput extractorInput)
	{
		switch(type)
		{
			case 0:
			{
				byte[] randomStreamRandomTable = AudioUtils.PADDING;

				buffer.getClass();
				buffer.appendBytes(randomStreamRandomTable, randomStreamRandomTable.length);

				headerWritten = true;
				extractorInput.resetPeekPosition();

				break;
			}
			default:
			{
				byte[] ref = AudioUtils.PADDING;

				buffer.getClass();
				buffer.appendBytes(ref, ref.length);

				headerWritten = true;
				extractorInput.resetPeekPosition();
				break;
			}
		}
	}
}
