// Stand-in for a piece of ExoPlayer.
package unnamed;

public interface ContentDecoder {
    Buffer2 createInputBuffer();

    OutputBufferBase createOutputBuffer();

    DecoderFailure createUnexpectedDecodeException(Throwable error);

    DecoderFailure decode(Buffer2 buffer, OutputBufferBase outputBuffer, boolean reset);
}
