package unnamed;

/**
 * Constant order fixes each ordinal, so reordering changes ordinal() for every later constant.
 */
public enum FrameType {
    PROTOCOL_CONTROL,
    OVER_CONNECTION,
    OVER_CONNECTION2,

    OVER_STREAM,
    VIDEO,
    AUDIO
}
