/*
 * Wraps a set in a `ComponentHolder` and, when `onFinish` runs, notifies the holder's listeners
 * with `EventKind.FINISH`.
 */
package unnamed;

import java.util.Set;

public final class SetBackedTask extends ComponentHolder
implements Finishable
{
    @Override
    public final void onFinish()
    {
        this.notifyListeners(EventKind.FINISH);
    }
    
    public SetBackedTask(final Set set) {
        super(set);
    }
}
