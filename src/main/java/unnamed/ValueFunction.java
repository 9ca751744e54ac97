/*
 * Marker interface extending java.util.function.Function without adding methods.
 */
package unnamed;

import java.util.function.Function;

public interface ValueFunction extends Function {
}
