package unnamed;

/**
 * Constant order fixes each ordinal, so reordering changes ordinal() values.
 */
public enum JournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING,
}
