package unnamed;

public abstract class LoggingOptions {

    /**
     * Created once during class initialization and shared by every reader of this constant.
     */
    public static final LogTagOption DO_NOT_LOG_TO_LOGCAT =
        new LogTagOption("do_not_log_to_logcat", Boolean.class, false, false);

}
