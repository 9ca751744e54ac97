/*
 * Exposes one static FieldCodec, created once when the class is initialized.
 */
package unnamed;

public abstract class CodecRegistry {
  public static final FieldCodec codec =
      new FieldCodec(FieldType.STRING, FieldType.MESSAGE, FieldValue.defaultInstance());
}
