// Stands in for the dependency-injection library's null checks of provided values.
package unnamed;

public final class ProvisionChecks {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
