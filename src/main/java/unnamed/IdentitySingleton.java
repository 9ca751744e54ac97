/*
 * Singleton whose instances all compare equal by class and hash to 0, so any separately created
 * instance matches INSTANCE.
 */
package unnamed;

public final class IdentitySingleton {
    public static final IdentitySingleton INSTANCE = new IdentitySingleton();

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
