// Stand-in for the Kotlin class reference of a Room database.
package unnamed;

public final class DatabaseType {
    public final Class<?> javaClass;

    public DatabaseType(Class<?> javaClass) {
        this.javaClass = javaClass;
    }
}
