/*
 * A ComponentHolder whose createValue builds a new object whose type depends on kind: 0, 1 and 2
 * give PrimaryValue, SecondaryValue and TertiaryValue, and any other kind gives FallbackValue.
 */
package unnamed;

public final class ObjectFactory extends ComponentHolder {
    public final int kind;

    public ObjectFactory(int kind) {
        super(20);
        this.kind = kind;
    }

    @Override
    public final Object createValue() {
        switch (this.kind) {
            case 0:
                return new PrimaryValue();
            case 1:
                return new SecondaryValue();
            case 2:
                return new TertiaryValue();
            default:
                return new FallbackValue();
        }
    }
}
