/*
 * Base class for script objects: a class name plus a mutable property map, with the call itself
 * left to subclasses. A toString call is answered with the class name; every other function name
 * goes through ScriptObject2.callMethod. Equality and hashing use only the class name, so two
 * instances with the same non-null name are equal, while an object with a null name equals only
 * itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ScriptObject implements ScriptValue, ScriptObject2 {
    public final HashMap properties = new HashMap();
    public final String className;

    public ScriptObject(String className) {
        this.className = className;
    }

    public abstract ScriptValue call(ScriptContext context, List list);

    @Override
    public final ScriptValue callFunction(String functionName, ScriptScope context, ArrayList args) {
        if ("toString".equals(functionName)) {
            return new ScriptString(this.className);
        }
        // Casts the scope to ExecutionContext, so any call other than toString needs a scope of
        // that type or it fails with ClassCastException.
        return ScriptObject2.callMethod(this, new ScriptString(functionName), (ExecutionContext) context, args);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScriptObject)) {
            return false;
        }
        String str = this.className;
        if (str != null) {
            return str.equals(((ScriptObject) obj).className);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.className;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public ScriptValue duplicate() {
        // Returns this same instance, so a duplicate shares the property map with the original.
        return this;
    }

    @Override
    public final ScriptValue getProperty(String propertyName) {
        HashMap map = this.properties;
        if (map.containsKey(propertyName)) {
            return (ScriptValue) map.get(propertyName);
        }
        // A missing key gives UNDEFINED_VALUE, not null. Stored values are never null, because
        // setProperty removes the key when given null.
        return ScriptValue.UNDEFINED_VALUE;
    }

    @Override
    public final void setProperty(String propertyName, ScriptValue value) {
        HashMap map = this.properties;
        // Null removes the property, so hasProperty reports false afterwards.
        if (value == null) {
            map.remove(propertyName);
        } else {
            map.put(propertyName, value);
        }
    }

    @Override
    public final boolean hasProperty(String propertyName) {
        return this.properties.containsKey(propertyName);
    }

    @Override
    public final String stringValue() {
        return this.className;
    }

    /**
     * As a number the object is NaN, and as a boolean it is true, whatever its properties hold.
     */
    @Override
    public final Double numberValue() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final Boolean booleanValue() {
        return Boolean.TRUE;
    }

    @Override
    public final Iterator iterator2() {
        // Iterates over the property names only, through the map's key set view.
        return new StringIteratorAdapter(this.properties.keySet().iterator());
    }
}
