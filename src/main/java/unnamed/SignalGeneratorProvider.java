/*
 * Supplies a signal generator through three dp6 hooks. createUnavailable returns null.
 * createGenerator finds a binder by class name through AtomicHelper2, uses it directly as a bd7 or
 * wraps it in a zc7 proxy, and asks it for a generator with a wrapped context and the request.
 * createRemote asks a given yg7 instead. Failures in createGenerator become a null result.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Objects;

/**
 * {@link dp6} that supplies a signal generator: none when unavailable, one
 * created through the dynamite signal generator creator, or one from a
 * remote {@link yg7}.
 */
public final class SignalGeneratorProvider extends dp6 {
    public final Context context;
    public final i67 request;

    public SignalGeneratorProvider(
        go6 task,
        Context context,
        i67 request
    ) {
        this.context = context;
        this.request = request;
        // The task is only checked for null and is not stored.
        Objects.requireNonNull(task);
    }

    @Override
    public final Object createUnavailable() {
        return null;
    }

    @Override
    public final Object createGenerator() {
        Context context = this.context;
        ContextHolder3 contextHolder =
            new ContextHolder3(context);

        try {
            bd7 generator;
            try {
                IBinder iBinder =
                    (IBinder) AtomicHelper2
                        .X(
                            context
                        )
                        .b(
                            "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl"
                        );
                // With no binder the generator stays null, so the call to E2 below throws
                // NullPointerException, which the outer catch turns into null.
                if (iBinder == null) {
                    generator = null;
                } else {
                    IInterface localInterface = iBinder.queryLocalInterface(
                        "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator"
                    );
                    // A same-process implementation is used directly; otherwise calls go through a
                    // zc7 proxy for the creator interface.
                    generator = localInterface instanceof bd7
                        ? (bd7) localInterface
                        : new zc7(
                            iBinder,
                            "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator",
                            5
                        );
                }
            } catch (Exception exception) {
                // Wrapping lookup failures in mu9 lets the outer catch handle them together with
                // remote failures.
                throw new mu9(exception);
            }
            return generator.E2(
                contextHolder,
                request
            );
        } catch (
            mu9
            | RemoteException
            | NullPointerException
            exception
        ) {
            // Lookup or creation failures yield no generator.
            return null;
        }
    }

    @Override
    public final Object createRemote(
        yg7 supplier
    ) {
        // Each call wraps the context in a new ContextHolder3 and passes a fixed number along with
        // the request.
        return supplier.q2(
            new ContextHolder3(context),
            request,
            262180000
        );
    }
}
