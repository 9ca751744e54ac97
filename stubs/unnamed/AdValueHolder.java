// Stand-in for Mobile Ads' paid-event value, under a renamed name.
package unnamed;

public final class AdValueHolder {
    public final Object value;
    public final int kind;

    public AdValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
