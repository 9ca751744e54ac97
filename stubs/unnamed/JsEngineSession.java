// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

import android.content.Context;

public class JsEngineSession {
    public NativeJsEngineInitializer nativeJsEngineInitializer;
    public JsEngineSession(NativeJsEngineInitializer nativeJsEngineInitializer) {
        this.nativeJsEngineInitializer = nativeJsEngineInitializer;
    }
    public Object settings;
    public Object logger;
    public ScriptLoader scriptLoader;
    public Context context;
    public CallbackRegistry callbackRegistry;
    public Object bridge;
    public Object engineFactory;
    public Object engineFuture;
    public Object executor;
}
