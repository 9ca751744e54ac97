/*
 * Holds one ToolbarHolder, created when the class loads and shared by all users.
 */
package unnamed;

public abstract class SharedInstances {
  public static final ToolbarHolder instance = new ToolbarHolder();
}
