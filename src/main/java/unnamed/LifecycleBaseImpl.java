/*
 * An Action whose reset step deliberately does nothing.
 */
package unnamed;

public final class LifecycleBaseImpl extends Action
{
    @Override
    public final void onReset()
    {
    }
}
