package unnamed;

/** Thrown when a failure occurs instantiating a decoder. */
public final class DecoderInitException extends Exception {

  public final String codecName;

  public final DecoderDetails decoderInfo;

  public final String diagnosticsKey;

  /**
   * Built from a format alone, so decoderInfo stays null and codecName takes the format's MIME
   * type.
   */
  public DecoderInitException(MediaFormatHolder format, WrappedException cause, int errorCode) {
    this(
        createMessage(format, errorCode),
        cause,
        format.mimeType,
        /* decoderInfo= */ null,
        createDiagnosticsKey(errorCode));
  }

  public DecoderInitException(
      String message,
      Throwable cause,
      String codecName,
      DecoderDetails decoderInfo,
      String diagnosticsKey) {
    super(message, cause);
    this.codecName = codecName;
    this.decoderInfo = decoderInfo;
    this.diagnosticsKey = diagnosticsKey;
  }

  private static String createMessage(MediaFormatHolder format, int errorCode) {
    return "Decoder init failed: ["
        + errorCode
        + "], "
        + format;
  }

  private static String createDiagnosticsKey(int errorCode) {
    // The absolute value is used, with a "neg_" marker only for negative codes, so error codes -5
    // and 5 give different keys. The builder is sized for the prefix plus the digits.
    int abs = Math.abs(errorCode);
    String sign = errorCode < 0 ? "neg_" : "";
    return Labels.buildString(new StringBuilder(String.valueOf(abs).length() + 60),
        "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_" + sign, abs);
  }
}
