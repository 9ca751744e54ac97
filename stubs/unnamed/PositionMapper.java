// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PositionMapper {
    public ByteConverter byteConverter;
    public PositionMapper(ByteConverter byteConverter) {
        this.byteConverter = byteConverter;
    }
    public Object map(long longValue) {
        return null;
    }
}
