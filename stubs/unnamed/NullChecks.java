// Stands in for RxJava's ObjectHelper, under its renamed name.
package unnamed;

public final class NullChecks {
    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
