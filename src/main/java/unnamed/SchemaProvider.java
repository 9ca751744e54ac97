/*
 * Looks up message schemas per class and reports which classes are supported.
 */
package unnamed;

public interface SchemaProvider {
    MessageInfo getSchema(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
