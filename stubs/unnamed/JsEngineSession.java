// Stand-in for a piece of Google Mobile Ads: a JavaScript engine session, built from its initializer's fields.
package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public class JsEngineSession {
    public NativeJsEngineInitializer nativeJsEngineInitializer;
    public JsEngineSession(NativeJsEngineInitializer nativeJsEngineInitializer) {
        this.nativeJsEngineInitializer = nativeJsEngineInitializer;
        settings = nativeJsEngineInitializer.settings;
        logger = nativeJsEngineInitializer.logger;
        scriptLoader = nativeJsEngineInitializer.scriptLoader;
        context = nativeJsEngineInitializer.context;
        callbackRegistry = nativeJsEngineInitializer.callbackRegistry;
        bridge = nativeJsEngineInitializer.bridge;
        engineFactory = nativeJsEngineInitializer.engineFactory;
        executor = nativeJsEngineInitializer.executor;
    }
    public EngineSettings settings;
    public EngineLogger logger;
    public ScriptLoader scriptLoader;
    public Context context;
    public CallbackRegistry callbackRegistry;
    public EngineBridge bridge;
    public EngineFactory engineFactory;
    public ListenableFuture engineFuture;
    public Executor executor;
}
