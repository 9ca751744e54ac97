package unnamed;

import java.util.ArrayList;

/**
 * Describes script objects with string-keyed properties, and resolves a method call against one. A
 * property with the call's name must be a ScriptObject and is called with the arguments. Failing
 * that, only hasOwnProperty is built in, and any other name goes to Logger6.fail with null
 * returned.
 */
public interface ScriptObject2
{
    static ScriptValue callMethod(final ScriptObject2 object, final MethodCall methodCall, final ExecutionContext executionContext, final ArrayList list) {
        final String name = methodCall.name;
        // The property check comes first, so a property named hasOwnProperty shadows the built-in
        // one.
        if (object.hasProperty(name)) {
            final ScriptValue property = object.getProperty(name);
            if (property instanceof ScriptObject) {
                return ((ScriptObject)property).call(executionContext, list);
            }
            throw new IllegalArgumentException(name + " is not a function");
        }
        else {
            if ("hasOwnProperty".equals(name)) {
                // Exactly one argument is required; it is resolved through the scope and converted
                // to a string, so the key can be computed by an expression.
                ArgumentChecks.checkArgCount("hasOwnProperty", 1, list);
                final ScriptValue value = (ScriptValue)list.get(0);
                if (object.hasProperty(((ScriptCallResolver)executionContext.scope).resolve(executionContext, value).stringValue())) {
                    return ScriptValue.TRUE_VALUE;
                }
                return ScriptValue.FALSE_VALUE;
            }
            else {
                Logger6.fail(LabelFormatter.format("Object has no function ", name));
                return null;
            }
        }
    }
    
    ScriptValue getProperty(final String p0);
    
    boolean hasProperty(final String p0);
    
    void setProperty(final String p0, final ScriptValue p1);
}
