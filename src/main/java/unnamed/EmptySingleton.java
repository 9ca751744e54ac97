/*
 * Single shared instance of an AbstractSingleton subclass adding no members.
 */
package unnamed;

public final class EmptySingleton extends AbstractSingleton
{
    public static final EmptySingleton INSTANCE = new EmptySingleton();

}
