// Stand-in for a piece of a bundled script engine: a boolean value.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class BooleanValue implements ScriptValue {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }

    @Override
    public ScriptValue callFunction(String name, ScriptScope scope, ArrayList args) {
        return null;
    }

    @Override
    public ScriptValue duplicate() {
        return this;
    }

    @Override
    public Double numberValue() {
        return value ? 1.0 : 0.0;
    }

    @Override
    public String stringValue() {
        return value.toString();
    }

    @Override
    public Boolean booleanValue() {
        return value;
    }

    @Override
    public Iterator iterator2() {
        return null;
    }
}
