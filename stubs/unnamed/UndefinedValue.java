// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class UndefinedValue implements ScriptValue {
    public ScriptValue callFunction(String str, ScriptScope scope, ArrayList arrayList) {
        return null;
    }
    public ScriptValue duplicate() {
        return this;
    }
    public Double numberValue() {
        return null;
    }
    public String stringValue() {
        return null;
    }
    public Boolean booleanValue() {
        return null;
    }
    public Iterator iterator2() {
        return null;
    }
}
