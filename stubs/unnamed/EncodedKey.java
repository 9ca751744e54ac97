// Stand-in for Tink's ProtoKeySerialization, under its renamed name.
package unnamed;

public final class EncodedKey {
}
