// Stand-in for a future that a Play services task completes (see CompletionListener): set, failed or cancelled once.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public class SettableTaskFuture extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
