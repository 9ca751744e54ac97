/*
 * ComponentProvider that also reports a Class through getType.
 */
package unnamed;

public interface TypeProvider extends ComponentProvider {
   Class getType();
}
