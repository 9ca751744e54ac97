// Stands in for protobuf's message builder base, under another of its names.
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
