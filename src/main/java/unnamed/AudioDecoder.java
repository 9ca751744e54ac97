/*
 * Decodes audio access units by handing each input buffer's bytes to a ContentParser and stamping
 * the parsed result and its timing onto an output buffer. The constructor gives the AsyncDecoder
 * base two input and two output buffers and sizes each input to 1024 bytes. The buffer factories
 * create the AmountRecord and TimedOutputBuffer types that decode later casts back to. Parser
 * failures are returned as the decode result rather than thrown.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class AudioDecoder extends AsyncDecoder implements ContentDecoder {
  public final ContentParser decoder;

  public AudioDecoder(ContentParser iamfDecoder) {
    super(new AmountRecord[2], new TimedOutputBuffer[2]);
    int count = this.availableInputCount;
    Buffer2[] inputs = (Buffer2[]) this.availableInputs;
    // Guards that every input buffer the base reports as available is in the array being resized.
    StateChecks.checkState(count == inputs.length);
    for (Buffer2 buffer : inputs) {
      buffer.ensureCapacity(1024);
    }
    this.decoder = iamfDecoder;
  }

  @Override
  public final void setOutputStartTimeUs(long outputStartTimeUs) {
  }

  @Override
  public final Buffer2 createInputBuffer() {
    return new AmountRecord(1);
  }

  @Override
  public final OutputBufferBase createOutputBuffer() {
    return new TimedOutputBuffer(this);
  }

  @Override
  public final DecoderFailure createUnexpectedDecodeException(Throwable error) {
    return new ContentDecodeException("Unexpected decode error", error);
  }

  @Override
  public final DecoderException createUnexpectedError(Throwable error) {
    return createUnexpectedDecodeException(error);
  }

  @Override
  public final DecoderException decode(DecoderInputBuffer buffer, DecoderOutputBuffer outputBuffer, boolean reset) {
    return decode((Buffer2) buffer, (OutputBufferBase) outputBuffer, reset);
  }

  @Override
  public final DecoderFailure decode(Buffer2 buffer, OutputBufferBase outputBuffer, boolean reset) {
    try {
      AmountRecord inputBuffer = (AmountRecord) buffer;
      TimedOutputBuffer output = (TimedOutputBuffer) outputBuffer;
      ByteBuffer byteBuffer = inputBuffer.data;
      byte[] bytes = byteBuffer.array();
      int limit = byteBuffer.limit();
      ContentParser parser = this.decoder;
      if (reset) {
        parser.reset();
      }
      ParsedContent content = parser.parse(bytes, 0, limit);
      long timeUs = inputBuffer.timeUs;
      long offsetUs = inputBuffer.amount;
      output.timeUs = timeUs;
      output.content = content;
      // Long.MAX_VALUE in the input's amount means there is no separate offset, so the offset
      // falls back to the sample time. For example, timeUs 5000 with that marker gives offsetUs
      // 5000.
      if (offsetUs == Long.MAX_VALUE) {
        offsetUs = timeUs;
      }
      output.offsetUs = offsetUs;
      output.skipped = false;
      return null;
    } catch (ContentDecodeException e) {
      return e;
    }
  }
}
