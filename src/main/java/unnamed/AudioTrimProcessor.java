/*
 * Passes PCM input through unchanged and, after end of stream, appends zero-filled frames until
 * the frame count reaches the index derived from the start time. configure only stages a format,
 * and flush makes the staged format and the requested start time current, computes that index and
 * clears the counters and buffers, so input must follow a flush. queueInput copies each chunk into
 * a reused scratch buffer that getOutput hands out once. After queueEndOfStream, getOutput returns
 * zero-filled chunks of at most 4096 frames until isEnded holds.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class AudioTrimProcessor implements AudioStage {

  public long startTimeUs;
  public long requestedStartTimeUs;
  public PcmFormat inputFormat;
  public PcmFormat pendingInputFormat;
  public ByteBuffer outputBuffer;
  public ByteBuffer scratchBuffer;
  public ByteBuffer pendingOutputBuffer;
  /**
   * Frame count the output must reach before the stream can end, taken from usToFrames on the
   * start time at flush.
   */
  public long endFrameIndex;
  /**
   * Frames passed on so far, counting both copied input and appended zero frames.
   */
  public long framesWritten;
  public boolean inputEnded;

  @Override
  public PcmFormat configure(PcmFormat format) throws UnhandledFormatException {
    if (!AudioUtils.isEncodingSupported(format.encoding)) {
      throw new UnhandledFormatException(format);
    }
    this.pendingInputFormat = format;
    // inputFormat only takes the new format on the next flush.
    return format;
  }

  @Override
  public boolean isActive() {
    // -9223372036854775807 is the value reset stores to mean no start time.
    return !inputFormat.equals(PcmFormat.NOT_SET) && startTimeUs != -9223372036854775807L;
  }

  @Override
  public void flush(PositionInfo position) {
    this.inputFormat = pendingInputFormat;
    this.startTimeUs = requestedStartTimeUs;
    this.endFrameIndex = AudioUtils.usToFrames(inputFormat.sampleRate, startTimeUs);

    this.framesWritten = 0;
    this.pendingOutputBuffer = outputBuffer = scratchBuffer = EMPTY_BUFFER;
    this.inputEnded = false;
    // An active instance may only be flushed at position zero.
    Preconditions2.checkArgument(!isActive() || position.positionUs == 0);
  }

  @Override
  public void queueInput(ByteBuffer buffer) {
    if (!buffer.hasRemaining()) {
      return;
    }
    framesWritten += buffer.remaining() / inputFormat.bytesPerFrame;

    int inputSize = buffer.remaining();
    if (scratchBuffer.capacity() < inputSize) {
      // The buffer is replaced only when input outgrows it, so its capacity never shrinks.
      scratchBuffer = ByteBuffer.allocateDirect(inputSize).order(ByteOrder.nativeOrder());
    } else {
      scratchBuffer.clear();
    }
    // put drains the caller's buffer, and flip makes the copy readable from zero up to the copied
    // size.
    scratchBuffer.put(buffer).flip();
    pendingOutputBuffer = scratchBuffer;
  }

  @Override
  public void queueEndOfStream() {
    inputEnded = true;
  }

  @Override
  public ByteBuffer getOutput() {
    // Pending input, possibly empty, is returned in any of three cases: before end of stream,
    // while copied input is still unread, or once the target is already reached.
    if (!inputEnded || pendingOutputBuffer.hasRemaining() || framesWritten >= endFrameIndex) {
      ByteBuffer result = pendingOutputBuffer;
      pendingOutputBuffer = EMPTY_BUFFER;
      return result;
    }

    // Example: target 10000, 2000 written, 4 bytes per frame needs 32000 bytes. The 16384-byte
    // buffer stays full, so 4096 frames go out and 6096 are counted. The next call needs 15616
    // bytes, below capacity, so the limit is cut to 15616 and the count reaches 10000.
    long bytesRequired = (endFrameIndex - framesWritten) * inputFormat.bytesPerFrame;
    Preconditions2.checkArgument(bytesRequired >= 0);

    if (outputBuffer.capacity() == 0) {
      // allocateDirect zero-fills the buffer, and nothing here writes into it, so every handout
      // carries zero bytes.
      outputBuffer = ByteBuffer.allocateDirect(4096 * inputFormat.bytesPerFrame).order(ByteOrder.nativeOrder());
    }

    outputBuffer.clear();
    if (bytesRequired < outputBuffer.capacity()) {
      outputBuffer.limit((int) bytesRequired);
    }
    framesWritten += outputBuffer.remaining() / inputFormat.bytesPerFrame;
    return outputBuffer;
  }

  @Override
  public boolean isEnded() {
    return inputEnded && framesWritten >= endFrameIndex && !pendingOutputBuffer.hasRemaining();
  }

  @Override
  public void reset() {
    inputFormat = pendingInputFormat = PcmFormat.NOT_SET;
    endFrameIndex = 0;
    startTimeUs = -9223372036854775807L;
    requestedStartTimeUs = -9223372036854775807L;
    framesWritten = 0;
    scratchBuffer = outputBuffer = EMPTY_BUFFER;
    inputEnded = false;
  }
}
