/*
 * Locates frames by scanning forward from the peek position for a two-byte sync word whose header
 * passes SyncValidator. At each offset findSyncPosition peeks up to 17 bytes, puts the reader back
 * at the candidate start and validates; on a miss it steps one byte. getSeekPoints runs two such
 * scans, the second after skipping at least a minimum frame, and compares their results with the
 * target time.
 */
package unnamed;

import java.nio.ByteOrder;

/**
 * Searches an input for frames that start with a sync word.
 */
public final class SyncWordSeeker implements TimestampSearcher {

  public final MediaFormatInfo frameInfo;
  public final int syncWord;
  public final DurationReader scratch;

  public SyncWordSeeker(MediaFormatInfo frameInfo, int syncWord) {
    this.frameInfo = frameInfo;
    this.syncWord = syncWord;
    scratch = new DurationReader(0);
  }

  public final long findSyncPosition(SeekInput input) {
    while (true) {
      if (input.getPeekPosition() >= input.getLength() - 6L) {
        break;
      }
      long startPosition = input.getPeekPosition();
      ByteReader headerData = new ByteReader(17);
      input.readFully(headerData.data, 0, 2);
      char header = headerData.readChar(0, ByteOrder.BIG_ENDIAN);
      boolean headerValid;
      if (header == syncWord) {
        int bytesRead = 0;
        // Up to 15 more bytes after the sync word are gathered, stopping early at end of input.
        // setLength then limits validation to the bytes actually present, so reading 7 gives a
        // length of 9.
        while (bytesRead < 15) {
          int read = input.readUpTo(headerData.data, 2 + bytesRead, 15 - bytesRead);
          if (read == -1) {
            break;
          }
          bytesRead += read;
        }
        headerData.setLength(2 + bytesRead);
        // Resetting the peek and skipping the difference leaves the read position at
        // startPosition, so the candidate byte is the next one read.
        input.resetPeek();
        input.skip((int) (startPosition - input.getPosition()));
        headerValid = SyncValidator.validate(headerData, frameInfo, syncWord, scratch);
      } else {
        input.resetPeek();
        input.skip((int) (startPosition - input.getPosition()));
        headerValid = false;
      }
      if (headerValid) {
        break;
      }
      // A rejected candidate advances a single byte, so a sync word starting inside the rejected
      // header is still tried.
      input.skip(1);
    }
    // Stopping within the last 6 bytes skips to the end and returns totalSamples instead of the
    // value left in scratch.
    if (input.getPeekPosition() >= input.getLength() - 6L) {
      input.skip((int) (input.getLength() - input.getPeekPosition()));
      return frameInfo.totalSamples;
    }
    // After a valid header, the result is the lastTickMs that SyncValidator left in scratch.
    return scratch.lastTickMs;
  }

  @Override
  public final SeekPoints2 getSeekPoints(SeekInput input, long timeUs) {
    long startPos = input.getPosition();
    long startPosition = findSyncPosition(input);
    long firstPeekPosition = input.getPeekPosition();
    // The skip is 6 bytes or minFrameSize, whichever is larger, so the second scan starts past the
    // first frame; for example, a minFrameSize of 14 skips 14.
    input.skip(Math.max(6, frameInfo.minFrameSize));
    long previousSyncPosition = findSyncPosition(input);
    long endPosition = input.getPeekPosition();

    // Target lies between the two sync positions.
    if (startPosition <= timeUs && previousSyncPosition > timeUs) {
      return new SeekPoints2(0, -9223372036854775807L, firstPeekPosition);
    }

    // Target is at or after the second sync position.
    if (previousSyncPosition <= timeUs) {
      return new SeekPoints2(-2, previousSyncPosition, endPosition);
    }

    // Target is before the first sync position.
    return new SeekPoints2(
            -1, startPosition, startPos);
  }
}
