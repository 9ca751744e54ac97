// Stand-in for Kotlin's Reflection, as Room's builder uses it.
package unnamed;

public final class ClassReflection {
    private ClassReflection() {
    }

    public static DatabaseType forClass(Class<?> javaClass) {
        return new DatabaseType(javaClass);
    }
}
