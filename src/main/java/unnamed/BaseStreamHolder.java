/*
 * Abstract subclass of hw8 with only a public no-argument constructor.
 */
package unnamed;

public abstract class BaseStreamHolder extends hw8 {
    public BaseStreamHolder() {
    }
}
