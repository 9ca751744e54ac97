/*
 * Marker whose instances all compare equal to each other and share one fixed hash code; loading
 * the class first runs three value checks.
 */
package unnamed;

public final class EqualityMarker {
    public static final EqualityMarker INSTANCE = new EqualityMarker();

    static {
        AudioUtils.checkValue(1);
        AudioUtils.checkValue(2);
        AudioUtils.checkValue(3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && EqualityMarker.class == obj.getClass()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 29791;
    }
}
