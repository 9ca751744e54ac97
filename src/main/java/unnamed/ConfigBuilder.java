package unnamed;

public final class ConfigBuilder {
    public int width;
    public int height;
    public int stride;
    public int flags;
    public byte[] payload;
    public int version;
    public Object coordinator;

    /**
     * BuiltConfig takes payload before flags, so keep this argument order.
     */
    public BuiltConfig build() {
        return new BuiltConfig(this.width, this.height, this.stride, this.payload, this.flags, this.version);
    }
}
