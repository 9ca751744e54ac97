// Stand-in for the Mobile Ads SDK's signal pipeline steps built as new SignalStep(factory, case), under its renamed name.
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public class SignalStep implements AsyncFunction {
    public final SignalsFactory factory;
    public final int kind;

    public SignalStep(SignalsFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object input) {
        switch (kind) {
            case 1:
                // Drops repeated signals, keeping the first of each in order.
                if (input instanceof Collection) {
                    return Futures.immediateFuture(new ArrayList<Object>(new LinkedHashSet<Object>((Collection) input)));
                }
                return Futures.immediateFuture(input);
            default:
                // The prepared request goes on to the caller as it is.
                return Futures.immediateFuture(input);
        }
    }
}
