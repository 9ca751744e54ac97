/*
 * Contract for registering an executor, resetting, and creating sessions from two ints, plus a
 * pool shared by all implementations.
 */
package unnamed;

public interface ResourceFactory {
    void register(Executor2 executor2);

    void reset();

    Session createSession(int i, int i2);

    public static final ObjectPool2 POOL = new ObjectPool2(16);
}
