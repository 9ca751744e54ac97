/*
 * Gathers the collaborators needed to start a native JavaScript engine and, when called, builds a
 * JsEngineSession from them and starts creating the engine in the background. call() reads the
 * session's dependencies back, plus a config flag string, into a new EngineConfig. It submits that
 * config to the shared worker executor and chains a SessionStep on the session's executor. It
 * stores the resulting future on the session and attaches a labeled callback on the shared
 * callback executor. The session is returned without waiting for that future.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class NativeJsEngineInitializer implements Callable {
    public final Context context;
    public final EngineBridge bridge;
    public final EngineLogger logger;
    public final ScriptLoader scriptLoader;
    public final EngineFactory engineFactory;
    public final EngineSettings settings;
    public final TokenStore tokenStore;
    public final EngineClock clock;
    public final CallbackRegistry callbackRegistry;
    public final EventSink eventSink;
    public final Executor executor;

    public NativeJsEngineInitializer(
            Context context,
            Executor executor,
            EngineSettings settings, EngineBridge bridge,
            EngineLogger logger,
            EngineClock clock,
            TokenStore tokenStore,
            EngineFactory engineFactory,
            ScriptLoader scriptLoader,
            CallbackRegistry callbackRegistry,
            EventSink eventSink) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
        this.bridge = bridge;
        this.logger = logger;
        this.clock = clock;
        this.tokenStore = tokenStore;
        this.engineFactory = engineFactory;
        this.scriptLoader = scriptLoader;
        this.callbackRegistry = callbackRegistry;
        this.eventSink = eventSink;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The session is built from this initializer, and the config below is filled from the
        // session's fields rather than this object's.
        JsEngineSession session = new JsEngineSession(this);
        // Holding the session's lock means other code that synchronizes on the session cannot see
        // it before engineFuture is set and the callback attached.
        synchronized (session) {
            ConfigKey2 configKey = ConfigKeys.ENGINE_CONFIG;
            // The flag value is cast to String, so a non-String entry throws ClassCastException;
            // it is copied into the config unchanged.
            String str = (String) ConfigRegistry.INSTANCE.flags.get(configKey);
            EngineSettings sessionSettings = session.settings;
            EngineLogger sessionLogger = session.logger;
            ScriptLoader sessionScriptLoader = session.scriptLoader;
            Context sessionContext = session.context;
            CallbackRegistry sessionCallbackRegistry = session.callbackRegistry;
            EngineBridge sessionBridge = session.bridge;
            EngineFactory sessionEngineFactory = session.engineFactory;
            EngineConfig engineConfig = new EngineConfig();
            engineConfig.context = sessionContext;
            engineConfig.settings = sessionSettings;
            engineConfig.bridge = sessionBridge;
            engineConfig.logger = sessionLogger;
            engineConfig.scriptLoader = sessionScriptLoader;
            engineConfig.callbackRegistry = sessionCallbackRegistry;
            engineConfig.engineFactory = sessionEngineFactory;
            engineConfig.configValue = str;
            // engineFuture is assigned inside the argument list, so it is already set when the
            // callback is attached. The label string names the operation for that callback.
            FontProviderBase.attachCallback(
                    session.engineFuture = ParcelWriter.transformAsync(ParcelWriter.submitAsync(engineConfig, SharedExecutors.WORKER), new SessionStep(session, 2), session.executor),
                    "NativeJavascriptExecutor.initializeEngine",
                    SharedExecutors.CALLBACK);
        }
        // Returned right away; the engine's progress is followed through session.engineFuture.
        return session;
    }
}
