/*
 * Builds a Handler that posts asynchronous messages for a given Looper. On API 28 and later it
 * calls Handler.createAsync reflectively. Earlier versions look up the three-argument (Looper,
 * Callback, boolean) constructor and pass true, or fall back to a plain Handler when that
 * constructor is absent. Any other reflection failure is rethrown unchecked. The static block
 * builds one for the main looper and keeps either it or the error.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class AsyncHandlerFactory {
    private static volatile Choreographer choreographer;

    public static final Handler createHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Object handler = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class}).invoke(null, looper);
                return (Handler) handler;
            }
            Constructor<Handler> declaredConstructor;
            try {
                // This constructor is looked up reflectively because it is not public API.
                declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            } catch (NoSuchMethodException unused) {
                return new Handler(looper);
            }
            return declaredConstructor.newInstance(looper, null, Boolean.TRUE);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Object obj;
        try {
            obj = new HandlerHolder(createHandler(Looper.getMainLooper()), false);
        } catch (Throwable th) {
            // A failure while the class loads is captured here instead of failing class
            // initialisation.
            obj = new ErrorResult(th);
        }
        HandlerHolder handlerHolder = (HandlerHolder) (obj instanceof ErrorResult ? null : obj);
    }
}
