// Stand-in for Tink's ProtoParametersSerialization, under its renamed name.
package unnamed;

public final class EncodedParameters {
}
