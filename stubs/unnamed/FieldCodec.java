// Stand-in for a piece of ExoPlayer.
package unnamed;

public class FieldCodec {
    public Object value;
    public Object value2;
    public FieldValue fieldValue;

    public FieldCodec(Object value, Object value2, FieldValue fieldValue) {
        this.value = value;
        this.value2 = value2;
        this.fieldValue = fieldValue;
    }
}
