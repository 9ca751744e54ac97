// Stands in for Tink's serialized form of key parameters, under its renamed name.
package unnamed;

public final class SerializedParameters {
}
