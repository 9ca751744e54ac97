// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PositionMapper {
    public ByteConverter byteConverter;
    public PositionMapper(ByteConverter byteConverter) {
        this.byteConverter = byteConverter;
    }
    public long map(long longValue) {
        return 0;
    }
}
