/*
 * An untyped one-method mapping from one object to another, so callers must cast the result.
 */
package unnamed;

public interface ValueMapper {
   Object apply(Object value);
}
