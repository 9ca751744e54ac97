// Stands in for a renamed piece of a bundled library.
package unnamed;

public class BaseSession {
    public BaseSession(Object... args) {
    }

    public Object build(Object... args) {
        return null;
    }

    public Object ensureMutable(Object... args) {
        return null;
    }

    public Object instance;

    public Object prepare(Object... args) {
        return null;
    }
}
