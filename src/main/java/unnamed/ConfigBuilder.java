package unnamed;

public final class ConfigBuilder {
    public int width;
    public int height;
    public int stride;
    public int flags;
    public byte[] payload;
    public int version;
    public Object coordinator;
    // WorkManager's configuration builder shares this name; these are the parts it sets, all
    // unset (null) by default.
    public Object clockSource;
    public Object idSource;
    public Object schedulerSource;
    public Object normalExecutors;
    public Object ioExecutors;
    public Object tracer;
    public Object errorHandler;

    /**
     * BuiltConfig takes payload before flags, so keep this argument order.
     */
    public BuiltConfig build() {
        return new BuiltConfig(this.width, this.height, this.stride, this.payload, this.flags, this.version);
    }
}
