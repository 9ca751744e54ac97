/*
 * Common interface for script runtime values. Each value can be called by name with a scope and an
 * argument list, duplicated, converted to number, string or boolean, and iterated. Shared
 * singletons provide undefined, null, true, false, the empty string, and the continue, break and
 * return control signals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
    public static final UndefinedValue UNDEFINED_VALUE = new UndefinedValue();
    public static final NullValue NULL_VALUE = new NullValue();
    public static final ControlSignal CONTINUE_SIGNAL = new ControlSignal("continue");
    public static final ControlSignal BREAK_SIGNAL = new ControlSignal("break");
    public static final ControlSignal RETURN_SIGNAL = new ControlSignal("return");
    public static final BooleanValue TRUE_VALUE = new BooleanValue(Boolean.TRUE);
    public static final BooleanValue FALSE_VALUE = new BooleanValue(Boolean.FALSE);
    public static final ScriptString EMPTY_STRING_VALUE = new ScriptString("");

    ScriptValue callFunction(String str, ScriptScope scope, ArrayList arrayList);

    ScriptValue duplicate();

    Double numberValue();

    String stringValue();

    Boolean booleanValue();

    Iterator iterator2();
}
