// Stand-in for a piece of a bundled library.
package unnamed;

public class BooleanValue implements ScriptValue {
    public Boolean flag;

    public BooleanValue(Boolean flag) {
        this.flag = flag;
    }
}
