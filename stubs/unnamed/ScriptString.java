// Stand-in for a piece of a bundled script engine: a string value that also names a method.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class ScriptString extends MethodCall implements ScriptValue {
    public String string;

    public ScriptString(String string) {
        this.string = string;
    }

    public ScriptValue callFunction(String name, ScriptScope scope, ArrayList args) {
        return null;
    }

    public ScriptValue duplicate() {
        return null;
    }

    public Double numberValue() {
        return null;
    }

    public String stringValue() {
        return string;
    }

    public Boolean booleanValue() {
        return null;
    }

    public Iterator iterator2() {
        return null;
    }
}
