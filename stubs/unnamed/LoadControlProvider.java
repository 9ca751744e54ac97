// Stand-in for a supplier of a fixed load control, under a renamed name.
package unnamed;

public final class LoadControlProvider {
    public final Object value;
    public final int kind;

    public LoadControlProvider(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
