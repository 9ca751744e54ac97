// Stands in for the Firebase data transport's protobuf encoder holder, under its renamed name.
package unnamed;

public final class PayloadWriters {
    // Writes nothing: the stand-in sends no metrics.
    public static final PayloadWriter DEFAULT = (payload, out) -> {
    };
}
